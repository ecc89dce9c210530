/*
 * Forwards profile calls to RetrofitService.api. The profile read and the update also send a value
 * derived from the uid by Util.hashUid, computed again on each call and passed beside the uid
 * itself.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.google.gson.Gson
import retrofit2.Response

class UserProfileRepositoryImpl : UserProfileRepository {
    override suspend fun getMyProfile(uid: String): Response<ObjectResponse<User>> {
        return RetrofitService.api.getMyProfile(uid, "")
    }

    override suspend fun getUserProfile(uid: String): Response<ObjectResponse<UserProfile>> {
        val hash = Util.hashUid(uid)

        return RetrofitService.api.getUserProfile(uid, hash, "")
    }

    override suspend fun updateUserProfile(
        uid: String,
        user: User
    ): Response<ObjectResponse<Boolean>> {
        val hash = Util.hashUid(uid)
        // The update sends the whole User as one Gson JSON string, so every field Gson serializes
        // goes out, not only the changed ones.
        val json = Gson().toJson(user)
        return RetrofitService.api.updateUserProfile(uid, hash, json)
    }
}
