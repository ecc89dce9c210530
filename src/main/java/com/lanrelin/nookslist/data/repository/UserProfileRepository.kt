/*
 * Declares a read of the caller's full User, a read of a UserProfile by uid, and an update that
 * sends a whole User. Each returns the raw Retrofit Response.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.user.UserProfile
import retrofit2.Response

interface UserProfileRepository {

    suspend fun getMyProfile(uid: String): Response<ObjectResponse<User>>

    suspend fun getUserProfile(uid: String): Response<ObjectResponse<UserProfile>>

    suspend fun updateUserProfile(uid: String, user: User): Response<ObjectResponse<Boolean>>
}
