/*
 * Creates a ResetCreatureCompleteUseCase from the CreatureRepository resolved in the Koin scope;
 * CreatureInteractionsFactory requests this same type as one of the five arguments to its
 * constructor.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.usecase.creature.ResetCreatureCompleteUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetCreatureCompleteUseCaseFactory :
    (Scope, DefinitionParameters) -> ResetCreatureCompleteUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetCreatureCompleteUseCase {
        val creatureRepository = scope.get<CreatureRepository>()
        return ResetCreatureCompleteUseCase(creatureRepository)
    }
}
