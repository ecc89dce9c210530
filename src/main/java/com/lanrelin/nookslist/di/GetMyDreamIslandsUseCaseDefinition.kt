/*
 * Koin definition function producing a GetMyDreamIslandsUseCase backed by the
 * DreamIslandRepository the scope resolves.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.domain.usecase.dream_island.GetMyDreamIslandsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMyDreamIslandsUseCaseDefinition :
    ((Scope, DefinitionParameters) -> GetMyDreamIslandsUseCase) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetMyDreamIslandsUseCase {
        // Koin fails here when the scope cannot reach a DreamIslandRepository definition, so no
        // use case is returned.
        val dreamIslandRepository = scope.get<DreamIslandRepository>()
        return GetMyDreamIslandsUseCase(dreamIslandRepository)
    }
}
