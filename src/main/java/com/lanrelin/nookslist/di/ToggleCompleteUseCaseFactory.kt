/*
 * Builds a ToggleCompleteUseCase over the ItemRepository from the Koin scope; it is the item
 * counterpart of ToggleCompleteCreatureUseCaseFactory and needs no creature or user repository.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.ItemRepository
import com.lanrelin.nookslist.domain.usecase.item.ToggleCompleteUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleCompleteUseCaseFactory : (Scope, DefinitionParameters) -> ToggleCompleteUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ToggleCompleteUseCase {
        val itemRepository = scope.get<ItemRepository>()
        return ToggleCompleteUseCase(itemRepository)
    }
}
