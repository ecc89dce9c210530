/*
 * Pairs a result with a loading, success or failed status. The constructor is private, so every
 * instance comes from the companion factories, and a failed state always carries an AppThrowable.
 */
package com.lanrelin.nookslist.domain.model

/**
 *
 * Custom loading object
 *
 */

data class LoadingState<out T> private constructor (
    val status: Status,
    val data: T? = null,
    val throwable: AppThrowable? = null
) {

    fun isSuccessful() = status == Status.SUCCESS
    fun isFailed() = status == Status.FAILED
    /**
     * Returns true for both SUCCESS and FAILED, so callers still need isSuccessful or isFailed to
     * tell them apart.
     */
    fun isDone() = status != Status.LOADING

    enum class Status {
        LOADING, SUCCESS, FAILED
    }

    class AppThrowable(val code: Int = 0, message: String?) : Throwable(message)

    companion object {
        fun <T> loading() = LoadingState<T>(Status.LOADING)

        fun <T> success(data: T?) = LoadingState(Status.SUCCESS, data)

        /**
         * Keeps only the throwable's message (null when the throwable is null) and always uses
         * code 19500.
         */
        fun <T> error(throwable: Throwable?) = LoadingState<T>(Status.FAILED, throwable = AppThrowable(19500, throwable?.message))

        fun <T> error(code: Int = 0, message: String? = null) = LoadingState<T>(
            Status.FAILED,
            throwable = AppThrowable(
                code,
                message
            )
        )
    }
}
