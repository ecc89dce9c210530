/*
 * Builds a SignUpUseCase for Koin by injecting the UserRepository found in the given scope;
 * resolution fails at this call if that repository cannot be resolved.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.domain.usecase.user.SignUpUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignUpUseCaseFactory : (Scope, DefinitionParameters) -> SignUpUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignUpUseCase {
        val userRepository = scope.get<UserRepository>()
        return SignUpUseCase(userRepository)
    }
}
