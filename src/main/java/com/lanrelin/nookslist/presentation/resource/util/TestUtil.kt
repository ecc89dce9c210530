/*
 * isDebug is fixed to false, and ad test mode simply follows it.
 */
package com.lanrelin.nookslist.presentation.resource.util

object TestUtil {
    val isDebug: Boolean
        get() = false
    val isAdTestMode: Boolean
        get() = isDebug
}
