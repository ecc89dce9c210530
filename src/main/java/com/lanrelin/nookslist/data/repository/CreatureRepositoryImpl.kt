/*
 * Implements CreatureRepository by turning each call into one request on the shared
 * RetrofitService.api, with no caching or state between calls. Only two methods reshape their
 * input first. getCreatures flattens the search option into separate values and joins the type
 * list, and completeAll serializes the name list to a JSON string.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.google.gson.Gson
import retrofit2.Response

class CreatureRepositoryImpl : CreatureRepository {

    override suspend fun getCreatures(
        uid: String,
        searchOption: CreatureSearchOption,
        versionCode: Int
    ): Response<ObjectResponse<CreatureResponse>> {
        // Types go out as one underscore-joined string, so two types A and B become "A_B", and an
        // empty list becomes an empty string.
        val types = searchOption.filter.types.joinToString("_")
        return RetrofitService.api.getCreatures(
            uid,
            searchOption.keyword,
            searchOption.page,
            searchOption.order,
            searchOption.direction,
            searchOption.filter.location,
            searchOption.filter.timeDelta,
            types,
            searchOption.filter.completed,
            versionCode
        )
    }

    override suspend fun getCreatureDetail(
        uid: String,
        name: String
    ): Response<ObjectResponse<Creature>> {
        return RetrofitService.api.getCreature(uid, name, "")
    }

    override suspend fun toggleComplete(
        uid: String,
        name: String
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.toggleCompleteCreature(uid, name, "")
    }

    override suspend fun resetComplete(uid: String): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.initCompleteCreature(uid, "")
    }

    override suspend fun completeAll(
        uid: String,
        names: List<String>
    ): Response<ObjectResponse<Boolean>> {
        // The whole list is sent as one JSON array string, so names a and b become ["a","b"] and
        // an empty list becomes "[]".
        val json = Gson().toJson(names)
        return RetrofitService.api.completeAllCreatures(uid, json)
    }
}
