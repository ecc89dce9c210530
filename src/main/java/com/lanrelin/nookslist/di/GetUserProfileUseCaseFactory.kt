/*
 * Produces a GetUserProfileUseCase wired to the UserProfileRepository from the Koin scope; the
 * my-profile and update-profile factories request the same repository type, so all three draw on
 * one repository definition.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.usecase.user_profile.GetUserProfileUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserProfileUseCaseFactory : (Scope, DefinitionParameters) -> GetUserProfileUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserProfileUseCase {
        val userProfileRepository = scope.get<UserProfileRepository>()
        return GetUserProfileUseCase(userProfileRepository)
    }
}
