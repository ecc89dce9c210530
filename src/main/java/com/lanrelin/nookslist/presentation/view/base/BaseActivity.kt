/*
 * Shared base for the app's activities. onCreate fills the context fields, a MainViewModel scoped
 * to this activity and an AppStorage. onStop and onDestroy dismiss any open dialog, and onDestroy
 * also empties the Glide and Coil memory caches. Picking an image runs in a fixed order:
 * openImagePicker builds the EasyImage instance, then requestPermission either calls back at once
 * or asks the system and keeps the listener. onRequestPermissionsResult later hands that kept
 * listener the outcome.
 */
package com.lanrelin.nookslist.presentation.view.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders

import coil.Coil

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.PermissionGranted
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.main.MainViewModel
import com.lanrelin.nookslist.presentation.view.other.image_viewer.ImageViewerActivity

import pl.aprilapps.easyphotopicker.EasyImage

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mContext: Context
    lateinit var mActivity: Activity

    var mDialog: AlertDialog? = null
    var mLastClickTime: Long = 0
    var easyImage: EasyImage? = null
    lateinit var storage: AppStorage
    /**
     * Request code that ties the permission request to its result; results arriving with any other
     * code are ignored in onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSION = 7712
    /**
     * Listener kept between requestPermissions and its result; it is set only when a request is
     * actually sent.
     */
    private var permissionGranted: PermissionGranted? = null

    lateinit var mMainViewModel: MainViewModel

    /**
     * Subclasses must call super.onCreate before touching mMainViewModel or storage, since both
     * are lateinit and would throw if read earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mContext = this
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        storage = AppStorage(this)
    }

    /**
     * Dismissing here keeps the dialog from staying attached to a window that is no longer shown.
     */
    override fun onStop() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
        super.onStop()
    }

    override fun onDestroy() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
        Glide.get(this).clearMemory()
        Coil.imageLoader(this).clearMemory()
        super.onDestroy()
    }

    /**
     * With isClear, the target starts as the root of a fresh task and the old task's activities
     * are dropped; with isFinish, this activity finishes right after starting the target.
     */
    open fun open(target: Class<*>, isFinish: Boolean = false, isClear: Boolean = false) {
        val intent = Intent(mActivity, target)
        this.also {
            if (isClear) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        if (isFinish) {
            finish()
        }
    }

    open fun openForResult(target: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(mActivity, target), requestCode)
    }

    /**
     * A null name opens nothing; otherwise the viewer receives a one-element list under the
     * "images" extra.
     */
    open fun openImageViewer(
        fileName: String?
    ) {
        if (fileName != null) {
            val intent = Intent(mActivity, ImageViewerActivity::class.java)
            val arrayList = ArrayList<String>()
            arrayList.add(fileName)
            intent.putStringArrayListExtra(
                "images",
                arrayList
            )
            startActivity(intent)
        }
    }

    /**
     * False maps to GONE, so the hidden view also gives up its layout space.
     */
    fun View.isVisibleWhen(flag: Boolean) {
        this.visibility = if (flag) {
            View.VISIBLE;
        } else {
            View.GONE
        }
    }

    /**
     * Built lazily and only once, for single picks that are not copied to the public gallery.
     */
    private fun initEasyImage() {
        if (easyImage == null) {
            easyImage = EasyImage.Builder(mActivity)
                .setCopyImagesToPublicGalleryFolder(false)
                .allowMultiple(false)
                .build()
        }
    }

    fun openImagePicker() {
        // Runs before the permission check so easyImage already exists when the callback fires,
        // even when that callback runs at once.
        initEasyImage()

        requestPermission(object : PermissionGranted {
            override fun onGranted(isGranted: Boolean) {
                if (isGranted) easyImage?.openChooser(mActivity)
            }
        })
    }

    /**
     * Only permissions still denied are requested. With read, write and camera all granted, the
     * listener runs immediately and no system dialog appears.
     */
    private fun requestPermission(
        permissionGranted: PermissionGranted
    ) {
        val permissions = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        val denied = ArrayList<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    mActivity,
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                denied.add(permission)
            }
        }
        if (denied.size > 0) {
            ActivityCompat.requestPermissions(
                mActivity,
                denied.toArray(arrayOfNulls<String>(0)),
                REQUEST_PERMISSION
            )
            this.permissionGranted = permissionGranted
        } else {
            // everything is already granted: use the listener's default argument
            permissionGranted.onGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Walks results in order and stops at the first denial; return@run leaves only the loop,
        // so the listener still receives false.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request returns empty arrays, which grant nothing.
        var isGranted = grantResults.isNotEmpty()
        if (requestCode == REQUEST_PERMISSION) {
            run {
                for (i in permissions.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // If the system would still show its rationale, the user is asked to allow
                        // the permission; otherwise, after "don't ask again", the user is pointed
                        // to the settings.
                        val str =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(
                                    permissions[i]
                                )
                            ) {
                                R.string.toast_permission_required
                            } else {
                                R.string.toast_permission_settings
                            }
                        Toaster.show(applicationContext, str)
                        isGranted = false
                        return@run
                    }
                }
            }
            permissionGranted?.onGranted(isGranted)
        }
    }
}
