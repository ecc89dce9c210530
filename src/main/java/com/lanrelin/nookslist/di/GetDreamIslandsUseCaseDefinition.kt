/*
 * Builds a GetDreamIslandsUseCase for Koin, passing it the DreamIslandRepository resolved from the
 * supplied scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetDreamIslandsUseCaseDefinition :
    ((Scope, DefinitionParameters) -> GetDreamIslandsUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetDreamIslandsUseCase {
        // This lookup happens on each invoke, and Koin raises an error if the repository has no
        // reachable definition.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return GetDreamIslandsUseCase(dreamIslandRepository)
    }
}
