/*
 * Thin wrapper over Android Log at debug and error levels; the two-argument forms log an empty
 * string when the message is null, while the three-argument forms pass it through.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.util.Log

object Logger {
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun d(tag: String?, msg: String?, t: Throwable?) {
        Log.d(tag, msg, t)
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    fun e(tag: String?, msg: String?, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}
