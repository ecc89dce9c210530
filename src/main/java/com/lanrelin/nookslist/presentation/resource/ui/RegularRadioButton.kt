/*
 * A plain AppCompatRadioButton subclass; its three constructors match the platform's so it
 * inflates from XML with or without a style attribute.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button in the app's regular face (the default style).
 */
class RegularRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
