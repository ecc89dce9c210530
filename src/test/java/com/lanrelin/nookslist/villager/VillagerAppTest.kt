/*
 * Drives MainActivity's Villagers tab through Robolectric and reads the server directly to compare
 * it with what the screen shows. openTab must run first: it builds and sets up the activity
 * controller, switches to the tab and waits for the first load, and every other view getter goes
 * through controller. The getters look their views up again on each access, so they follow the
 * list as it rebinds. Rows are reached through row, which scrolls them into view. Taps go through
 * tap, so the screens' one-second tap guard never swallows them.
 */
package com.lanrelin.nookslist.villager

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.villager.VillagerAdapter
import com.lanrelin.nookslist.presentation.view.villager.VillagerFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Villagers tab as a user reaches it, and the replacement server as a uid sees it. */
abstract class VillagerAppTest : AppTest() {
    lateinit var controller: ActivityController<MainActivity>
    val main get() = controller.get()
    /** The tab's own view (the other tabs hold the same ids). */
    val tab: View get() = main.supportFragmentManager.fragments.first { it is VillagerFragment }.requireView()
    val list get() = tab.findViewById<RecyclerView>(R.id.rv_villager)
    val adapter get() = list.adapter as VillagerAdapter

    fun openTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.findViewById<View>(R.id.btn_tab_villager).performClick()
        waitLoaded()
    }

    /** Waits until the tab's request is answered (the loading bar hides) and the rows are drawn. */
    fun waitLoaded() {
        // Loading is over once ll_loading is GONE; the idle after it lets the adapter's new rows
        // get laid out.
        waitUntil { tab.findViewById<View>(R.id.ll_loading).visibility == View.GONE }
        idle()
    }

    /**
     * Advances the main looper's clock by 100 ms and runs what falls due, so short posted delays
     * also fire.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The villagers the list holds, in order. */
    fun names() = adapter.list.map { it.name!! }

    fun villager(name: String): Villager = adapter.list.first { it.name == name }

    /** The row of [name], scrolled into view. */
    fun row(name: String): View {
        // Adapter position 0 is the header row that VillagerListTest's header() reads, so list
        // index i sits at position i + 1; a villager at index 4 is at position 5.
        val position = adapter.list.indexOfFirst { it.name == name } + 1
        list.scrollToPosition(position)
        idle()
        // Throws if the row was still not laid out after the scroll and idle.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The colour filter the app sets for a tint of [color]. */
    fun tint(color: Int) = PorterDuffColorFilter(context.getColor(color), PorterDuff.Mode.SRC_ATOP)

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** A tap a second after the last one (the screens ignore taps within a second). */
    fun tap(view: View) {
        // Two seconds on the clock put this tap well past the one-second guard of the previous
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    /** Picks [index] in the choice list of the dialog on screen, then presses its confirm button if it has one. */
    fun choose(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        // A plain item list closes on the click, so the confirm button is pressed only for a
        // choice dialog that stays open.
        if (dialog.isShowing) dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        idle()
    }

    /** The labels of the choice dialog on screen. */
    fun choices(): List<String> {
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
        return (0 until items.count).map { items.getItem(it).toString() }
    }

    /**
     * Read from storage on every access, so a uid stored partway through a test is picked up.
     */
    val uid: String get() = AppStorage(context).uid

    /** The server's copy of [name] as [uid] sees it. */
    fun detailOf(name: String, uid: String = this.uid): Villager = RetrofitService.api.getVillagerDetail(uid, name, 1).blockingGet().`object`

    /**
     * The code of this uid's reason for name: -1 once unmarked, and 1 to 6 when marked, as the
     * tests check it.
     */
    fun myReason(name: String) = RetrofitService.api.getReasonGraph(uid, name, 1).blockingGet().`object`.myReason
}
