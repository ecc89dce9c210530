/*
 * Produces a GetMyProfileUseCase for Koin by looking up the UserProfileRepository in the supplied
 * scope and injecting it; how this factory is registered decides whether the result is shared.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.usecase.user_profile.GetMyProfileUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMyProfileUseCaseFactory : (Scope, DefinitionParameters) -> GetMyProfileUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMyProfileUseCase {
        val userProfileRepository = scope.get<UserProfileRepository>()
        return GetMyProfileUseCase(userProfileRepository)
    }
}
