/*
 * Reads the installed app's version code and name, each falling back to a default on failure, and
 * compares dotted version strings segment by segment through Util.parseInt. isUpdateRequired ties
 * these together by checking a minimum version against the installed name.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.content.Context

object VersionHelper {
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var result = 0
        try {
            result =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun getVersion(context: Context): String {
        var result = "0.0.0"
        try {
            result = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun compareVersion(version: String, compareVersion: String): Boolean {
        val stringArray = version.split(".")
        val compareStringArray = compareVersion.split(".")
        val minLength = Math.min(stringArray.size, compareStringArray.size)
        try {
            for (i in 0 until minLength) {
                val v = Util.parseInt(stringArray[i])
                val cv = Util.parseInt(compareStringArray[i])
                if (v != cv) {
                    return v > cv
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    @JvmStatic
    fun isUpdateRequired(context: Context, version: String?): Boolean {
        // A null minimum becomes "0.0.0", whose zero segments are never greater than parsed
        // digits, so no update is required.
        val minimumVersion = version ?: "0.0.0"
        val currentVersion = getVersion(context)
        return try {
            compareVersion(minimumVersion, currentVersion)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
