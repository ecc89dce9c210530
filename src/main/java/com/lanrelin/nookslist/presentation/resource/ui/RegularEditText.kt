/*
 * A text field, plus the clear-button helper that it and RegularAutoCompleteTextView share.
 * setClearButton hands the field, the clear view and the previous watcher to bindClearButton. The
 * helper wires them up and returns the watcher to keep for the next call.
 */
package com.lanrelin.nookslist.presentation.resource.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import com.lanrelin.nookslist.presentation.resource.util.Util

/**
 * A text field in the app's regular face (the default style).
 */
class RegularEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var clearWatcher: TextWatcher? = null

    /**
     * Shows clear while there is text; tapping it empties the field.
     */
    fun setClearButton(clear: View) {
        clearWatcher = bindClearButton(clear, clearWatcher)
    }
}

/**
 * The clear button of RegularEditText and RegularAutoCompleteTextView. Replaces the watcher of an
 * earlier call (adapters bind the same field again) and returns the new one.
 */
internal fun EditText.bindClearButton(clear: View, oldWatcher: TextWatcher?): TextWatcher {
    oldWatcher?.let { removeTextChangedListener(it) }
    // Sets the first visibility from the current text, since the watcher only fires on later
    // edits.
    clear.visibility = Util.isVisibleWhen(!text.isNullOrEmpty())
    // setText("") triggers afterTextChanged, which then hides the clear view.
    clear.setOnClickListener { setText("") }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Visibility follows the text after every change, including a setText from code.
            clear.visibility = Util.isVisibleWhen(!s.isNullOrEmpty())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
