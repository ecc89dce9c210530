/*
 * Click callback for adapter rows; an implementer overrides only the overload its adapter calls.
 */
package com.lanrelin.nookslist.domain.listener

import android.view.View

/**
 * Row and header clicks of the adapters: the Int form carries an adapter position, the Any form
 * the model object (or a typed text) itself.
 */
interface ItemClick {
    fun onItemClick(view: View?, position: Int) {}

    fun onItemClick(view: View?, item: Any) {}
}
