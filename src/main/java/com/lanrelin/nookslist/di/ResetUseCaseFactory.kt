/*
 * Creates a ResetUseCase around the UserRepository from the Koin scope, not the CreatureRepository
 * that ResetCreatureCompleteUseCaseFactory uses; each invocation returns a new instance.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.domain.usecase.user.ResetUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetUseCaseFactory : (Scope, DefinitionParameters) -> ResetUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetUseCase {
        val userRepository = scope.get<UserRepository>()
        return ResetUseCase(userRepository)
    }
}
