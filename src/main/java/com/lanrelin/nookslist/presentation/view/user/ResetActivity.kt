/*
 * Resets an account: the user enters an email and password, confirms in a dialog, and the view
 * model's reset call starts. Its LoadingState stream then drives a loading dialog, a completion
 * toast that closes the screen, or an error toast. One mDialog reference holds first the confirm
 * dialog and then the loading dialog, so each step dismisses what it holds before the next dialog
 * replaces it.
 */
package com.lanrelin.nookslist.presentation.view.user

import android.os.Bundle

import androidx.lifecycle.Observer

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_reset.*
import kotlinx.android.synthetic.main.include_action_bar_title.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetActivity : BaseActivity() {

    private val userViewModel : UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the listeners are attached because btn_back and btn_submit are
        // looked up in this layout.
        setContentView(R.layout.activity_reset)
        setClickListeners()
        subscribeObservers()
    }

    private fun setClickListeners() {
        btn_back.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener { submit() }
    }

    private fun subscribeObservers() {
        userViewModel.reset.observe(this, Observer {
            when(it.status) {
                LoadingState.Status.LOADING -> {
                    mDialog = DialogManager.getInstance().createLoadingDialog(mContext)
                    mDialog?.show()
                }
                LoadingState.Status.SUCCESS -> {
                    mDialog?.dismiss()
                    Toaster.show(applicationContext, R.string.toast_completed)
                    finish()
                }
                LoadingState.Status.FAILED -> {
                    mDialog?.dismiss()
                    // A null throwable, or any code other than 403, falls through to the
                    // invalid-account message.
                    if (it.throwable?.code == 403) {
                        Toaster.show(applicationContext, R.string.error_403)
                    } else {
                        Toaster.show(applicationContext, R.string.error_invalid_account)
                    }
                }
            }
        })
    }

    private fun submit() {
        val email = et_email.text.toString().trim()
        val password = et_password.text.toString().trim()

        if(isValid(email, password)) {
            mDialog = DialogManager.getInstance().createConfirmDialog(this, getString(R.string.dialog_confirm_reset), object:
                DialogClick<Int> {
                override fun onDialogClick(result: Int) {
                    // Dismiss comes first because mDialog still points at the confirm dialog here.
                    // Once reset reports LOADING, the observer overwrites mDialog with the loading
                    // dialog, and the confirm dialog could no longer be reached.
                    mDialog?.dismiss()
                    userViewModel.reset(email, password)
                }
            })

            mDialog?.show()
        }

    }

    private fun isValid(email: String, password: String): Boolean {
        var result = true
        // Both fields need at least 3 characters, and then the password needs at least 8. For
        // example, the email "ab" gives the input-form toast, while a 7-character password with a
        // valid email gives the length toast.
        if(email.length < 3 || password.length < 3) {
            Toaster.show(mContext, R.string.error_input_form)
            result = false
        } else if(password.length < 8) {
            Toaster.show(mContext, R.string.error_password_length)
            result = false
        }

        return result
    }
}
