/*
 * Signs a user in with email and password, and links to sign-up, password recovery and an external
 * leave page. The login handler shows a loading dialog and starts the sign-in request. On
 * completion it either saves the signed-in user's uid under "uid" in storage and opens
 * MainActivity, or maps the failure to a toast. The done action on the password field clicks the
 * login button, so keyboard and tap both run the same handler.
 */
package com.lanrelin.nookslist.presentation.view.user

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.extension.openBrowser
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException

class LoginActivity : BaseActivity() {

    @BindView(R.id.et_email) lateinit var etEmail: EditText
    @BindView(R.id.et_password) lateinit var etPassword: EditText
    @BindView(R.id.btn_login) lateinit var btnLogin: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        ButterKnife.bind(this)
        // Only the password field's done action submits; other actions return false and keep the
        // default handling.
        etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, i: Int, key: KeyEvent?): Boolean {
                if(i == EditorInfo.IME_ACTION_DONE){
                    btnLogin.performClick()
                    return true
                }
                return false
            }
        })
    }

    @OnClick(R.id.tv_sign_up, R.id.tv_find_password, R.id.tv_leave, R.id.btn_login, R.id.btn_close)
    fun onClick(v: View) {
        when(v.id) {
            R.id.btn_close -> {
                onBackPressed()
            }
            R.id.btn_login -> {
                val email: String = etEmail.text.toString().trim()
                // The password is trimmed as well, so spaces typed at either end of it are not
                // sent.
                val password: String = etPassword.text.toString().trim()
                mDialog = DialogManager.getInstance().createLoadingDialog(this)
                mDialog?.show()
                // The outer catch covers a request that throws before any task is returned, for
                // example with empty fields. In that case the dialog is dismissed and the generic
                // error is shown.
                try {
                    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener { task ->
                            mDialog?.dismiss()
                            try {
                                if (task.isSuccessful) {
                                    // A successful task that has no user shows the generic error
                                    // with a different extra argument and does not navigate.
                                    task.result?.user?.let {
                                        storage.put("uid", it.uid)
                                        open(MainActivity::class.java, true, true)
                                    } ?: Toaster.show(mContext, R.string.error_unknown, 19502)
                                } else {
                                    // A failed task is rethrown so the catch below does all error
                                    // mapping; a missing exception becomes a plain Exception.
                                    throw task.exception ?: Exception()
                                }
                            } catch (e: Exception) {
                                // The mapping tests task.exception, not the caught e. An exception
                                // thrown on the success path, where task.exception is null,
                                // therefore lands in the generic branch.
                                task.exception.run {
                                    when{
                                        this is FirebaseAuthInvalidUserException -> {
                                            Toaster.show(mContext, R.string.error_email_not_found)
                                        }
                                        this is FirebaseAuthInvalidCredentialsException -> {
                                            Toaster.show(mContext, R.string.error_wrong_password)
                                        }
                                        else -> {
                                            Toaster.show(mContext, R.string.error_unknown, 19503)
                                        }
                                    }
                                }
                            }
                        }
                }catch (e: Exception){
                    mDialog?.dismiss()
                    Toaster.show(mContext, R.string.error_unknown, 19503)
                }
            }
            R.id.tv_leave -> {
                openBrowser("https://app.example/leave")
            }
            R.id.tv_find_password -> {
                // Recovery and sign-up are opened with open's default arguments, unlike the
                // flagged call used after a successful login.
                open(FindPasswordActivity::class.java)
            }
            R.id.tv_sign_up -> {
                open(SignUpActivity::class.java)
            }
        }
    }


}
