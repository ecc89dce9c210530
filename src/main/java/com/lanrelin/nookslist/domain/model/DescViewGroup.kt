package com.lanrelin.nookslist.domain.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one inflated item_detail_info row: title, content and an optional image.
 */
data class DescViewGroup(
    val view: View,
    val tvTitle: TextView,
    val tvContent: TextView,
    val ivImage: ImageView? = null
)
