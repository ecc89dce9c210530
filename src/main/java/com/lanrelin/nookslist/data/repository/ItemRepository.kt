/*
 * Declares a single call that toggles an item's completed state for a user, chosen by item name.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

interface ItemRepository {

    suspend fun toggleComplete(uid: String, name: String): Response<ObjectResponse<Boolean>>
}
