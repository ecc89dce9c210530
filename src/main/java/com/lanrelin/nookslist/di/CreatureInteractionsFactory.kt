/*
 * Assembles a CreatureInteractions bundle by resolving its five creature use cases from the Koin
 * scope and handing them to the constructor. Because it sits above the single use case factories,
 * each of those five types must be resolvable in the same scope before this runs.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.CreatureInteractions
import com.lanrelin.nookslist.domain.usecase.creature.CompleteAllCreatureUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreatureDetailUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreaturesUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ResetCreatureCompleteUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ToggleCompleteCreatureUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreatureInteractionsFactory : (Scope, DefinitionParameters) -> CreatureInteractions {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreatureInteractions {
        // The arguments are positional, so this order must match the CreatureInteractions
        // constructor.
        return CreatureInteractions(
            scope.get<CompleteAllCreatureUseCase>(),
            scope.get<ToggleCompleteCreatureUseCase>(),
            scope.get<ResetCreatureCompleteUseCase>(),
            scope.get<GetCreatureDetailUseCase>(),
            scope.get<GetCreaturesUseCase>(),
        )
    }
}
