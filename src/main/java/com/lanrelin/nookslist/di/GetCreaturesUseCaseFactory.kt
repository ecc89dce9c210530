/*
 * Supplies Koin with a GetCreaturesUseCase: invoke fetches the CreatureRepository from the scope
 * and wraps it, and it fails if the scope cannot resolve that repository.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.usecase.creature.GetCreaturesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCreaturesUseCaseFactory : (Scope, DefinitionParameters) -> GetCreaturesUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCreaturesUseCase {
        val creatureRepository = scope.get<CreatureRepository>()
        return GetCreaturesUseCase(creatureRepository)
    }
}
