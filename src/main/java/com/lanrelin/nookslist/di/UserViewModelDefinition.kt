/*
 * Builds UserViewModel from the Android Application and the UserInteractions bundle of reset and
 * sign-up use cases. The definition parameters go unused.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.UserInteractions
import com.lanrelin.nookslist.presentation.view.user.UserViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserViewModelDefinition : Function2<Scope, DefinitionParameters, UserViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserViewModel {
        val application = scope.androidApplication()
        // Must be registered in the container, otherwise creating the ViewModel fails.
        val interactions = scope.get<UserInteractions>()
        return UserViewModel(
            application,
            interactions
        )
    }
}
