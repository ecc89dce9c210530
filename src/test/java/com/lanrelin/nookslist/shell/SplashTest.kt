/*
 * Runs SplashActivity's update check against FirebaseRemoteConfig values set by the test, with the
 * app at version 1.0.0. The remote version and a fetch-failure switch are static, so every test
 * clears them afterwards. The helper starts the splash, waits until it either finishes or shows
 * the update dialog, and follows it into MainActivity when it finishes. A skipped update stores
 * the remote version in AppStorage, and the next start compares against it and asks nothing.
 */
package com.lanrelin.nookslist.shell

import android.content.Intent
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.other.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The update check at start, against the remote config stand-in (the app's version is 1.0.0). */
class SplashTest : AppTest() {
    /**
     * serverValues and failFetch are static and outlive a test, so they are reset after each one.
     */
    @After
    fun resetRemoteConfig() {
        FirebaseRemoteConfig.serverValues.clear()
        FirebaseRemoteConfig.failFetch = false
    }

    /** Starts the splash and, when it goes on, follows it into MainActivity. */
    private fun splash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Either way out ends the wait: finishing means it went on, a showing dialog means it
        // asks.
        waitUntil { splash.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        if (splash.isFinishing) follow(splash, MainActivity::class.java)
        return splash
    }

    @Test
    fun aNewerVersionAsksToUpdateAndSkipStoresItAndGoesOn() {
        // 1.2.0 is newer than the app's 1.0.0, so the dialog must show.
        FirebaseRemoteConfig.serverValues["force_update_version"] = "1.2.0"
        val splash = splash()
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(splash.isFinishing)

        // Update opens the store page but leaves the dialog up and the splash running.
        dialog.findViewById<View>(R.id.btn_update).performClick()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.lanrelin.nookslist", store.dataString)
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)

        // Skip closes the dialog, stores the remote version and goes on.
        dialog.findViewById<View>(R.id.btn_skip).performClick()
        waitUntil { splash.isFinishing }
        assertFalse(dialog.isShowing)
        assertEquals("1.2.0", AppStorage(context).getString("force_update_version"))
        follow(splash, MainActivity::class.java)

        // Asked once: the stored version is not older than the remote one.
        ShadowDialog.reset()
        // 1.2.0 stored against 1.2.0 remote is not newer, so the second start goes straight on.
        assertTrue(splash().isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun goesStraightOnWhenNoUpdateIsNeededOrTheFetchFails() {
        // Equal, older and empty remote values all go on; the value is the assert message, so a
        // failure names it.
        for (version in listOf("1.0.0", "0.9.9", "")) {
            FirebaseRemoteConfig.serverValues["force_update_version"] = version
            assertTrue(version, splash().isFinishing)
        }
        FirebaseRemoteConfig.serverValues["force_update_version"] = "9.0.0"
        // 9.0.0 would ask, but a failed fetch goes on with no dialog and stores nothing.
        FirebaseRemoteConfig.failFetch = true
        assertTrue(splash().isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(AppStorage(context).getString("force_update_version"))
    }
}
