/*
 * Declares the backend HTTP endpoints the app calls through Retrofit, and every one is sent as a
 * POST. The older calls return RxJava Singles that wrap ObjectResponse. The suspend calls return
 * the raw Response instead, so that ResponseHandler.handle can turn both the HTTP status and the
 * envelope code into a LoadingState. Most calls identify the user through the uid header, and many
 * also send the app's versionCode as a form field. RetrofitService builds a single implementation
 * of this interface and shares it across the app.
 */
package com.lanrelin.nookslist.data.network

import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.model.item.ItemComplete
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.domain.model.response.ItemDetailResponse
import com.lanrelin.nookslist.domain.model.response.ItemResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.response.VillagerResponse
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.domain.model.villager.ReasonGraph
import com.lanrelin.nookslist.domain.model.villager.Talk
import com.lanrelin.nookslist.domain.model.villager.Villager

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    /** Auto Complete */
    @FormUrlEncoded
    @POST("api/items/autoComplete")
    fun autoComplete(@Query("keyword") keyword: String,
                      @Field("versionCode") versionCode: Int): Single<ObjectResponse<List<String>>>

    /** Complete */
    @FormUrlEncoded
    @POST("app/items/complete/{name}")
    fun complete(@Header("uid") uid: String,
                 @Path("name") name: String,
                 @Field("maxCount") maxCount: Int,
                 @Field("uniqueEntityId") uniqueEntityId: String,
                 @Field("versionCode") versionCode: Int): Single<ObjectResponse<ItemComplete>>

    /** Complete All */
    @FormUrlEncoded
    @POST("app/items/completeAll")
    fun completeAll(@Header("uid") uid: String,
                       @Field("names") names: String,
                       @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Complete Type */
    @FormUrlEncoded
    @POST("api/items/completeType/{type}")
    fun completeType(@Header("uid") uid: String,
                       @Path("type") type: Int,
                       @Query("isDelete") isDelete: Int,
                       @Field("versionCode") versionCode: Int): Single<ObjectResponse<Any>>

    /** Delete Folder */
    @FormUrlEncoded
    @POST("api/favorites/deleteFolder/{folderId}")
    fun deleteFolder(@Header("uid") uid: String,
                           @Path("folderId") folderId: Int,
                           @Query("withFavorites") withFavorites: Int,
                           @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Delete Selected Favorites */
    @FormUrlEncoded
    @POST("api/favorites/delete/{folderId}")
    fun deleteSelectedFavorites(@Header("uid") uid: String,
                                   @Path("folderId") folderId: Int,
                                   @Field("names") names: String,
                                   @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Favorite */
    @FormUrlEncoded
    @POST("app/items/favorite/{name}")
    fun favorite(@Header("uid") uid: String,
                 @Path("name") name: String,
                 @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Get Flash Message */
    @FormUrlEncoded
    @POST("api/flashMessage")
    fun getFlashMessage(@Field("") empty: String): Single<ObjectResponse<String>>

    /** Get Graph Completion */
    @FormUrlEncoded
    @POST("app/items/graph")
    fun getGraphCompletion(@Header("uid") uid: String,
                           @Field("versionCode") versionCode: Int): Single<ObjectResponse<GraphCompletion>>

    /** Get Item Detail */
    @FormUrlEncoded
    @POST("app/items/detail/{name}")
    fun getItemDetail(@Header("uid") uid: String,
                      @Path("name") name: String,
                      @Field("versionCode") versionCode: Int): Single<ObjectResponse<ItemDetailResponse>>

    /** Get Items */
    @FormUrlEncoded
    @POST("api/items")
    fun getItems(@Header("uid") uid: String,
                 @Field("keyword") keyword: String?,
                 @Field("page") page: Int,
                 @Field("order") order: Int,
                 @Field("direction") direction: Int,
                 @Field("favorite") favorite: Int,
                 @Field("type") type: String,
                 @Field("catalog") catalog: Int,
                 @Field("completed") completed: Int,
                 @Field("diy") diy: Int,
                 @Field("reform") reform: Int,
                 @Field("source") source: String,
                 @Field("maxSourceLength") maxSourceLength: Int,
                 @Field("versionCode") versionCode: Int): Single<ObjectResponse<ItemResponse>>

    /** Get Types */
    @FormUrlEncoded
    @POST("app/items/types")
    fun getTypes(@Field("versionCode") versionCode: Int): Single<ObjectResponse<List<ItemType>>>

    /** Get Villager Comment */
    @FormUrlEncoded
    @POST("api/villagers/getVillagerComment/{name}")
    fun getVillagerComment(@Header("uid") uid: String,
                         @Path("name") name: String,
                         @Query("page") page: Int,
                         @Field("versionCode") versionCode: Int): Single<ObjectResponse<List<Talk>>>

    /** Get Villager Detail */
    @FormUrlEncoded
    @POST("api/villagers/detail/{name}")
    fun getVillagerDetail(@Header("uid") uid: String,
                          @Path("name") name: String,
                          @Field("versionCode") versionCode: Int): Single<ObjectResponse<Villager>>

    /** Get Villagers */
    @FormUrlEncoded
    @POST("api/villagers")
    fun getVillagers(@Header("uid") uid: String,
                     @Field("keyword") keyword: String?,
                     @Field("page") page: Int,
                     @Field("order") order: Int,
                     @Field("direction") direction: Int,
                     @Field("wish") wish: Int,
                     @Field("species") species: String,
                     @Field("personality") personality: String,
                     @Field("gender") gender: Int,
                     @Field("mine") mine: Int,
                     @Field("versionCode") versionCode: Int): Single<ObjectResponse<VillagerResponse>>

    /** Init Complete */
    @FormUrlEncoded
    @POST("api/items/initComplete")
    fun initComplete(@Header("uid") uid: String,
                     @Field("") empty: String): Single<ObjectResponse<Boolean>>

    /** Mine */
    @FormUrlEncoded
    @POST("api/villagers/mine/{name}")
    fun mineVillager(@Header("uid") uid: String,
                     @Path("name") name: String,
                     @Query("reason") reason: Int,
                     @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Move Selected Favorites */
    @FormUrlEncoded
    @POST("api/favorites/move/{folderId}")
    fun moveSelectedFavorites(@Header("uid") uid: String,
                              @Path("folderId") folderId: Int,
                              @Field("names") names: String,
                              @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Update Folder */
    @FormUrlEncoded
    @POST("api/favorites/folder/{folderId}")
    fun updateFolder(@Header("uid") uid: String,
                     @Path("folderId") folderId: Int,
                     @Field("name") name: String,
                     @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** Wish */
    @FormUrlEncoded
    @POST("api/villagers/wish/{name}")
    fun wishVillager(@Header("uid") uid: String,
                     @Path("name") name: String,
                     @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>

    /** write Villager Comment */
    @FormUrlEncoded
    @POST("api/villagers/writeVillagerComment/{name}")
    fun writeVillagerComment(@Header("uid") uid: String,
                              @Path("name") name: String,
                             @Field("message") message: String,
                             @Field("versionCode") versionCode: Int): Single<ObjectResponse<Boolean>>


    /** Get Reason Graph */
    @FormUrlEncoded
    @POST("api/villagers/reasonGraph/{name}")
    fun getReasonGraph(@Header("uid") uid: String,
                       @Path("name") name: String,
                       @Field("versionCode") versionCode: Int): Single<ObjectResponse<ReasonGraph>>








    /** Get Creatures */
    @FormUrlEncoded
    @POST("api/creatures")
    suspend fun getCreatures(@Header("uid") uid: String,
                             @Field("keyword") keyword: String?,
                             @Field("page") page: Int,
                             @Field("order") order: Int,
                             @Field("direction") direction: Int,
                             @Field("location") location: Int,
                             @Field("timeDelta") timeDelta: Long,
                             @Field("type") type: String,
                             @Field("completed") completed: Int,
                             @Field("versionCode") versionCode: Int): Response<ObjectResponse<CreatureResponse>>

    /** Init Complete Creature */
    @FormUrlEncoded
    @POST("api/creatures/initComplete")
    suspend fun initCompleteCreature(@Header("uid") uid: String,
                                     @Field("") empty: String): Response<ObjectResponse<Boolean>>

    /** Complete All Creatures */
    @FormUrlEncoded
    @POST("api/creatures/completeAll")
    suspend fun completeAllCreatures(@Header("uid") uid: String,
                                     @Field("names") names: String): Response<ObjectResponse<Boolean>>

    /** Get Creature */
    @FormUrlEncoded
    @POST("api/creatures/detail/{name}")
    suspend fun getCreature(@Header("uid") uid: String,
                            @Path("name") name: String,
                            @Field("") empty: String): Response<ObjectResponse<Creature>>

    /** Toggle Complete Creature */
    @FormUrlEncoded
    @POST("api/creatures/toggleComplete/{name}")
    suspend fun toggleCompleteCreature(@Header("uid") uid: String,
                                       @Path("name") name: String,
                                       @Field("") empty: String): Response<ObjectResponse<Boolean>>

    /** Reset */
    @FormUrlEncoded
    @POST("api/reset")
    suspend fun reset(@Header("uid") uid: String,
                      @Field("email") email: String,
                      @Field("password") password: String): Response<ObjectResponse<Boolean>>

    /** Sign Up */
    @FormUrlEncoded
    @POST("api/appSignUp")
    suspend fun signUp(@Header("uid") uid: String,
                       @Field("restoreCode") restoreCode: String,
                       @Field("versionCode") versionCode: Int): Response<ObjectResponse<Boolean>>

    /** Toggle Complete */
    @FormUrlEncoded
    @POST("api/items/toggleComplete/{name}")
    suspend fun toggleComplete(@Header("uid") uid: String,
                               @Path("name") name: String,
                               @Field("") empty: String): Response<ObjectResponse<Boolean>>

    /** Get My Profile */
    @FormUrlEncoded
    @POST("api/myProfile")
    suspend fun getMyProfile(@Header("uid") uid: String,
                             @Field("") empty: String): Response<ObjectResponse<User>>

    /** Report Villager Comment */
    @FormUrlEncoded
    @POST("api/villagers/reportVillagerComment/{comment_id}")
    suspend fun reportVillagerComment(@Header("uid") uid: String,
                                      @Path("comment_id") commentId: Int?,
                                      @Field("versionCode") versionCode: Int): Response<ObjectResponse<Boolean>>

    /** Like Villager */
    @FormUrlEncoded
    @POST("api/villagers/like/{name}")
    suspend fun likeVillager(@Header("uid") uid: String,
                             @Path("name") name: String?,
                             @Field("versionCode") versionCode: Int): Response<ObjectResponse<Boolean>>




    /* Dream Island */
    /** Create Dream Island */
    @Multipart
    @POST("api/dream_islands/create")
    suspend fun createDreamIsland(@Header("uid") uid: String,
                                  @Part dreamIsland: MultipartBody.Part,
                                  @Part image: MultipartBody.Part?): Response<ObjectResponse<DreamIsland>>

    /** Create Dream Island Comment */
    @FormUrlEncoded
    @POST("api/dream_islands/createComment/{id}")
    suspend fun createDreamIslandComment(@Header("uid") uid: String,
                                         @Path("id") id: Int?,
                                         @Field("message") message: String): Response<ObjectResponse<DreamIslandComment>>

    /** Delete Dream Island */
    @FormUrlEncoded
    @POST("api/dream_islands/delete/{id}")
    suspend fun deleteDreamIsland(@Header("uid") uid: String,
                                  @Path("id") id: Int?,
                                  @Field("") empty: String = ""): Response<ObjectResponse<Boolean>>

    /** Delete Dream Island Comment */
    @FormUrlEncoded
    @POST("api/dream_islands/deleteComment/{id}")
    suspend fun deleteDreamIslandComment(@Header("uid") uid: String,
                                         @Path("id") id: Int?,
                                         @Query("commentId") commentId: Int?,
                                         @Field("") empty: String = ""): Response<ObjectResponse<Boolean>>

    /** Get Dream Island Detail */
    @FormUrlEncoded
    @POST("api/dream_islands/detail/{id}")
    suspend fun getDreamIslandDetail(@Header("uid") uid: String,
                                     @Path("id") id: Int?,
                                     @Field("") empty: String = ""): Response<ObjectResponse<DreamIsland>>

    /** Get Dream Island Comments */
    @FormUrlEncoded
    @POST("api/dream_islands/getComments/{id}")
    suspend fun getDreamIslandComments(@Header("uid") uid: String,
                                       @Path("id") id: Int?,
                                       @Query("page") page: Int?,
                                       @Field("") empty: String = ""): Response<ObjectResponse<List<DreamIslandComment>>>

    /** Get Dream Islands */
    @FormUrlEncoded
    @POST("api/dream_islands/search")
    suspend fun getDreamIslands(@Header("uid") uid: String,
                                @Query("page") page: Int?,
                                @Field("keyword") keyword: String?,
                                @Field("order") order: Int?,
                                @Field("direction") direction: Int?): Response<ObjectResponse<DreamIslandResponse>>

    /** Get My Dream Islands */
    @FormUrlEncoded
    @POST("api/dream_islands/getMine")
    suspend fun getMyDreamIslands(@Header("uid") uid: String,
                                  @Field("") empty: String = ""): Response<ObjectResponse<List<DreamIsland>>>

    /** Like Dream Island */
    @FormUrlEncoded
    @POST("api/dream_islands/like/{id}")
    suspend fun likeDreamIsland(@Header("uid") uid: String,
                                @Path("id") id: Int?,
                                @Field("") empty: String = ""): Response<ObjectResponse<Boolean>>

    /** Update Dream Island */
    @Multipart
    @POST("api/dream_islands/update")
    suspend fun updateDreamIsland(@Header("uid") uid: String,
                                  @Part dreamIsland: MultipartBody.Part,
                                  @Part image: MultipartBody.Part?): Response<ObjectResponse<DreamIsland>>






    /** Get User Profile */
    @FormUrlEncoded
    @POST("api/myPage/{hashedUid}")
    suspend fun getUserProfile(@Header("uid") uid: String,
                               @Path("hashedUid") hashedUid: String,
                               @Field("") empty: String): Response<ObjectResponse<UserProfile>>

    /** Update User Profile */
    @FormUrlEncoded
    @POST("api/myPage/{hashedUid}/updateProfile")
    suspend fun updateUserProfile(@Header("uid") uid: String,
                                  @Path("hashedUid") hashedUid: String,
                                  @Field("user") userItem: String): Response<ObjectResponse<Boolean>>
}
