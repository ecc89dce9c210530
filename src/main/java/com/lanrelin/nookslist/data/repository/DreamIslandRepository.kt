/*
 * Declares the dream island operations: a paged listing with keyword and sort, the caller's own
 * islands, a detail view, create and update with an optional image, delete, like, and paged
 * comments with create and delete. Ids, page, order and direction are nullable Ints, so callers
 * may pass null and it is forwarded unchanged. Each call returns the raw Retrofit Response for the
 * caller to inspect.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import retrofit2.Response
import java.io.File

interface DreamIslandRepository {
    suspend fun getDreamIslands(
        uid: String,
        page: Int?,
        keyword: String?,
        order: Int?,
        direction: Int?
    ): Response<ObjectResponse<DreamIslandResponse>>


    /**
     * image is optional, and a null File means the request carries no image part.
     */
    suspend fun createDreamIsland(
        uid: String,
        dreamIsland: DreamIsland,
        image: File?
    ): Response<ObjectResponse<DreamIsland>>

    suspend fun updateDreamIsland(
        uid: String,
        id: Int?,
        dreamIsland: DreamIsland,
        image: File?
    ): Response<ObjectResponse<DreamIsland>>

    suspend fun deleteDreamIsland(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<Boolean>>

    suspend fun likeDreamIsland(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<Boolean>>

    suspend fun getMyDreamIslands(
        uid: String
    ): Response<ObjectResponse<List<DreamIsland>>>

    /**
     * id picks the island and page picks which slice of its comments comes back.
     */
    suspend fun getDreamIslandComments(
        uid: String,
        id: Int?,
        page: Int?
    ): Response<ObjectResponse<List<DreamIslandComment>>>

    suspend fun createDreamIslandComment(
        uid: String,
        id: Int?,
        message: String
    ): Response<ObjectResponse<DreamIslandComment>>

    suspend fun deleteDreamIslandComment(
        uid: String,
        id: Int?,
        commentId: Int?
    ): Response<ObjectResponse<Boolean>>

    suspend fun getDreamIslandDetail(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<DreamIsland>>
}
