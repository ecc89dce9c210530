/*
 * Groups the reset and sign-up user use cases into one holder object.
 */
package com.lanrelin.nookslist.domain.usecase

import com.lanrelin.nookslist.domain.usecase.user.ResetUseCase
import com.lanrelin.nookslist.domain.usecase.user.SignUpUseCase

data class UserInteractions(
    val resetUseCase: ResetUseCase,
    val signUpUseCase: SignUpUseCase
)
