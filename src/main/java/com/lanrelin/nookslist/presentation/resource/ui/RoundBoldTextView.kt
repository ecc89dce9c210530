/*
 * A TextView that puts the bold style on its current typeface in every constructor, the same as
 * BoldTextView.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text in the app's rounded bold face; without a font file, the bold style.
 */
class RoundBoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // This runs after the XML attributes are applied, so bold wins over a style set in the
        // layout.
        setTypeface(typeface, Typeface.BOLD)
    }
}
