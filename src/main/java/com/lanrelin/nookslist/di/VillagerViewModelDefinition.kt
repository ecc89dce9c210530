/*
 * Builds the villager screen's view model for Koin. invoke pulls the Android application and the
 * registered VillagerRepository out of the scope and passes both to the constructor; the
 * definition parameters are not read.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.VillagerRepository
import com.lanrelin.nookslist.presentation.view.villager.VillagerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VillagerViewModelDefinition : Function2<Scope, DefinitionParameters, VillagerViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VillagerViewModel {
        val application = scope.androidApplication()
        val repository = scope.get<VillagerRepository>()
        return VillagerViewModel(
            application,
            repository
        )
    }
}
