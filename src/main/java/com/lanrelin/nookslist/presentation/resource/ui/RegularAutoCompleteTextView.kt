/*
 * An auto-complete field that can drive a clear button through the bindClearButton helper it
 * shares with RegularEditText.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An auto-complete field in the app's regular face (the default style).
 */
class RegularAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Watcher from the last setClearButton call, kept so that a repeated call removes it instead
     * of stacking watchers on the field.
     */
    private var clearWatcher: TextWatcher? = null

    /**
     * Shows clear while there is text; tapping it empties the field.
     */
    fun setClearButton(clear: View) {
        // Each call replaces the previous binding, click listener included.
        clearWatcher = bindClearButton(clear, clearWatcher)
    }
}
