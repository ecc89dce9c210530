/*
 * Shows short toasts on the app's custom layout. The resource overloads look up their string and
 * all end in the String overload.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes

import com.lanrelin.nookslist.R

/**
 * Short toasts on the view_custom_toast layout.
 */
object Toaster {
    fun show(context: Context, @StringRes resId: Int) {
        show(context, context.getString(resId))
    }

    /**
     * The message with an error code after it, e.g. "… (19503)".
     */
    fun show(context: Context, @StringRes resId: Int, code: Int) {
        show(context, "${context.getString(resId)} ($code)")
    }

    fun show(context: Context, message: String?) {
        // A fresh view is inflated for every toast; with a null parent, the root's layout params
        // from the XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, null)
        // A null message leaves the text empty.
        view.findViewById<TextView>(R.id.tv_message).text = message
        Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            this.view = view
        }.show()
    }
}
