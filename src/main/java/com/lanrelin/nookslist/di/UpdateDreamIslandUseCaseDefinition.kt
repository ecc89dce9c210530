/*
 * Koin definition function that wraps the scope's DreamIslandRepository in a new
 * UpdateDreamIslandUseCase.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.UpdateDreamIslandUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateDreamIslandUseCaseDefinition :
    ((Scope, DefinitionParameters) -> UpdateDreamIslandUseCase) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateDreamIslandUseCase {
        // The repository is looked up each time this runs, so its definition must already be
        // loaded.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return UpdateDreamIslandUseCase(dreamIslandRepository)
    }
}
