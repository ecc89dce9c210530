/*
 * Builds a CreateDreamIslandCommentUseCase for Koin by resolving a DreamIslandRepository from the
 * given scope and passing it to the constructor.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandCommentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateDreamIslandCommentUseCaseDefinition :
    ((Scope, DefinitionParameters) -> CreateDreamIslandCommentUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CreateDreamIslandCommentUseCase {
        // Koin raises an error here if no DreamIslandRepository definition is reachable from this
        // scope.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return CreateDreamIslandCommentUseCase(dreamIslandRepository)
    }
}
