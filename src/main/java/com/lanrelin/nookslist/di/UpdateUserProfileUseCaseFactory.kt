/*
 * Supplies an UpdateUserProfileUseCase wired to the UserProfileRepository the Koin scope resolves,
 * the same repository type the get-profile factories use, so reads and updates go through one
 * definition.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.usecase.user_profile.UpdateUserProfileUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserProfileUseCaseFactory : (Scope, DefinitionParameters) -> UpdateUserProfileUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateUserProfileUseCase {
        val userProfileRepository = scope.get<UserProfileRepository>()
        return UpdateUserProfileUseCase(userProfileRepository)
    }
}
