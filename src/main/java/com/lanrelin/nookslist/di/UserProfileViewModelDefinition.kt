/*
 * Builds UserProfileViewModel from the Android Application and the UserProfileInteractions bundle,
 * so the ViewModel reaches the profile use cases only through that bundle. The definition
 * parameters go unused.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.UserProfileInteractions
import com.lanrelin.nookslist.presentation.view.user_profile.UserProfileViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition : Function2<Scope, DefinitionParameters, UserProfileViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserProfileViewModel {
        // Fails unless Koin was started with an Android context.
        val application = scope.androidApplication()
        val interactions = scope.get<UserProfileInteractions>()
        return UserProfileViewModel(
            application,
            interactions
        )
    }
}
