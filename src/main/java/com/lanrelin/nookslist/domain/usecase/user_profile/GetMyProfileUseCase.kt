/*
 * Forwards a uid to UserProfileRepository.getMyProfile and returns the Retrofit response that
 * holds a User. Checking the status and body is left to the caller.
 */
package com.lanrelin.nookslist.domain.usecase.user_profile

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.user.User
import retrofit2.Response

class GetMyProfileUseCase(private val userProfileRepository: UserProfileRepository) {
    suspend operator fun invoke(uid: String) : Response<ObjectResponse<User>> {
        return userProfileRepository.getMyProfile(uid)
    }
}
