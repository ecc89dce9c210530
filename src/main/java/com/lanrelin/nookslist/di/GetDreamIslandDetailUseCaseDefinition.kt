/*
 * Koin definition function that constructs a GetDreamIslandDetailUseCase on top of the
 * DreamIslandRepository found in the calling scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetDreamIslandDetailUseCaseDefinition :
    ((Scope, DefinitionParameters) -> GetDreamIslandDetailUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetDreamIslandDetailUseCase {
        // The repository must be declared in a loaded module, or Koin fails at this call.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return GetDreamIslandDetailUseCase(dreamIslandRepository)
    }
}
