/*
 * Adds an end-of-list trigger to a RecyclerView for loading the next page.
 */
package com.lanrelin.nookslist.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onReached whenever the list is scrolled or laid out and cannot scroll further down. It
 * may fire repeatedly; the callers guard against loading twice.
 */
fun RecyclerView.onScrollReachedToEnd(onReached: () -> Unit) {
    // Each call adds one more listener, so calling it twice on one list makes onReached fire
    // twice.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Direction 1 means downward. A list too short to scroll already reports false, so
            // onReached fires on its first onScrolled.
            if (!recyclerView.canScrollVertically(1)) {
                onReached()
            }
        }
    })
}
