/*
 * Sends a User for the given uid through UserProfileRepository.updateUserProfile and returns the
 * Retrofit response. No validation happens here, and the caller inspects the Boolean payload.
 */
package com.lanrelin.nookslist.domain.usecase.user_profile

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.user.User
import retrofit2.Response

class UpdateUserProfileUseCase(private val userProfileRepository: UserProfileRepository) {
    suspend operator fun invoke(uid: String, user: User)
            : Response<ObjectResponse<Boolean>> {
        return userProfileRepository.updateUserProfile(uid, user)
    }
}
