/*
 * Supplies the view animation played on button presses.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.content.Context
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object Animator {
    /**
     * A short press: the view shrinks a little and springs back.
     */
    fun getClickAnimation(context: Context): Animation {
        // Scales both axes from full size to 90% about the view's centre.
        return ScaleAnimation(
            1f, 0.9f, 1f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 80
            // One reversed repeat brings the view back: 80 ms down and 80 ms up, 160 ms in all.
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }
    }
}
