/*
 * Exposes the app's version code, read once through VersionHelper when constructed.
 */
package com.lanrelin.nookslist.data.model

import android.content.Context

import com.lanrelin.nookslist.presentation.resource.util.VersionHelper

class VersionInfo (context: Context) {
    val versionCode = VersionHelper.getVersionCode(context)
}
