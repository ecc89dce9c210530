/*
 * Supplies Koin with an ItemRepository by constructing an ItemRepositoryImpl directly, with no
 * scope lookups.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.ItemRepository
import com.lanrelin.nookslist.data.repository.ItemRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ItemRepositoryDefinition : ((Scope, DefinitionParameters) -> ItemRepository) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemRepository {
        // A new instance on every invoke; whether one is shared depends on registration.
        return ItemRepositoryImpl()
    }
}
