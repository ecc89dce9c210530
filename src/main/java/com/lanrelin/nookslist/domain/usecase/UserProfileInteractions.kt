/*
 * Groups the three user profile use cases (get, update, get-mine) into one holder with read-only
 * properties.
 */
package com.lanrelin.nookslist.domain.usecase

import com.lanrelin.nookslist.domain.usecase.user_profile.GetMyProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.GetUserProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.UpdateUserProfileUseCase

/**
 * Has no logic of its own; callers reach each use case through its property.
 */
data class UserProfileInteractions(
    val getUserProfileUseCase: GetUserProfileUseCase,
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    val getMyProfileUseCase: GetMyProfileUseCase
)
