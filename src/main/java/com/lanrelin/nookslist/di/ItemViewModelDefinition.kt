/*
 * Builds ItemViewModel from the Android Application and the ItemInteractions held by the
 * container, ignoring the definition parameters.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.ItemInteractions
import com.lanrelin.nookslist.presentation.view.item.ItemViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ItemViewModelDefinition : Function2<Scope, DefinitionParameters, ItemViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ItemViewModel {
        val application = scope.androidApplication()
        // ItemInteractions must itself be registered, or this lookup fails when the ViewModel is
        // created.
        val interactions = scope.get<ItemInteractions>()
        return ItemViewModel(
            application,
            interactions
        )
    }
}
