/*
 * Bundles the reset and sign-up use cases from the scope into UserInteractions, which
 * UserViewModelDefinition then resolves.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.UserInteractions
import com.lanrelin.nookslist.domain.usecase.user.ResetUseCase
import com.lanrelin.nookslist.domain.usecase.user.SignUpUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInteractionsDefinition : Function2<Scope, DefinitionParameters, UserInteractions> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserInteractions {
        val resetUseCase = scope.get<ResetUseCase>()
        val signUpUseCase = scope.get<SignUpUseCase>()
        // The arguments are positional: reset comes before sign-up, matching the constructor.
        return UserInteractions(
            resetUseCase,
            signUpUseCase
        )
    }
}
