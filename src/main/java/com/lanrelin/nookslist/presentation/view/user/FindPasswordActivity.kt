/*
 * Lets a user request a password-reset email for an address typed into one field. Pressing the
 * keyboard's done action clicks the send button. Its handler shows a loading dialog, starts the
 * reset request and, once the request completes, dismisses the dialog and shows a toast for
 * success, an unknown address or any other failure. After a success the screen closes two seconds
 * later.
 */
package com.lanrelin.nookslist.presentation.view.user

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException

class FindPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_password)
        ButterKnife.bind(this)
        // Only the done action is consumed; other actions return false and keep the editor's
        // default handling.
        findViewById<RegularEditText>(R.id.et_email).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, key: KeyEvent?): Boolean {
                if(i == EditorInfo.IME_ACTION_DONE){
                    findViewById<BoldTextView>(R.id.btn_send).performClick()
                    return true
                }
                return false
            }
        })
    }

    @OnClick(R.id.btn_close, R.id.btn_send)
    fun onClick(v: View) {
        when(v.id) {
            R.id.btn_close -> {
                onBackPressed()
            }
            R.id.btn_send -> {
                // Trimming removes surrounding whitespace, so an address made only of spaces
                // becomes empty and goes down the error path noted below.
                val email: String = findViewById<RegularEditText>(R.id.et_email).text.toString().trim()
                // The dialog is stored in mDialog so both the early error path and the completion
                // listener can dismiss it.
                mDialog = DialogManager.getInstance().createLoadingDialog(this)
                mDialog?.show()
                // An empty address throws before any task starts; it gets the generic error, as on
                // the login screen.
                val reset = try {
                    FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                } catch (e: Exception) {
                    mDialog?.dismiss()
                    Toaster.show(mContext, R.string.error_unknown, 19503)
                    return
                }
                // The listener runs once the request finishes and dismisses the dialog on every
                // outcome before any toast appears.
                reset.addOnCompleteListener { task ->
                    mDialog?.dismiss()
                    if(task.isSuccessful){
                        Toaster.show(mContext, R.string.toast_email_sent)
                        // The delay leaves the success toast visible before finish; posting on the
                        // field ties the callback to a view of this screen.
                        findViewById<RegularEditText>(R.id.et_email).postDelayed({
                            finish()
                        }, 2000L)
                    }else{
                        // Only an invalid-user failure gets its own message; every other
                        // exception, including a null one, falls through to the generic error.
                        when(task.exception){
                            is FirebaseAuthInvalidUserException -> {
                                Toaster.show(mContext, R.string.error_email_not_found)
                            }
                            else -> {
                                Toaster.show(mContext, R.string.error_unknown, 19503)
                            }
                        }
                    }
                }
            }
        }
    }


}
