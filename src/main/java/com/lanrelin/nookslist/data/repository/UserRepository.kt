/*
 * Declares account-level calls: reset, which takes an email and password, and signUp, which takes
 * a restore code and the app version code.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

interface UserRepository {

    suspend fun reset(
        uid: String,
        email: String,
        password: String
    ): Response<ObjectResponse<Boolean>>

    suspend fun signUp(
        uid: String,
        restoreCode: String,
        versionCode: Int
    ): Response<ObjectResponse<Boolean>>

}
