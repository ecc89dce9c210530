/*
 * Koin definition function that wraps the scope's DreamIslandRepository in a new
 * DeleteDreamIslandUseCase.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteDreamIslandUseCaseDefinition : ((Scope, DefinitionParameters) -> DeleteDreamIslandUseCase) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteDreamIslandUseCase {
        // The lookup runs on each invoke, so the repository definition must already be loaded when
        // this is called.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return DeleteDreamIslandUseCase(dreamIslandRepository)
    }
}
