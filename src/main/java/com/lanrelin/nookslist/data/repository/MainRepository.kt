/*
 * Wraps the app's remote API calls for the presentation layer and attaches the stored user id and
 * the installed version code to most requests. Each method except getUserProfile subscribes its
 * request on the RxJava io scheduler and delivers the result on the Android main thread. Each then
 * hands the decoded body, or the thrown error paired with the fixed code 19500, to the caller's
 * SingleResponse. The caller gets back the Disposable, which it must keep in order to cancel a
 * request whose screen is gone. getUserProfile is instead a suspend call that returns the raw
 * Retrofit Response.
 */
package com.lanrelin.nookslist.data.repository

import android.app.Application
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.item.ItemComplete
import com.lanrelin.nookslist.domain.model.item.ItemSearchOption
import com.lanrelin.nookslist.domain.model.item.ItemType
import com.lanrelin.nookslist.domain.model.response.ItemDetailResponse
import com.lanrelin.nookslist.domain.model.response.ItemResponse
import com.lanrelin.nookslist.domain.model.response.ObjectResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.resource.util.VersionHelper
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Holds no request state between calls, so any method can be called in any order and many requests
 * can run at once.
 */
class MainRepository(application: Application) {
    /**
     * The user id is read from this storage on each call rather than cached, so a changed id is
     * picked up by the next request.
     */
    private val storage:AppStorage = AppStorage(application)
    private val application:Application = application
    /**
     * Read once at construction, so every request from this instance sends the same version code.
     */
    private val versionCode:Int = VersionHelper.getVersionCode(application)

    /**
     * The type and source filter lists are sent as one JSON string each. For example, a list
     * holding "a" and "b" becomes ["a","b"]. Every other option is passed through unchanged.
     */
    fun getItems(searchOption: ItemSearchOption, singleResponse: SingleResponse<ObjectResponse<ItemResponse>>):Disposable =
        RetrofitService.api.getItems(
            storage.getUid(),
            searchOption.keyword,
            searchOption.page,
            searchOption.order,
            searchOption.direction,
            searchOption.favorite,
            Gson().toJson(searchOption.filter.types),
            searchOption.filter.catalog,
            searchOption.filter.completed,
            searchOption.filter.diy,
            searchOption.filter.reform,
            Gson().toJson(searchOption.filter.sources),
            searchOption.filter.maxSourceLength,
            versionCode
        )
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Looks up a single item by its name string for the current user, with no encoding beyond what
     * Retrofit applies.
     */
    fun getItemDetail(name:String, singleResponse:SingleResponse<ObjectResponse<ItemDetailResponse>>):Disposable =
        RetrofitService.api.getItemDetail(
            storage.getUid(),
            name,
            versionCode
        )
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Sends no user id, so the result depends only on the version code.
     */
    fun getTypes(singleResponse:SingleResponse<ObjectResponse<List<ItemType>>>):Disposable =
        RetrofitService.api.getTypes(versionCode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * The second argument is a literal empty string rather than anything taken from storage.
     */
    fun initComplete(singleResponse:SingleResponse<ObjectResponse<Boolean>>):Disposable =
        RetrofitService.api.initComplete(
            storage.getUid(),
            ""
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Uses the same user id and version pairing as getItemDetail, with no other input.
     */
    fun getGraphCompletion(singleResponse:SingleResponse<ObjectResponse<GraphCompletion>>):Disposable =
        RetrofitService.api.getGraphCompletion(
            storage.getUid(),
            versionCode
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Sends no user id, so suggestions depend only on the keyword and the version.
     */
    fun autoComplete(keyword:String, singleResponse: SingleResponse<ObjectResponse<List<String>>>):Disposable =
        RetrofitService.api.autoComplete(
            keyword,
            versionCode
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Sends neither the user id nor the version code, only a literal empty string.
     */
    fun getFlashMessage(singleResponse: SingleResponse<ObjectResponse<String>>):Disposable =
        RetrofitService.api.getFlashMessage(
            ""
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * This call has no scheduler switch or error callback. It runs in the caller's coroutine, and
     * network failures are thrown to the caller. The user id is read twice: once as is and once
     * passed through Util.hashUid.
     */
    suspend fun getUserProfile(): Response<ObjectResponse<UserProfile>> = RetrofitService.api.getUserProfile(storage.getUid(), Util.hashUid(storage.getUid()), "")

    /**
     * maxCount and uniqueEntityId are forwarded untouched, so any range checks are left to the
     * server.
     */
    fun complete(name:String, maxCount:Int, uniqueEntityId:String, singleResponse:SingleResponse<ObjectResponse<ItemComplete>>)
    : Disposable =
        RetrofitService.api.complete(storage.getUid(), name, maxCount, uniqueEntityId, versionCode)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * type and isDelete are sent as plain integers with no check here.
     */
    fun completeType(type: Int, isDelete: Int, singleResponse: SingleResponse<ObjectResponse<Any>>):Disposable =
        RetrofitService.api.completeType(storage.getUid(), type, isDelete, versionCode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * The names are serialized to a single JSON array string, as in getItems. An empty list is
     * still sent, as "[]".
     */
    fun completeAll(names:List<String>, singleResponse: SingleResponse<ObjectResponse<Boolean>>)
    : Disposable =
        RetrofitService.api.completeAll(storage.getUid(), Gson().toJson(names), versionCode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })

    /**
     * Takes only the item name, with the same error code handling as the other callback methods.
     */
    fun favorite(name:String, singleResponse:SingleResponse<ObjectResponse<Boolean>>):Disposable =
        RetrofitService.api.favorite(storage.getUid(), name, versionCode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> singleResponse.accept(response) }, { error -> singleResponse.accept(error, 19500) })


}
