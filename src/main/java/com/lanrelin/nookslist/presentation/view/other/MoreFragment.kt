/*
 * Builds the "more" screen with its settings, app info and account actions. onViewCreated fills
 * the views once: the version label, the push switch and an optional flash message. It then wires
 * the click handlers. onResume re-reads storage every time the screen comes back, so rows that
 * depend on purchase and login state stay current. The push switch keeps the stored "push" flag
 * and the Firebase "app" topic subscription in step, while storage.isLoggedIn() decides whether
 * the temporary uid row or the reset row is shown.
 */
package com.lanrelin.nookslist.presentation.view.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.resource.util.VersionHelper
import com.lanrelin.nookslist.presentation.view.base.BaseFragment
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user.ResetActivity
import com.google.firebase.messaging.FirebaseMessaging

class MoreFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(): MoreFragment {
            return MoreFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_more, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView(), which only works once onCreateView has returned a view,
        // so they run here rather than in onCreate; init runs first so the switch's initial state
        // is set before any listener exists.
        init()
        setClickListeners()
    }

    private fun init() {
        requireView().findViewById<ImageView>(R.id.btn_back).visibility = View.GONE
        requireView().findViewById<BoldTextView>(R.id.tv_version).text = String.format(getString(R.string.version), VersionHelper.getVersion(mContext))
        // When no "push" value has been stored yet the switch starts checked, so push counts as on
        // by default; setting it before the listener below is attached keeps this initial value
        // from writing storage or touching the topic.
        requireView().findViewById<Switch>(R.id.sw_push).isChecked = storage.getBoolean("push") ?: true
        requireView().findViewById<Switch>(R.id.sw_push).setOnCheckedChangeListener { buttonView, isChecked ->
            storage.put("push", isChecked)
            // Subscribing or unsubscribing on every toggle keeps the "app" topic subscription
            // matching the saved flag.
            if(isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("app")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("app")
            }
        }
        // The flash message view keeps its layout visibility unless a non-empty string arrives, so
        // an empty response leaves the screen unchanged.
        mMainViewModel.getFlashMessage(object : SingleResponse<String>() {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                t?.let {
                    if(it.isNotEmpty()) {
                        requireView().findViewById<RegularTextView>(R.id.tv_flash_message).text = it
                        requireView().findViewById<RegularTextView>(R.id.tv_flash_message).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.ll_restore_code).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            // Copies the same storage.uid that onResume shows in tv_temp_uid.
            Util.copyToClipboard(mContext, storage.uid)
            Toaster.show(mContext, R.string.toast_copied)
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_reset).setOnClickListener { open(ResetActivity::class.java) }
        requireView().findViewById<ConstraintLayout>(R.id.cl_web).setOnClickListener { openBrowser("http://homepage.example") }
        requireView().findViewById<ConstraintLayout>(R.id.cl_purchase).setOnClickListener {
            // Purchasing is delegated to the host activity; if the host is not a MainActivity the
            // cast throws, the exception is only printed, and the tap does nothing.
            try {
                (mActivity as MainActivity).purchase()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_feedback).setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links,
            // with the subject prefilled.
            val email = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","developer@mail.example", null))
            email.putExtra(Intent.EXTRA_SUBJECT, "[너굴리스트] 개발자의 우편함")
            startActivity(Intent.createChooser(email, "개발자의 우편"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume rather than init so changes to the purchased or login state made while
        // another screen was in front show up on return; a missing "purchased" flag counts as not
        // purchased, so the purchase row is visible.
        requireView().findViewById<ConstraintLayout>(R.id.cl_purchase).visibility = Util.isVisibleWhen(!(storage.getBoolean("purchased") ?: false))
        // The temporary uid row and the reset row use opposite login conditions, so exactly one of
        // them is visible.
        requireView().findViewById<LinearLayout>(R.id.ll_temp_uid).visibility = Util.isVisibleWhen(!storage.isLoggedIn())
        requireView().findViewById<BoldTextView>(R.id.tv_temp_uid).text = storage.uid
        requireView().findViewById<ConstraintLayout>(R.id.cl_reset).visibility = Util.isVisibleWhen(storage.isLoggedIn())
    }
}
