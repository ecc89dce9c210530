package com.lanrelin.nookslist.presentation.view.base

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.VersionHelper

/**
 * Holds storage built from the Application context, and reads the version code once at
 * construction.
 */
@SuppressLint("StaticFieldLeak")
open class BaseViewModel(
    application: Application
) : AndroidViewModel(application) {
    @SuppressLint("StaticFieldLeak")
    private val storage = AppStorage(application)
    open fun getStorage(): AppStorage {
        return storage
    }
    private val versionCode = VersionHelper.getVersionCode(application)
    open fun getVersionCode(): Int {
        return versionCode
    }
}
