/*
 * Builds a GetDreamIslandCommentsUseCase for Koin from the DreamIslandRepository available in the
 * given scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandCommentsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetDreamIslandCommentsUseCaseDefinition :
    ((Scope, DefinitionParameters) -> GetDreamIslandCommentsUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetDreamIslandCommentsUseCase {
        // Koin raises an error at this lookup when no DreamIslandRepository definition can be
        // reached from the scope.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return GetDreamIslandCommentsUseCase(dreamIslandRepository)
    }
}
