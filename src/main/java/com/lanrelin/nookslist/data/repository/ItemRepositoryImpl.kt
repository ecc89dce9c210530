/*
 * Forwards the item completion toggle to RetrofitService.api, adding a fixed empty-string third
 * argument, and returns the response unchanged.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

class ItemRepositoryImpl : ItemRepository {
    override suspend fun toggleComplete(
        uid: String,
        name: String
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.toggleComplete(uid, name, "")
    }
}
