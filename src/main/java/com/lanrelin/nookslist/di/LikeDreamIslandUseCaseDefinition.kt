/*
 * Builds a LikeDreamIslandUseCase for Koin, giving it the DreamIslandRepository resolved from the
 * given scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.LikeDreamIslandUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LikeDreamIslandUseCaseDefinition :
    ((Scope, DefinitionParameters) -> LikeDreamIslandUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LikeDreamIslandUseCase {
        // If no DreamIslandRepository definition is reachable from this scope, Koin raises an
        // error here before the use case exists.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return LikeDreamIslandUseCase(dreamIslandRepository)
    }
}
