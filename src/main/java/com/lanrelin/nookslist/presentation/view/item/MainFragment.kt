/*
 * Provides a shared base for fragments with a top-right login button and icon, plus a drawer
 * dialog. On each resume the fragment shows either the login button or the icon, depending on
 * whether the user is logged in. The dialog offers one choice, which opens the completion screen.
 * When an AdLoader is given, that screen opens only after the interstitial callback.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.widget.ImageView

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Util.Companion.isVisibleWhen
import com.lanrelin.nookslist.presentation.view.base.BaseFragment
import com.lanrelin.nookslist.presentation.view.completion_graph.CompletionActivity

abstract class MainFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()
        // requireView throws when the fragment has no view, so the lookups run only while the
        // fragment is added.
        if (isAdded) {
            requireView().findViewById<BoldTextView>(R.id.btn_right_top).visibility =
                isVisibleWhen(storage.isLoggedIn().not())
            requireView().findViewById<ImageView>(R.id.iv_right_top).visibility =
                isVisibleWhen(storage.isLoggedIn())
            requireView().findViewById<BoldTextView>(R.id.btn_right_top).text = getString(R.string.login)
        }
    }

    fun showDrawerDialog(adLoader: AdLoader? = null) {
        mDialog = DialogManager.getInstance().createNChoiceDialog(
            mContext,
            arrayOf(getString(R.string.tab_completion)),
            object : DialogClick<Any?> {
                override fun onDialogClick(data: Any?) {
                    // The dialog passes the id of the clicked button as a Number.
                    val id = (data as Number).toInt()
                    mDialog?.dismiss()
                    if (id == R.id.btn_1) {
                        // Without an ad loader open directly, otherwise after the interstitial
                        adLoader ?: open(CompletionActivity::class.java)
                        adLoader?.showInterstitial(20, object : AdLoader.AdCallback {
                            override fun onNext() {
                                open(CompletionActivity::class.java)
                            }
                        })
                    }
                }
            })
        // The dialog is kept in mDialog, so the click handler above can dismiss it.
        mDialog?.show()
    }
}
