/*
 * Builds a CompleteAllCreatureUseCase for Koin by resolving the CreatureRepository from the given
 * scope and passing it to the constructor, so every invocation returns a new use case.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.usecase.creature.CompleteAllCreatureUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompleteAllCreatureUseCaseFactory :
    (Scope, DefinitionParameters) -> CompleteAllCreatureUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompleteAllCreatureUseCase {
        val creatureRepository = scope.get<CreatureRepository>()
        return CompleteAllCreatureUseCase(creatureRepository)
    }
}
