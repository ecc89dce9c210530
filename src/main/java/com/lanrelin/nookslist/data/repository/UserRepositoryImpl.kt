/*
 * Passes reset and signUp straight to RetrofitService.api with their arguments in the same order.
 * No check or transformation of the email, password or restore code happens here.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class UserRepositoryImpl : UserRepository {
    override suspend fun reset(
        uid: String,
        email: String,
        password: String
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.reset(uid, email, password)
    }

    override suspend fun signUp(
        uid: String,
        restoreCode: String,
        versionCode: Int
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.signUp(uid, restoreCode, versionCode)
    }
}
