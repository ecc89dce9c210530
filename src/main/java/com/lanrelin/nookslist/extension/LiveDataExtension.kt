/*
 * Turns a Retrofit response into a LoadingState through ResponseHandler and posts it to the
 * LiveData's observers.
 */
package com.lanrelin.nookslist.extension

import androidx.lifecycle.MutableLiveData

import com.lanrelin.nookslist.data.network.ResponseHandler
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.response.ObjectResponse

import retrofit2.Response

/**
 * Posts the state of a server response; postValue, since callers run off the main thread.
 */
fun <T> MutableLiveData<LoadingState<T>>.updateValue(response: Response<ObjectResponse<T>>) {
    // postValue can merge posts that arrive close together, so observers may see only the latest
    // state.
    postValue(ResponseHandler.handle(response))
}
