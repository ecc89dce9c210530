/*
 * Turns a picked Uri into a File that can be read directly.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import java.io.File
import java.io.IOException

object FileManager {
    /**
     * The file behind a file:// Uri; a content:// Uri is copied into the cache first. Null when
     * there is none.
     */
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }
        }
        return try {
            // A timestamp name gives each copy its own cache file, so two picks do not overwrite
            // each other.
            val file = File(context.cacheDir, "image_${System.currentTimeMillis()}")
            // A null stream from the resolver also gives null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { file.outputStream().use { output -> it.copyTo(output) } }
            file
        } catch (e: IOException) {
            null
        }
    }
}
