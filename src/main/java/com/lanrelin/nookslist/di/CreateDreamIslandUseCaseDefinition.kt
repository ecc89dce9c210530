/*
 * Koin definition function that builds a CreateDreamIslandUseCase around the DreamIslandRepository
 * resolved from the calling scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateDreamIslandUseCaseDefinition : ((Scope, DefinitionParameters) -> CreateDreamIslandUseCase) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateDreamIslandUseCase {
        // The repository is looked up on every invoke, so its definition must be in a loaded
        // module before this runs.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return CreateDreamIslandUseCase(dreamIslandRepository)
    }
}
