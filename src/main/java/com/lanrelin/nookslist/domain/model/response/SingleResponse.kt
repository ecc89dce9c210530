/*
 * Passes a result or error to the overridable onSuccess and onFailure hooks, which do nothing by
 * default. ObjectResponse results are checked first, so an envelope with a code other than 200 is
 * reported as a failure.
 */
package com.lanrelin.nookslist.domain.model.response

import com.lanrelin.nookslist.presentation.resource.util.Logger

abstract class SingleResponse<T> {

    open fun onSuccess(t: T) {}
    open fun onFailure(throwable: Throwable, code: Int) {}

    fun accept(t: T) {
        if (t is ObjectResponse<*>) {
            t.let {
                if (it.code == 200) {
                    onSuccess(t)
                } else {
                    onFailure(Throwable(message = it.message), it.code)
                    Logger.e("Test", "AppThrowable Error: ${it.message}")
                }
            }
        } else {
            // Any other value, including null, counts as a success.
            onSuccess(t)
        }
    }

    fun accept(throwable: Throwable, code: Int) {
        Logger.e("Test", "Error: ${throwable.message} $code")
        // A code of 0 is replaced with 19500, so onFailure never gets 0 from this path.
        onFailure(throwable, if (code == 0) 19500 else code)
    }
}
