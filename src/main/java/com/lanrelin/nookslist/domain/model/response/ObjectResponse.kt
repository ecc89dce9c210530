/*
 * Wraps a payload with a status code and message; SingleResponse treats code 200 as success.
 */
package com.lanrelin.nookslist.domain.model.response

class ObjectResponse<T>(
    val code: Int = 0,
    val message: String,
    val `object`: T
)
