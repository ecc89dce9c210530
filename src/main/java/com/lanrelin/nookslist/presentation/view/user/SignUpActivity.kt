/*
 * Registers a new account in two stages. First the email and password are created with Firebase
 * Authentication; then the new user's uid and a restore code go to the view model's signUp, whose
 * LoadingState result closes the screen or shows an error. A loading dialog in mDialog stays up
 * across both stages, and the observer dismisses it once signUp reports back. Field checks,
 * including the password confirmation and the restore-code length, must pass before Firebase is
 * called.
 */
package com.lanrelin.nookslist.presentation.view.user

import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

import kotlinx.android.synthetic.main.activity_sign_up.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpActivity : BaseActivity() {

    private val userViewModel: UserViewModel by viewModel()

    @BindView(R.id.et_email) lateinit var etEmail : EditText
    @BindView(R.id.et_password) lateinit var etPassword : EditText
    @BindView(R.id.et_confirm_password) lateinit var etConfirmPassword : EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        // bind must come after setContentView and before any use of etEmail, etPassword or
        // etConfirmPassword, because reading those lateinit fields before they are bound throws.
        ButterKnife.bind(this)
        subscribeObservers()
    }

    private fun subscribeObservers() {
        // LOADING is not handled because the loading dialog is shown before the Firebase call.
        // SUCCESS closes the screen; FAILED shows the error and stays.
        userViewModel.signUp.observe(this, Observer {
            when(it.status) {
                LoadingState.Status.SUCCESS -> {
                    mDialog?.dismiss()
                    Toaster.show(applicationContext, R.string.toast_completed)
                    finish()
                }
                LoadingState.Status.FAILED -> {
                    mDialog?.dismiss()
                    // When the failure carries no code, 19500 is passed instead.
                    Toaster.show(applicationContext, R.string.error_unknown, it.throwable?.code ?: 19500)
                }
            }

        })
    }

    @OnClick(R.id.btn_back, R.id.btn_sign_up)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_sign_up -> {
                val email = etEmail.text.toString().trim()
                val password = etPassword.text.toString().trim()

                if (isValid(email, password)) {
                    mDialog = DialogManager.getInstance().createLoadingDialog(this)
                    mDialog?.show()

                    //create user
                    val auth = FirebaseAuth.getInstance()
                    auth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener {
                            // The same dialog is dismissed and, on success, shown again at once,
                            // so it stays up while signUp runs; the observer dismisses it later.
                            mDialog?.dismiss()

                            if (it.isSuccessful) {
                                mDialog?.show()
                                val user = it.result?.user
                                // run takes the created user as its receiver, so this.uid is the
                                // Firebase uid. A null user skips the block and shows the error
                                // toast with 19502.
                                user?.run {
                                    val code = et_restore_code.text.toString().trim()

                                    // An empty restore code falls back to storage.uid, which is
                                    // read before the put below stores the new uid under "uid". A
                                    // code the user typed is passed as it is.
                                    val restoreCode = if(code.isEmpty()) {
                                        storage.uid
                                    } else code

                                    storage.put<String>("uid", this.uid)
                                    userViewModel.signUp(this.uid, restoreCode)

                                } ?: Toaster.show(mContext, R.string.error_unknown, 19502)
                            } else {
                                // Firebase failures are mapped by exception type. Bad credentials
                                // give the invalid-email message, an existing account gives the
                                // duplicate-email message, and anything else gives the generic
                                // error with 19503.
                                if (it.exception is FirebaseAuthInvalidCredentialsException) {
                                    Toaster.show(mContext, R.string.error_invalid_email)
                                } else if (it.exception is FirebaseAuthUserCollisionException) {
                                    Toaster.show(mContext, R.string.error_duplicate_email)
                                } else {
                                    Toaster.show(mContext, R.string.error_unknown, 19503)
                                }
                            }
                        }
                }

            }
        }
    }

    private fun isValid(email: String, password: String) : Boolean {
        val password2 = etConfirmPassword.text.toString().trim()
        val restoreCode = et_restore_code.text.toString().trim()

        // The checks run in order and only the first failure's toast is shown. The restore code
        // may be empty or exactly 10 characters, so a 9-character code is rejected. The password
        // and its confirmation are compared after trimming.
        return if(email.length < 3 || password.length < 3) {
            Toaster.show(applicationContext, R.string.error_input_form)
            false
        } else if(password.length < 8) {
            Toaster.show(applicationContext, R.string.error_password_length)
            false
        } else if(!password.equals(password2)) {
            Toaster.show(applicationContext, R.string.error_password_confirm_not_match)
            false
        } else if(restoreCode.isEmpty() || restoreCode.length == 10) {
            true
        } else {
            Toaster.show(applicationContext, R.string.toast_invalid_restore_code)
            false
        }
    }
}
