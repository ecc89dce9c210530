/*
 * Declares the suspend calls for creature data: a paged search, a detail lookup by name, and
 * per-user completion changes that toggle one creature, reset all, or mark a list. Every call is
 * keyed by a uid and returns the raw Retrofit Response, so callers check the status and
 * ObjectResponse body themselves.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response

interface CreatureRepository {

    suspend fun getCreatures(uid: String, searchOption: CreatureSearchOption, versionCode: Int): Response<ObjectResponse<CreatureResponse>>

    suspend fun getCreatureDetail(uid: String, name: String): Response<ObjectResponse<Creature>>

    suspend fun toggleComplete(uid: String, name: String): Response<ObjectResponse<Boolean>>

    suspend fun resetComplete(uid: String) : Response<ObjectResponse<Boolean>>

    suspend fun completeAll(uid: String, names: List<String>): Response<ObjectResponse<Boolean>>
}
