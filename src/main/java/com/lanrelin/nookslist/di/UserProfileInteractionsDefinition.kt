/*
 * Gathers the three user-profile use cases from the scope into one UserProfileInteractions object,
 * which UserProfileViewModelDefinition resolves as a single dependency. The lookups are
 * independent of each other, so their order here does not matter. Only the argument order at
 * construction does.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.UserProfileInteractions
import com.lanrelin.nookslist.domain.usecase.user_profile.GetMyProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.GetUserProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.UpdateUserProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileInteractionsDefinition : Function2<Scope, DefinitionParameters, UserProfileInteractions> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserProfileInteractions {
        val getUserProfileUseCase = scope.get<GetUserProfileUseCase>()
        val updateUserProfileUseCase = scope.get<UpdateUserProfileUseCase>()
        val getMyProfileUseCase = scope.get<GetMyProfileUseCase>()
        return UserProfileInteractions(
            getUserProfileUseCase,
            updateUserProfileUseCase,
            getMyProfileUseCase
        )
    }
}
