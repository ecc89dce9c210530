/*
 * Callback that hands a list row's check-box toggle back to the row's owner.
 */
package com.lanrelin.nookslist.domain.listener

import android.widget.CompoundButton

/**
 * Reports that the user toggled the check box of the row at position.
 */
interface ItemCheck {
    fun onItemCheck(view: CompoundButton?, checked: Boolean, position: Int)
}
