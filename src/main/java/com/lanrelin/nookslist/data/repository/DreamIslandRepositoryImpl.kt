/*
 * Implements DreamIslandRepository by forwarding each call to the shared RetrofitService.api, with
 * no state kept between calls. Create and update build a multipart request. Gson serializes the
 * island into a "dreamIsland" form field, and an optional file becomes an "image" part. The other
 * methods pass their arguments through unchanged, including nullable ids and page.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.File

class DreamIslandRepositoryImpl : DreamIslandRepository {
    override suspend fun createDreamIsland(
        uid: String,
        dreamIsland: DreamIsland,
        image: File?
    ): Response<ObjectResponse<DreamIsland>> {
        // The image part exists only when a file is given; otherwise fileBody stays null and is
        // passed on as null.
        val fileBody: MultipartBody.Part? = image?.let {
            // The part is labeled with the wildcard image media type whatever the file's real
            // format, and the file's own name becomes the part's filename.
            val requestFile = RequestBody.create(MediaType.parse("image/*"), image)
            MultipartBody.Part.createFormData("image", image.name, requestFile)
        }
        // A new Gson with default settings serializes the DreamIsland, so null fields are left out
        // of the JSON, and any change to that class changes what is sent.
        val json = Gson().toJson(dreamIsland)
        val jsonBody = MultipartBody.Part.createFormData("dreamIsland", json)
        return RetrofitService.api.createDreamIsland(uid, jsonBody, fileBody)
    }

    override suspend fun updateDreamIsland(
        uid: String,
        id: Int?,
        dreamIsland: DreamIsland,
        image: File?
    ): Response<ObjectResponse<DreamIsland>> {
        // The image handling matches createDreamIsland: with no file, there is no image part.
        val fileBody: MultipartBody.Part? = image?.let {
            val requestFile = RequestBody.create(MediaType.parse("image/*"), image)
            MultipartBody.Part.createFormData("image", image.name, requestFile)
        }
        val json = Gson().toJson(dreamIsland)
        // The island JSON goes under the same "dreamIsland" field name used on create.
        val jsonBody = MultipartBody.Part.createFormData("dreamIsland", json)
        return RetrofitService.api.updateDreamIsland(uid, jsonBody, fileBody)
    }

    override suspend fun deleteDreamIsland(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.deleteDreamIsland(uid, id)
    }

    override suspend fun likeDreamIsland(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.likeDreamIsland(uid, id)
    }

    override suspend fun getMyDreamIslands(uid: String): Response<ObjectResponse<List<DreamIsland>>> {
        return RetrofitService.api.getMyDreamIslands(uid)
    }

    override suspend fun getDreamIslandComments(
        uid: String,
        id: Int?,
        page: Int?
    ): Response<ObjectResponse<List<DreamIslandComment>>> {
        return RetrofitService.api.getDreamIslandComments(uid, id, page)
    }

    override suspend fun createDreamIslandComment(
        uid: String,
        id: Int?,
        message: String
    ): Response<ObjectResponse<DreamIslandComment>> {
        return RetrofitService.api.createDreamIslandComment(uid, id, message)
    }

    override suspend fun deleteDreamIslandComment(
        uid: String,
        id: Int?,
        commentId: Int?
    ): Response<ObjectResponse<Boolean>> {
        return RetrofitService.api.deleteDreamIslandComment(uid, id, commentId)
    }

    override suspend fun getDreamIslandDetail(
        uid: String,
        id: Int?
    ): Response<ObjectResponse<DreamIsland>> {
        return RetrofitService.api.getDreamIslandDetail(uid, id)
    }


    override suspend fun getDreamIslands(
        uid: String,
        page: Int?,
        keyword: String?,
        order: Int?,
        direction: Int?
    ): Response<ObjectResponse<DreamIslandResponse>> {
        return RetrofitService.api.getDreamIslands(uid, page, keyword, order, direction)
    }
}
