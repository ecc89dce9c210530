/*
 * Builds a DeleteDreamIslandCommentUseCase for Koin, handing it the DreamIslandRepository that the
 * given scope resolves.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandCommentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteDreamIslandCommentUseCaseDefinition :
    ((Scope, DefinitionParameters) -> DeleteDreamIslandCommentUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteDreamIslandCommentUseCase {
        // If no DreamIslandRepository definition is reachable from this scope, Koin raises an
        // error here and no use case is built.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return DeleteDreamIslandCommentUseCase(dreamIslandRepository)
    }
}
