/*
 * Exercises MainActivity's tab bar, its back dialog, the More tab's rows, the purchase flow and
 * the ad entry points under Robolectric. Tab and view ids are built from names with getIdentifier,
 * so the list of tab names must match the layout ids. The purchase test grants the product through
 * BillingClient.grantForTest and then clears the static owned set, because that set lives for the
 * whole JVM and would leak into other tests. AppStorage is reopened on the test context to read
 * what the screens saved.
 */
package com.lanrelin.nookslist.shell

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.other.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity's tabs and back, the More tab, the purchase row and the ads. */
class MainTest : AppTest() {
    /**
     * Listed in pager order: a tab's index here is the page it must select.
     */
    private val tabs = listOf("items", "villager", "creature", "dream_island", "more")

    private fun main(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Finds btn_tab_<name>; a name with no matching id gives 0 and the lookup fails.
     */
    private fun MainActivity.tab(name: String) {
        findViewById<View>(resources.getIdentifier("btn_tab_$name", "id", packageName)).performClick()
        waitUntil { true }
    }

    private fun color(id: Int) = context.getColor(id)

    /**
     * Reads the message from the app's custom toast layout; null when no toast has been shown.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    @Test
    fun tabButtonsSwitchThePagerAndRecolourTheTabsAndBackAsksBeforeClosing() {
        val main = main().get()
        val pager = main.findViewById<ViewPager>(R.id.pager)
        // Walking from the last tab to the first makes every click move the pager away from its
        // starting page 0, so each assertion proves a real switch.
        for ((i, tab) in tabs.withIndex().reversed()) {
            main.tab(tab)
            assertEquals(i, pager.currentItem)
            for (other in tabs) {
                val on = other == tab
                val tv = main.findViewById<TextView>(main.resources.getIdentifier("tv_$other", "id", main.packageName))
                val iv = main.findViewById<ImageView>(main.resources.getIdentifier("iv_$other", "id", main.packageName))
                // Only the selected tab gets the dark text colour and the accent tint; every other
                // tab must be back to grey.
                assertEquals(color(if (on) R.color.a222222 else R.color.a999999), tv.currentTextColor)
                assertEquals(PorterDuffColorFilter(color(if (on) R.color.ee586d else R.color.a999999), PorterDuff.Mode.SRC_ATOP), iv.colorFilter)
            }
        }

        // Back does not close at once: it asks with dialog_close_app, and only the positive button
        // finishes the activity.
        main.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.dialog_close_app), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { true }
        assertFalse(main.isFinishing)
        main.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.isFinishing }
    }

    @Test
    fun moreTabShowsFlashMessagePushRestoreCodeLinksAndVersion() {
        val main = main().get()
        main.tab("more")
        val flash = main.findViewById<TextView>(R.id.tv_flash_message)
        // The flash message appears after an asynchronous load.
        waitUntil { flash.visibility == View.VISIBLE }
        assertTrue(flash.text.isNotEmpty())
        assertEquals("버전 1.0.0", main.findViewById<TextView>(R.id.tv_version).text.toString())
        val more = main.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()
        // The back button is hidden when MoreFragment sits inside MainActivity as a tab.
        assertEquals(View.GONE, more.findViewById<View>(R.id.btn_back).visibility)

        // Push: on by default (MainActivity subscribed), then off and on again, kept in storage.
        val push = main.findViewById<Switch>(R.id.sw_push)
        assertTrue(push.isChecked)
        // MainActivity subscribed the app topic at start, which is why the switch starts checked.
        assertTrue("app" in FirebaseMessaging.getSubscribedTopics())
        push.performClick()
        assertFalse("app" in FirebaseMessaging.getSubscribedTopics())
        // Each toggle both changes the topic subscription and stores the choice under push.
        assertEquals(false, AppStorage(context).getBoolean("push"))
        push.performClick()
        assertTrue("app" in FirebaseMessaging.getSubscribedTopics())
        assertEquals(true, AppStorage(context).getBoolean("push"))

        // Logged out: the restore code row shows the uid and copies it; the reset row is hidden.
        val uid = AppStorage(context).uid
        // The anonymous uid used as a restore code is 10 characters long.
        assertEquals(10, uid.length)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_temp_uid).visibility)
        assertEquals(uid, main.findViewById<TextView>(R.id.tv_temp_uid).text.toString())
        // Without a login there is no account to reset, so the reset row stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_reset).visibility)
        main.findViewById<View>(R.id.ll_restore_code).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(uid, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.toast_copied), lastToast())

        main.findViewById<View>(R.id.cl_web).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The web row opens the homepage with ACTION_VIEW.
        assertEquals("http://homepage.example", web.dataString)

        main.findViewById<View>(R.id.cl_feedback).performClick()
        @Suppress("DEPRECATION")
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("developer@mail.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun purchaseStaysUnpaidUntilTheBillingStandInGrantsIt() {
        // The controller is kept so the activity can be paused and resumed, which is when the row
        // is shown again.
        val controller = main()
        val main = controller.get()
        main.tab("more")
        val row = main.findViewById<View>(R.id.cl_purchase)
        assertEquals(View.VISIBLE, row.visibility)

        // A click alone buys nothing: nothing is stored, the row stays and no toast appears.
        row.performClick()
        controller.pause().resume()
        assertNull(AppStorage(context).getBoolean("purchased"))
        assertEquals(View.VISIBLE, row.visibility)
        assertNull(lastToast())

        try {
            // Granting remove_ads stores purchased, shows the completion toast, and after a resume
            // the row is hidden.
            BillingClient.grantForTest("remove_ads")
            assertEquals(true, AppStorage(context).getBoolean("purchased"))
            assertEquals(main.getString(R.string.toast_purchase_complete), lastToast())
            controller.pause().resume()
            assertEquals(View.GONE, row.visibility)
        } finally {
            // The stand-in keeps owned purchases for the whole JVM: take this one back.
            (BillingClient::class.java.getDeclaredField("owned").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
            // Destroyed here so no listener of this activity outlives the test.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun bannersHideAndEveryInterstitialGoesOn() {
        val main = main().get()
        // Both the banner container and the ad view are hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.banner_container).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.adView).visibility)

        var next = 0
        // Counts how often an ad path lets the app go on.
        val callback = object : AdLoader.AdCallback {
            override fun onNext() {
                next++
            }
        }
        // At 0 % and at 100 % both interstitial paths must still call onNext, so 2 percents times
        // 2 paths gives 4.
        for (percent in listOf(0, 100)) {
            main.showInterstitial(percent, callback)
            AdLoader(main).showFanInterstitial(percent, callback)
        }
        waitUntil { true }
        // Exactly 4 means each call went on once, never twice.
        assertEquals(4, next)
    }
}
