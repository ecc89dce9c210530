/*
 * Checks that a cold start from SplashActivity lands on the first pager page, lists stub-server
 * items, and renders a screenshot.
 */
package com.lanrelin.nookslist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.other.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The start command: from the launcher to MainActivity's Items tab, with the server's items. */
class AppStartTest : AppTest() {
    @Test
    fun startsFromSplashIntoTheItemsTabWithTheServersItems() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash must finish before follow reads the activity it started.
        waitUntil { splash.isFinishing }
        val main = follow(splash, MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.rv_item)
        // Waits for at least two adapter positions, since position 1 is read below.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 }

        assertEquals(0, main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager).currentItem)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tv_name).text.isNotEmpty())
        screenshot(main, "main")
    }
}
