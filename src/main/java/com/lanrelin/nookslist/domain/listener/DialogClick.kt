/*
 * Callback through which DialogManager's dialogs report; `in T` lets a handler for a wider result
 * type stand in where a narrower one is expected.
 */
package com.lanrelin.nookslist.domain.listener

/**
 * What a DialogManager dialog reports: a positive choice (an index, a button's view id, a reason
 * code or a unix time) or the negative / skip action. Both are empty by default, so a caller
 * overrides only what it needs.
 */
interface DialogClick<in T> {
    fun onDialogClick(result: T) {}

    fun onDialogClickNegative() {}
}
