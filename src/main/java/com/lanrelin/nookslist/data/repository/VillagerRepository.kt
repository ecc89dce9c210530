/*
 * Wraps the network Api calls for villager features, adding the stored user id and the app version
 * code to each request except the comment report. Most methods are callback-style: they subscribe
 * to the Rx request on the IO scheduler, switch back to the Android main thread, and pass either
 * the response or the error with code 19500 to the caller's SingleResponse. Two suspend methods
 * return the Api result directly instead, so coroutine callers handle threading and errors
 * themselves. Each Rx method returns the Disposable from subscribe, which the caller can keep to
 * cancel a pending request.
 */
package com.lanrelin.nookslist.data.repository

import com.lanrelin.nookslist.data.model.VersionInfo
import com.lanrelin.nookslist.data.network.Api
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.response.VillagerResponse
import com.lanrelin.nookslist.domain.model.villager.ReasonGraph
import com.lanrelin.nookslist.domain.model.villager.Talk
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.domain.model.villager.VillagerSearchOption
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The constructor dependencies are shared by every call; gson is used only in getVillagers, to
 * turn the filter lists into strings.
 */
class VillagerRepository(private val api: Api,
                         private val storage: AppStorage,
                         private val versionInfo: VersionInfo,
                         private val gson: Gson) {

    /**
     * Fetches one page of villagers for the search option. Species and personalities are sent as
     * JSON array text (for example, a two-item list becomes a string like ["a","b"]). Every other
     * option field is passed to the Api as it is.
     */
    fun getVillagers(searchOption: VillagerSearchOption
                     , singleResponse: SingleResponse<ObjectResponse<VillagerResponse>>) = api.getVillagers(
        storage.getUid(),
        searchOption.keyword,
        searchOption.page,
        searchOption.order,
        searchOption.direction,
        searchOption.wish,
        gson.toJson(searchOption.filter.species),
        gson.toJson(searchOption.filter.personalities),
        searchOption.filter.gender,
        searchOption.mine,
        versionInfo.versionCode
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ data ->
            singleResponse.accept(data)
        }, {
            // 19500 is the network error code
            singleResponse.accept(it, 19500)
        })

    /**
     * Loads one villager by name. The result and error handling match the other callback methods.
     */
    fun getVillagerDetail(name: String
                          , singleResponse: SingleResponse<ObjectResponse<Villager>>) = api.getVillagerDetail(storage.getUid(),
                                                                                                                         name,
                                                                                                                         versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The whole ObjectResponse is forwarded unchanged, so any check of its contents is up
            // to the SingleResponse.
            singleResponse.accept(it)
        }, {
            // Any error raised by the Rx chain, such as an IO or parsing failure, arrives here and
            // uses the two-argument accept.
            singleResponse.accept(it, 19500)
        })

    /**
     * Sends a wish request for the named villager. The Boolean result comes inside an
     * ObjectResponse.
     */
    fun wishVillager(name: String
                     , singleResponse: SingleResponse<ObjectResponse<Boolean>>) = api.wishVillager(storage.getUid(),
                                                                                                   name,
                                                                                                   versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // On success, the response is forwarded without any checks.
            singleResponse.accept(it)
        }, {
            // Failures take the same error path and code as the other callback methods.
            singleResponse.accept(it, 19500)
        })

    /**
     * There is no scheduler switch or error handler here. The caller's coroutine context decides
     * the thread, and any exception from the Api reaches the caller. A null name is passed through
     * unchanged.
     */
    suspend fun likeVillager(name: String?) = api.likeVillager(storage.getUid(),
                                                                           name,
                                                                           versionInfo.versionCode)


    /**
     * The reason value is an Int that goes to the Api without any checks.
     */
    fun mineVillager(name: String, reason: Int
                     , singleResponse: SingleResponse<ObjectResponse<Boolean>>) = api.mineVillager(storage.getUid(),
                                                                                                    name,
                                                                                                    reason,
                                                                                                    versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The response is forwarded as received.
            singleResponse.accept(it)
        }, {
            // This uses the same shared error code as the other methods.
            singleResponse.accept(it, 19500)
        })

    /**
     * Requests the reason graph data for the named villager.
     */
    fun getReasonGraph(name: String
                       , singleResponse: SingleResponse<ObjectResponse<ReasonGraph>>) = api.getReasonGraph(storage.getUid(),
                                                                                                              name,
                                                                                                              versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The graph response is forwarded on the main thread.
            singleResponse.accept(it)
        }, {
            // Errors go to the same error path as the rest of the class.
            singleResponse.accept(it, 19500)
        })

    /**
     * Posts a comment message on the named villager. The message is sent as it is, with no length
     * or empty check.
     */
    fun writeVillagerComment(name: String, message: String
                             , singleResponse: SingleResponse<ObjectResponse<Boolean>>) = api.writeVillagerComment(storage.getUid(),
                                                                                                                   name,
                                                                                                                   message,
                                                                                                                                                                                                   versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The Boolean response is forwarded without any checks.
            singleResponse.accept(it)
        }, {
            // A failed post reports the same error code as a failed read.
            singleResponse.accept(it, 19500)
        })

    /**
     * Loads one page of comments for the villager. The page number is forwarded unchanged.
     */
    fun getVillagerComment(name: String, page: Int
                           , singleResponse: SingleResponse<ObjectResponse<List<Talk>>>) = api.getVillagerComment(storage.getUid(),
                                                                                                                    name,
                                                                                                                    page,
                                                                                                                    versionInfo.versionCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // The comment list is delivered on the main thread.
            singleResponse.accept(it)
        }, {
            // Errors use the shared code, as in every other callback method.
            singleResponse.accept(it, 19500)
        })


    /**
     * Unlike the other methods, uid comes from the caller rather than storage.getUid(). A null
     * commentId is passed through unchanged.
     */
    suspend fun reportVillagerComment(uid: String, commentId: Int?) = api.reportVillagerComment(uid, commentId, versionInfo.versionCode)
}
