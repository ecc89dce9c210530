/*
 * Base for the app's view models, giving each subclass an AppStorage built on the application and
 * the version code read once at construction.
 */
package com.lanrelin.nookslist.presentation.view.base

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.VersionHelper

@SuppressLint("StaticFieldLeak")
open class BaseViewModel(
    application: Application
) : AndroidViewModel(application) {
    @SuppressLint("StaticFieldLeak")
    protected val storage = AppStorage(application)
    protected val versionCode = VersionHelper.getVersionCode(application)
}
