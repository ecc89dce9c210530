/*
 * Creates ItemInteractions from a single dependency resolved by type from the scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.ItemInteractions
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ItemInteractionsDefinition : Function2<Scope, DefinitionParameters, ItemInteractions> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ItemInteractions {
        // The type looked up is inferred from the constructor parameter.
        return ItemInteractions(scope.get())
    }
}
