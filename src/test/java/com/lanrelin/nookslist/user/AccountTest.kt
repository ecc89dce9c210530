/*
 * Runs the account screens end to end under Robolectric: log-in, sign-up, password mail, the leave
 * link and the reset screen, through the helpers of UserTestBase. Accounts are made beforehand
 * with newAccount and fresh addresses from unique, and results are checked in the toasts, in the
 * uid held in storage and in the server profile read with profileOf. Two tests swap UserRepository
 * for one whose signUp fails, to check the error path. Sign-up and reset also check that data
 * saved under one uid moves to or is removed from the account.
 */
package com.lanrelin.nookslist.user

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user.FindPasswordActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user.ResetActivity
import com.lanrelin.nookslist.presentation.view.user.SignUpActivity
import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.data.repository.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException

/** Log in, sign up, find password, leave and reset, through the screens and the auth stand-in. */
class AccountTest : UserTestBase() {

    /**
     * Logged out, the Items tab's right-top button opens LoginActivity.
     */
    private fun loginFromItemsTab(): LoginActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(tab(main, 0).findViewById<View>(R.id.btn_right_top))
        return follow(main, LoginActivity::class.java)
    }

    @Test
    fun logsInAndReopensMainLoggedIn() {
        val email = unique("login")
        val uid = newAccount(email, "password1")
        val login = loginFromItemsTab()

        // An unknown address gives email-not-found before any password check.
        type(login, R.id.et_email, "nobody-$email")
        type(login, R.id.et_password, "password1")
        click(login, R.id.btn_login)
        assertEquals(string(R.string.error_email_not_found), toast())

        // an empty password is refused before sign-in starts: the error, and the loading dialog gone
        type(login, R.id.et_password, "")
        click(login, R.id.btn_login)
        // An empty password fails with error code 19503, and the loading dialog is dismissed
        // rather than left up.
        assertEquals("${string(R.string.error_unknown)} (19503)", toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Surrounding spaces are dropped: the account is found, as the wrong-password error shows
        // instead of email-not-found.
        type(login, R.id.et_email, " $email ")
        type(login, R.id.et_password, "password2")
        click(login, R.id.btn_login)
        assertEquals(string(R.string.error_wrong_password), toast())

        type(login, R.id.et_password, "password1")
        // The keyboard's Done action submits like the login button.
        login.findViewById<EditText>(R.id.et_password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertTrue(login.isFinishing)
        assertEquals(uid, storage.getString("uid"))
        val items = tab(follow(login, MainActivity::class.java), 0)
        // Logged in, the Items tab swaps the login button for the profile icon.
        assertEquals(View.VISIBLE, items.findViewById<View>(R.id.iv_right_top).visibility)
        assertEquals(View.GONE, items.findViewById<View>(R.id.btn_right_top).visibility)
        assertTrue(leavesBy(LoginActivity::class.java, R.id.btn_close))
    }

    @Test
    fun signUpCarriesTheDeviceDataToTheNewAccount() {
        val login = loginFromItemsTab()
        click(login, R.id.tv_sign_up)
        val signUp = follow(login, SignUpActivity::class.java)
        // The anonymous device uid that owns data before sign-up.
        val deviceId = storage.uid
        // Data saved under the device uid, to be found under the new account.
        RetrofitService.api.wishVillager(deviceId, "Bob", 1).blockingGet()

        val email = unique("signup")
        type(signUp, R.id.et_email, email)
        type(signUp, R.id.et_password, "password1")
        type(signUp, R.id.et_confirm_password, "password1")
        click(signUp, R.id.btn_sign_up)
        waitUntil { signUp.isFinishing }

        assertEquals(string(R.string.toast_completed), toast())
        val uid = storage.getString("uid")!!
        // Sign-up stores a new uid, not the device one.
        assertNotEquals(deviceId, uid)
        // Signing in with the same address returns the stored uid, so storage holds the account's
        // own uid.
        assertEquals(uid, FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "password1").result!!.user!!.uid)
        assertEquals(listOf("Bob"), profileOf(uid).wishVillagers.map { it.name })
    }

    @Test
    fun signUpChecksEachFieldAndTakesARestoreCode() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Fills every field and submits; the toast it returns is the first check that failed.
        fun submit(email: String, password: String, confirm: String, code: String): String? {
            type(signUp, R.id.et_email, email)
            type(signUp, R.id.et_password, password)
            type(signUp, R.id.et_confirm_password, confirm)
            type(signUp, R.id.et_restore_code, code)
            click(signUp, R.id.btn_sign_up)
            return toast()
        }
        val taken = unique("taken")
        newAccount(taken, "password1")

        // Each case fixes the previous fault, so the order of the checks is pinned: form, length,
        // confirmation, restore code, address, duplicate.
        assertEquals(string(R.string.error_input_form), submit("ab", "password1", "password1", ""))
        assertEquals(string(R.string.error_password_length), submit("abc@mail.example", "1234567", "1234567", ""))
        assertEquals(string(R.string.error_password_confirm_not_match), submit("abc@mail.example", "password1", "password2", ""))
        // A 9-character restore code is refused; the code built below is 10, the length of an
        // anonymous uid.
        assertEquals(string(R.string.toast_invalid_restore_code), submit("abc@mail.example", "password1", "password1", "123456789"))
        assertEquals(string(R.string.error_invalid_email), submit("not an e-mail", "password1", "password1", ""))
        assertEquals(string(R.string.error_duplicate_email), submit(taken, "password1", "password1", ""))
        // No failed attempt finishes the screen or stores a uid.
        assertTrue(!signUp.isFinishing && storage.getString("uid") == null)

        // A restore code names another device's anonymous uid: its data goes to the new account.
        val code = "R" + System.nanoTime().toString().takeLast(9)
        RetrofitService.api.wishVillager(code, "Goldie", 1).blockingGet()
        submit(unique("restore"), "password1", "password1", code)
        waitUntil { signUp.isFinishing }
        assertEquals(listOf("Goldie"), profileOf(storage.getString("uid")!!).wishVillagers.map { it.name })
        assertTrue(leavesBy(SignUpActivity::class.java, R.id.btn_back))
    }

    @Test
    fun aSignUpTheServerDoesNotRecordShowsTheErrorAndStays() {
        // Delegates everything to the real repository except signUp, which fails as if the
        // connection dropped.
        replace<UserRepository>(object : UserRepository by UserRepositoryImpl() {
            override suspend fun signUp(uid: String, restoreCode: String, versionCode: Int) = throw IOException("connection lost")
        })
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        type(signUp, R.id.et_email, unique("unrecorded"))
        type(signUp, R.id.et_password, "password1")
        type(signUp, R.id.et_confirm_password, "password1")
        click(signUp, R.id.btn_sign_up)
        waitUntil { toast() != null }
        // A failed server call shows error code 19500, and the screen stays open for another try.
        assertEquals("${string(R.string.error_unknown)} (19500)", toast())
        assertFalse(signUp.isFinishing)
    }

    @Test
    fun findPasswordSendsTheMailToAKnownAddressAndCloses() {
        val email = unique("forgot")
        newAccount(email, "password1")
        val login = loginFromItemsTab()
        click(login, R.id.tv_find_password)
        val find = follow(login, FindPasswordActivity::class.java)

        // Blank spaces count as empty: the same 19503 error as an empty password, with the loading
        // dialog gone.
        type(find, R.id.et_email, "  ")
        click(find, R.id.btn_send)
        assertEquals("${string(R.string.error_unknown)} (19503)", toast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        type(find, R.id.et_email, "nobody-$email")
        click(find, R.id.btn_send)
        assertEquals(string(R.string.error_email_not_found), toast())
        assertTrue(!find.isFinishing)

        type(find, R.id.et_email, email)
        click(find, R.id.btn_send)
        assertEquals(string(R.string.toast_email_sent), toast())
        // The screen closes on a delay after the mail is sent, so the main looper is run forward 2
        // seconds.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(find.isFinishing)
        assertTrue(leavesBy(FindPasswordActivity::class.java, R.id.btn_close))
    }

    @Test
    fun leaveOpensItsPageInTheBrowser() {
        val login = loginFromItemsTab()
        // The leave row only opens a web page with ACTION_VIEW.
        click(login, R.id.tv_leave)
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.example/leave", intent.dataString)
    }

    @Test
    fun resetFromTheMoreTabChecksTheAccountThenClearsItsData() {
        val email = unique("reset")
        val uid = newAccount(email, "password1")
        // Logged in as this account, so the More tab shows the reset row.
        storage.put("uid", uid)
        RetrofitService.api.wishVillager(uid, "Bob", 1).blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, R.id.btn_tab_more)
        click(tab(main, 4).findViewById<View>(R.id.cl_reset))
        val reset = follow(main, ResetActivity::class.java)
        // Fills the form and submits; with confirm, it also accepts the confirmation dialog and
        // waits for the result toast.
        fun submit(email: String, password: String, confirm: Boolean = false): String? {
            type(reset, R.id.et_email, email)
            type(reset, R.id.et_password, password)
            click(reset, R.id.btn_submit)
            if (confirm) {
                click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
                waitUntil { toast() != null }
            }
            return toast()
        }

        // The form and length checks run before any dialog, so no confirm is needed here.
        assertEquals(string(R.string.error_input_form), submit("ab", "1234567"))
        assertEquals(string(R.string.error_password_length), submit(email, "1234567"))
        // A wrong password is refused with error_403 and the saved villager is kept.
        assertEquals(string(R.string.error_403), submit(email, "password2", true))
        assertEquals(1, profileOf(uid).wishVillagers.size)

        // The right password clears the account's data and closes the screen.
        assertEquals(string(R.string.toast_completed), submit(email, "password1", true))
        assertTrue(reset.isFinishing)
        assertEquals(0, profileOf(uid).wishVillagers.size)
        assertTrue(leavesBy(ResetActivity::class.java, R.id.btn_back))
    }
}
