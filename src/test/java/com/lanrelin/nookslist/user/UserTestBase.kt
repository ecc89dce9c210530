/*
 * Shared helpers for the account and profile Robolectric tests, built on AppTest's context. Input
 * goes through type and click. click clears recorded toasts before clicking and drains the main
 * looper after, so toast() reports only what that one click showed. Accounts are created through
 * FirebaseAuth, and profiles are read back through RetrofitService with the uid and
 * Util.hashUid(uid), so a test can compare the screen with what the server holds. tab finds a
 * main-screen fragment by its class's simple name from TABS.
 */
package com.lanrelin.nookslist.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.Util
import kotlinx.coroutines.runBlocking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** What the account and profile tests share: typing, clicking, toasts, accounts and server reads. */
abstract class UserTestBase : AppTest() {
    /**
     * A new AppStorage over the test context on every read, so each use sees whatever the app has
     * stored by then.
     */
    val storage get() = AppStorage(context)

    fun unique(name: String) = "$name-${UUID.randomUUID().toString().take(8)}@mail.example"

    /** An account in the Firebase Auth stand-in, as another device would have made it; its uid. */
    fun newAccount(email: String, password: String): String =
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).result!!.user!!.uid

    /**
     * Runs the main-looper tasks that are due now without moving the clock, unlike the 100 ms step
     * in VillagerAppTest.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Clicks and runs what the click posts; toasts before it are forgotten. */
    fun click(view: View) {
        // Without this reset, toast() could return a toast left by an earlier step.
        ShadowToast.reset()
        view.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /** A fresh [type] screen left by its close or back button [id]. */
    fun leavesBy(type: Class<out Activity>, id: Int) =
        Robolectric.buildActivity(type).setup().get().also { click(it, id) }.isFinishing

    /** The text of the last custom toast (Toaster puts it in view_custom_toast's tv_message). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun string(id: Int) = context.getString(id)

    /** The view of the main tab at [page]. */
    fun tab(main: FragmentActivity, page: Int): View =
        main.supportFragmentManager.fragments.first { it.isAdded && it.javaClass.simpleName == TABS[page] }.requireView()

    /** Koin hands the app [repository] in place of its own, e.g. one whose calls fail as a lost connection does. */
    inline fun <reified T : Any> replace(repository: T) = loadKoinModules(module(override = true) { single { repository } })

    /** The server's profile of [uid], read the way MyProfileActivity reads it. */
    fun profileOf(uid: String): UserProfile =
        runBlocking { RetrofitService.api.getUserProfile(uid, Util.hashUid(uid), "") }.body()!!.`object`

    companion object {
        /**
         * The order matters: tab(main, page) reads TABS[page], so page 1 means VillagerFragment
         * and any page past 4 throws.
         */
        val TABS = listOf("ItemsFragment", "VillagerFragment", "CreatureFragment", "DreamIslandFragment", "MoreFragment")
    }
}
