/*
 * Forwards a uid to UserProfileRepository.getUserProfile and returns its Retrofit response
 * wrapping a UserProfile, which is a different model from the User that getMyProfile returns.
 */
package com.lanrelin.nookslist.domain.usecase.user_profile

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.user.UserProfile
import retrofit2.Response

class GetUserProfileUseCase(private val userProfileRepository: UserProfileRepository) {
    suspend operator fun invoke(uid: String) : Response<ObjectResponse<UserProfile>> {
        return userProfileRepository.getUserProfile(uid)
    }
}
