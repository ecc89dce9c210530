/*
 * Shared base for the app's fragments. onAttach fills the context fields, a MainViewModel and an
 * AppStorage. onDestroyView dismisses the dialog and releases ButterKnife bindings, while
 * navigation helpers start activities from the host.
 */
package com.lanrelin.nookslist.presentation.view.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import butterknife.Unbinder

import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.main.MainViewModel

abstract class BaseFragment : Fragment() {

    open lateinit var mContext: Context
    open lateinit var mActivity: Activity

    var mLastClickTime: Long = 0
    open var unbinder: Unbinder? = null
    var mDialog: AlertDialog? = null
    var mIsVisible: Boolean = false
    open lateinit var storage: AppStorage
    open lateinit var mMainViewModel: MainViewModel

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, so it is a separate instance
     * from the host activity's mMainViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity as Activity
        mContext = context
        mMainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        storage = AppStorage(context)
    }

    /**
     * The view goes away before the fragment does, so the dialog and the view bindings are
     * released here rather than in onDestroy.
     */
    override fun onDestroyView() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }

        if (unbinder != null) {
            unbinder!!.unbind()
        }
        super.onDestroyView()
    }

    /**
     * mIsVisible follows the menu visibility the host sets, for example when a pager switches
     * pages.
     */
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        mIsVisible = visible
    }

    /**
     * isFinish finishes the host activity, not the fragment; with no host attached, nothing is
     * finished.
     */
    open fun open(target: Class<*>, isFinish: Boolean = false, isClear: Boolean = false) {
        val intent = Intent(activity, target)
        this.also {
            if (isClear) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
        if (isFinish) {
            activity?.finish()
        }
    }

    open fun openForResult(target: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(activity, target), requestCode)
    }

    fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

}
