/*
 * Builds CreatureViewModel from the Android Application and the CreatureInteractions resolved from
 * the same scope. Definition parameters are not read.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.CreatureInteractions
import com.lanrelin.nookslist.presentation.view.creature.CreatureViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreatureViewModelDefinition : Function2<Scope, DefinitionParameters, CreatureViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CreatureViewModel {
        val application = scope.androidApplication()
        val interactions = scope.get<CreatureInteractions>()
        // The arguments are positional, so they must stay in the ViewModel constructor's order.
        return CreatureViewModel(
            application,
            interactions
        )
    }
}
