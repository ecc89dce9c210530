/*
 * Hands a URL to whichever app handles ACTION_VIEW for it.
 */
package com.lanrelin.nookslist.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
