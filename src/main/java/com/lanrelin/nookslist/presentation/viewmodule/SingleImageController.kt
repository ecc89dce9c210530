/*
 * Keeps one user-chosen image file. A result from the host activity's easyImage picker is sent to
 * UCrop with cropped.jpg in the public Pictures/NooksList folder as the destination. A successful
 * crop becomes `file`, and the ImageFileChanged listener is told. The host activity must forward
 * onActivityResult here for both the picker request and the crop request, because the same method
 * handles both.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.util.FileManager
import com.lanrelin.nookslist.presentation.resource.util.Logger
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class SingleImageController(
    private val activity: BaseActivity,
    private val imageFileChanged: ImageFileChanged
) {
    private var tempFile: File? = null
    /**
     * Set only by a successful crop; clearImage resets it to null.
     */
    var file: File? = null

    fun clearImage() {
        file = null
        imageFileChanged.onImageFileChanged()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If easyImage is null, picker results are ignored, but the crop branch below still runs.
        activity.easyImage?.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only the first picked file is cropped.
                val uri = Uri.fromFile(imageFiles[0].file)

                val folderDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/NooksList/")
                Logger.e("Test", "Folder Exists: ${folderDir.exists()}")
                // mkdir creates only the final NooksList folder, and its return value is not
                // checked.
                if (!folderDir.exists()) folderDir.mkdir()


                // The destination name is fixed, so each new crop targets the same cropped.jpg.
                tempFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/NooksList/", "cropped.jpg")
                tempFile?.apply {
                    if (!exists()) {
                        try {
                            // A failure here is only printed, and the crop is still started.
                            createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                val color = activity.resources.getColor(R.color.ee586d)
                val options = UCrop.Options()
                options.setActiveControlsWidgetColor(color)
                options.setActiveWidgetColor(color)

                UCrop.of(uri, Uri.fromFile(tempFile))
                    .withOptions(options)
                    .withMaxResultSize(720, 9999)
                    .start(activity)
            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                super.onImagePickerError(error, source)
                Logger.e("Test", "error: ${error.message}")
                Toaster.show(activity.applicationContext, R.string.error_image_not_found)
            }
        })

        if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled or failed crop keeps the image picked before. The listener is notified
            // only on RESULT_OK with data.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val resultUri: Uri? = UCrop.getOutput(data)
                        file = FileManager.getFileFromUri(activity, resultUri)
                        imageFileChanged.onImageFileChanged()
                    }
                }
                // A cancelled crop shows the generic unknown-error toast.
                Activity.RESULT_CANCELED -> Toaster.show(activity.applicationContext, R.string.error_unknown)
                UCrop.RESULT_ERROR -> {
                    // An error result without data is dropped silently, with no log and no toast.
                    if (data != null)  {
                        val cropError = UCrop.getError(data)
                        Logger.e("Test", "error: ${cropError?.message}")
                        Toaster.show(activity.applicationContext, R.string.error_image_process)
                    }
                }
            }
        }
    }

    /**
     * Called after clearImage and after each successful crop. The implementer reads `file` to get
     * the new value, which may be null.
     */
    interface ImageFileChanged {
        fun onImageFileChanged()
    }
}
