/*
 * Builds platform AlertDialogs from either plain strings or string resource ids, plus a
 * single-choice list dialog. Every button or row tap dismisses the dialog before running the
 * caller's block. A label id of 0 leaves that button out.
 */
package com.lanrelin.nookslist.extension

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.lanrelin.nookslist.R

fun Context.createDialog(
    title: String? = null,
    message: String? = null,
    positiveLabel: Int = R.string.confirm,
    negativeLabel: Int = 0,
    positiveBlock: () -> Unit = {},
    negativeBlock: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(cancelable)

    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    }

    // A label of 0 means no positive button, so the R.string.confirm default adds one unless the
    // caller passes 0 explicitly.
    if (positiveLabel != 0) {
        builder.setPositiveButton(getString(positiveLabel)) { dialog, i ->
            dialog.dismiss()
            positiveBlock()
        }
    }
    if (negativeLabel != 0) {
        builder.setNegativeButton(getString(negativeLabel)) { dialog, i ->
            dialog.dismiss()
            negativeBlock()
        }
    }

    return builder.create()
}

fun Context.createDialog(
    @StringRes title: Int = 0,
    @StringRes message: Int = 0,
    @StringRes positiveLabel: Int = R.string.confirm,
    @StringRes negativeLabel: Int = 0,
    positiveBlock: () -> Unit = {},
    negativeBlock: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog {
    // A resource id of 0 maps to an empty string. The empty title is then skipped, while the empty
    // message is still passed to setMessage.
    val titleText = if (title != 0) getString(title) else ""
    val messageText = if (message != 0) getString(message) else ""
    val builder = AlertDialog.Builder(this)
        .setMessage(messageText)
        .setCancelable(cancelable)

    if (!titleText.isNullOrEmpty()) {
        builder.setTitle(titleText)
    }

    if (positiveLabel != 0) {
        builder.setPositiveButton(getString(positiveLabel)) { dialog, i ->
            dialog.dismiss()
            positiveBlock()
        }
    }
    if (negativeLabel != 0) {
        builder.setNegativeButton(getString(negativeLabel)) { dialog, i ->
            dialog.dismiss()
            negativeBlock()
        }
    }

    return builder.create()
}

fun Context.createChoiceDialog(
    list: Array<CharSequence>,
    index: Int = 0,
    block: (Int) -> Unit
): AlertDialog {
    // index preselects a row. Tapping any row dismisses the dialog and passes the tapped position,
    // which shadows the outer index, to block.
    return AlertDialog.Builder(this)
        .setSingleChoiceItems(list, index) { dialog, index ->
            dialog?.dismiss()
            block(index)
        }
        .create()
}
