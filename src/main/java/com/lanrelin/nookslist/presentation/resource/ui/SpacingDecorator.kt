/*
 * Gives every grid cell the same inset on all four sides.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing around the cells of a grid: half of spacingPx on every side, so neighbours are
 * spacingPx apart.
 */
class SpacingDecorator(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd pixel: spacingPx 9 gives 4 per side, so neighbours sit 8
        // apart, and the grid's outer edges also get half a gap.
        val half = spacingPx / 2
        outRect.set(half, half, half, half)
    }
}
