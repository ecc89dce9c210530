/*
 * Converts the Response values returned by Api's suspend calls into LoadingState results, so
 * callers get an error state instead of an exception.
 */
package com.lanrelin.nookslist.data.network

import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.response.ObjectResponse

import retrofit2.Response

object ResponseHandler {
    fun <T> handle(data: Response<ObjectResponse<T>>) : LoadingState<T> {
        return try {
            if(data.isSuccessful) {
                // A null body makes this cast throw, and the catch below turns that into error
                // 19500.
                val objectResponse = data.body() as ObjectResponse<*>
                // Success requires envelope code 200, so an HTTP success carrying any other
                // envelope code still becomes an error.
                if (objectResponse.code == 200) {
                    LoadingState.success(objectResponse.`object` as T)
                } else {
                    LoadingState.error(objectResponse.code, objectResponse.message)
                }
            } else {
                LoadingState.error(data.code(), data.message())
            }
        } catch (e: Exception) {
            LoadingState.error(19500, e.message)
        }
    }

    fun <T> handle(e: Exception): LoadingState<T> {
        return LoadingState.error(19500, e.message)
    }
}
