/*
 * Creates a ToggleCompleteCreatureUseCase from the scope's CreatureRepository, taking the lookup
 * type from the declared variable type rather than an explicit type argument;
 * CreatureInteractionsFactory also requests this use case type.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.usecase.creature.ToggleCompleteCreatureUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleCompleteCreatureUseCaseFactory :
    (Scope, DefinitionParameters) -> ToggleCompleteCreatureUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ToggleCompleteCreatureUseCase {
        val creatureRepository: CreatureRepository = scope.get()
        return ToggleCompleteCreatureUseCase(creatureRepository)
    }
}
