/*
 * Drives the Creatures tab end to end. Each test opens MainActivity, switches to the tab and waits
 * for the first page from the stub server. It then taps, scrolls and reads views, and checks the
 * server's stored state through the repositories. Screens opened for a result are built from the
 * intent MainActivity fired, and their result is handed back by hand. Profiles and completions go
 * under a random uid per test instance, so one test's changes don't show up in another's list.
 */
package com.lanrelin.nookslist.creature

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.repository.CreatureRepositoryImpl
import com.lanrelin.nookslist.data.repository.UserProfileRepositoryImpl
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.Moment
import com.lanrelin.nookslist.presentation.view.creature.CreatureAdapter
import com.lanrelin.nookslist.presentation.view.creature.CreatureDetailActivity
import com.lanrelin.nookslist.presentation.view.creature.CreatureFilterActivity
import com.lanrelin.nookslist.presentation.view.creature.CreatureFragment
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar
import java.util.UUID

/** The Creatures tab's jobs, from MainActivity's tab through the screens it opens, against the replacement server. */
class CreatureJobsTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var fragment: CreatureFragment
    /**
     * These are getters rather than stored values, so each read goes through the fragment's
     * current view.
     */
    private val list get() = fragment.requireView().findViewById<RecyclerView>(R.id.rv_creature)
    private val adapter get() = list.adapter as CreatureAdapter
    /**
     * Names in adapter order. The header is not in adapter.list, so a name's row sits one position
     * after its index here.
     */
    private val names get() = adapter.list.map { it.name }
    private val header get() = row(0)
    /**
     * A random suffix per test instance keeps this test's profile and completions apart on the
     * server, which lives for the whole JVM.
     */
    private val me = "creatures-" + UUID.randomUUID().toString().take(8)

    private fun openTab(uid: String? = null) {
        // The uid is stored before MainActivity starts. Without one, the tests read whatever uid
        // AppStorage already holds.
        uid?.let { AppStorage(context).put("uid", it) }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_tab_creature).performClick()
        // The tab switch goes through the fragment manager, so the test waits for the fragment to
        // be resumed before reading its view.
        waitUntil { main.supportFragmentManager.fragments.any { it is CreatureFragment && it.isResumed } }
        fragment = main.supportFragmentManager.fragments.filterIsInstance<CreatureFragment>().first()
        // The first page arrives from the server on another thread, and until then the list is
        // empty.
        waitUntil { adapter.list.isNotEmpty() }
    }

    /** The view at an adapter position (0 the header), or of the row of the creature named so. */
    private fun row(at: Any): View {
        // A name maps to its index plus one, which skips the header. An unknown name gives -1 + 1
        // = 0, the header itself.
        val position = if (at is Int) at else names.indexOf(at as String) + 1
        // Scrolling first makes RecyclerView lay out and bind the row, because an off-screen
        // position has no view holder.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Direct children only, in layout order.
     */
    private val ViewGroup.children get() = (0 until childCount).map { getChildAt(it) }

    private fun tap(screen: Activity, id: Int) = tap(screen.window.decorView, id)

    /** A tap on the view (or its child of that id), past the screens' one-second double-tap guard. */
    private fun tap(view: View, id: Int = 0) {
        // Two seconds clears a one-second window even when this helper tapped only an instant
        // before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        (if (id == 0) view else view.findViewById<View>(id)).performClick()
        // Runs the tap's handlers, and anything they post such as ButterKnife's re-enabling,
        // before the test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Taps a view inside the latest dialog's custom layout, found by id.
     */
    private fun dialogButton(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id))

    /**
     * Picks an entry of the latest AlertDialog's list by position. The index is also passed as the
     * row id of the click.
     */
    private fun chooseInDialog(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(index), index, index.toLong()) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> opened(type: Class<T>): Pair<T, Intent> {
        // Takes the newest activity MainActivity started for a result. The returned intent is what
        // receiveResult later uses to match the request.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get() to intent
    }

    /**
     * Reads the creature for a uid straight from the server, bypassing the screens. The test fails
     * if the response has no body or no object.
     */
    private fun serverCreature(uid: String, name: String): Creature =
        runBlocking { CreatureRepositoryImpl().getCreatureDetail(uid, name) }.body()!!.`object`!!

    /** The seconds from now to the given local time next year, as the app's timeDelta. */
    private fun deltaTo(month: Int, day: Int, hour: Int, minute: Int): Long {
        // Next year keeps the target in the future whatever today's date is. Month is 1-based here
        // and converted for Calendar.
        val at = Calendar.getInstance().apply { set(get(Calendar.YEAR) + 1, month - 1, day, hour, minute, 0) }
        // Both sides are cut to whole seconds before subtracting. A target one day ahead gives
        // about 86400.
        return at.timeInMillis / 1000 - System.currentTimeMillis() / 1000
    }

    /**
     * Writes location and timeDelta under this test's uid on the server. The hemisphere and time
     * checks later in the tests depend on this profile.
     */
    private fun profile(location: Int, timeDelta: Long) =
        runBlocking { UserProfileRepositoryImpl().updateUserProfile(me, User(location = location, timeDelta = timeDelta)) }

    @Test
    fun browsePagesToTheEndRefreshesAndGoesToTop() {
        openTab()
        // The first page holds 30 rows, while the header counts all 32 on the server, so two rows
        // remain for page 2.
        assertEquals(30, adapter.list.size)
        assertEquals(context.getString(R.string.count_total).format("32"), header.findViewById<TextView>(R.id.tv_count_total).text)

        // Reaching position 30, near the end, makes the list request the next page.
        list.scrollToPosition(30)
        waitUntil { adapter.list.size == 32 }
        // Once the last two rows are in, page reads -1.
        assertEquals(-1, adapter.searchOption.page)
        tap(fragment.requireView(), R.id.btn_top)
        waitUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }

        // completed elsewhere, then pulled down: the list reloads from page 1 with the server's state
        runBlocking { CreatureRepositoryImpl().toggleComplete(AppStorage(context).uid, "koi") }
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener private, so reflection fetches the fragment's
        // listener to fire a refresh without a drag gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
                as SwipeRefreshLayout.OnRefreshListener
        refresh.onRefresh()
        // One page of 30 with the spinner stopped means the reload from page 1 has finished.
        waitUntil { adapter.list.size == 30 && !swipe.isRefreshing }
        // Koi was toggled directly on the server, so its check can only come from the reload.
        assertTrue(adapter.list.single { it.name == "koi" }.isCompleted)
        assertEquals(listOf("koi"), adapter.list.filter { it.isCompleted }.map { it.name })

        // pulled while the end's page 2 is on its way: page 1 again, not page 2 alone
        list.scrollBy(0, 1 shl 20)
        // This refresh fires while the next-page request is still out, so both requests are in
        // flight at once.
        refresh.onRefresh()
        waitUntil { !adapter.isLoading && !swipe.isRefreshing }
        assertEquals(30, adapter.list.size)
        assertEquals(2, adapter.searchOption.page)
    }

    @Test
    fun searchSortsAndTheLogoClearsTheKeyword() {
        // a saved sort the header can't name falls back to the first order and direction
        AppStorage(context).put("creature_filter", CreatureSearchOption(order = 9, direction = 9))
        openTab()
        // The time widget stays hidden under this filter. The filter test shows it appearing once
        // a chosen time is applied.
        assertEquals(View.GONE, header.findViewById<View>(R.id.cl_time_widget).visibility)
        assertEquals(context.getString(R.string.creature_order0), header.findViewById<TextView>(R.id.tv_order).text)
        assertEquals(context.getString(R.string.direction0), header.findViewById<TextView>(R.id.tv_direction).text)
        assertEquals(0, adapter.searchOption.direction)

        // Types the keyword, then simulates the keyboard's search key.
        header.findViewById<EditText>(R.id.et_search).run {
            setText("잉어")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The keyword matches exactly two creatures, with koi first.
        waitUntil { names == listOf("koi", "carp") }
        tap(fragment.requireView(), R.id.ic_logo)
        waitUntil { adapter.list.size == 30 }
        assertEquals("", header.findViewById<EditText>(R.id.et_search).text.toString())

        tap(header, R.id.ll_filter_order)
        // Option 1 of the order dialog puts ant first. The wait checks both size and head so it
        // knows the reload is done.
        chooseInDialog(1)
        waitUntil { adapter.list.size == 30 && names.first() == "ant" }
        tap(header, R.id.ll_filter_direction)
        chooseInDialog(1)
        // Direction 1 puts a sell of 8000 first. The next line checks that the whole page runs
        // from high sell to low.
        waitUntil { adapter.list.size == 30 && adapter.list.first().sell == 8000 }
        assertEquals(adapter.list.map { it.sell }.sortedDescending(), adapter.list.map { it.sell })
        assertEquals(context.getString(R.string.creature_order1), header.findViewById<TextView>(R.id.tv_order).text)
        assertEquals(context.getString(R.string.direction1), header.findViewById<TextView>(R.id.tv_direction).text)
    }

    @Test
    fun filterByTypeCompletionHemisphereAndChosenTimeReloadsTheList() {
        // January 15 at 21:30 next year, as seconds from now.
        val myTime = deltaTo(1, 15, 21, 30)
        profile(1, myTime)
        // Octopus is completed under this uid before the tab opens, so the not-completed filter
        // has to drop it.
        runBlocking { CreatureRepositoryImpl().toggleComplete(me, "octopus") }
        openTab(me)
        // Unticks the checkbox with the given label in the first row of the type container.
        val untick = { filter: Activity, type: String ->
            filter.findViewById<LinearLayout>(R.id.ll_type_container).run {
                (getChildAt(0) as LinearLayout).children.filterIsInstance<CheckBox>().first { it.text == type }.isChecked = false
            }
        }
        // edits left with the back arrow change nothing
        tap(header, R.id.ll_filter_filter)
        // The result of this screen is never handed back, so only the back arrow's effect is
        // tested.
        val (cancelled, _) = opened(CreatureFilterActivity::class.java)
        untick(cancelled, "물고기")
        tap(cancelled, R.id.btn_back)
        assertTrue(cancelled.isFinishing)
        // The logo tap reloads the list, so koi still being listed shows the cancelled edits were
        // not kept.
        tap(fragment.requireView(), R.id.ic_logo)
        waitUntil { adapter.list.size == 30 }
        assertTrue("koi" in names)

        tap(header, R.id.ll_filter_filter)
        val (filter, intent) = opened(CreatureFilterActivity::class.java)
        // no banner loads: Apply stays at the bottom, under the options
        filter.findViewById<View>(R.id.btn_apply).run { assertEquals((parent as View).height, bottom) }
        // The asserts below show ant and tarantula gone once this label is unticked.
        untick(filter, "곤충")
        tap(filter, R.id.rb_completed_2)
        tap(filter, R.id.rb_location_1)
        tap(filter, R.id.rb_time_delta_manual)
        val etDate = filter.findViewById<EditText>(R.id.et_date)
        // The button is tapped again on every pass until the date field shows the profile's date,
        // because the profile arrives from the server asynchronously.
        waitUntil {
            tap(filter, R.id.btn_load_my_time)
            etDate.text.toString() == Moment.getFormattedTime(Moment.getUnixTime(myTime), "yyyy/MM/dd")
        }
        tap(filter, R.id.et_time)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // Sets 12:30 on the picker, then confirms with its positive button.
            updateTime(12, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tap(filter, R.id.btn_apply)
        assertTrue(filter.isFinishing)
        // Hands the filter's result to MainActivity under the original request. The list changes
        // below only after this.
        shadowOf(main).receiveResult(intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        // south, January 12:30, fish and sea creatures not yet completed
        waitUntil { "sea urchin" in names }
        assertTrue("pale chub" in names)
        assertFalse(names.any { it in listOf("koi", "octopus", "oyster", "ant", "tarantula") })
        assertEquals(adapter.maxSize, adapter.list.size)
        val time = { header.findViewById<TextView>(R.id.tv_time) }
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.cl_time_widget).visibility)
        assertEquals(context.getString(R.string.my_profile_location_south), header.findViewById<TextView>(R.id.tv_location).text)
        // Only the tens digit of the minute is fixed, because the clock may have moved on from
        // 12:30 when it is read.
        assertTrue(time().text.startsWith("12:3"))
        // the header clock ticks on its own, keeping the text typed into the search box
        header.findViewById<EditText>(R.id.et_search).setText("나비")
        // Blanking the text lets the wait see the next tick write the time again.
        time().text = ""
        // Fifteen seconds, longer than the default, leaves room for at least one tick.
        waitUntil(15000) { time().text.startsWith("12:3") }
        assertEquals("나비", header.findViewById<EditText>(R.id.et_search).text.toString())
    }

    @Test
    fun toggleCompletionFromTheRowAndFromTheDetail() {
        openTab()
        val uid = AppStorage(context).uid
        // The row's check icon toggles completion. The server is polled until it agrees.
        tap(row("koi"), R.id.iv_check)
        waitUntil { serverCreature(uid, "koi").isCompleted }
        // A different uid on the same server stays unchecked, so completions are kept per user.
        assertFalse(serverCreature("$uid-other", "koi").isCompleted)
        // the double-tap guard is the detail's only: a check within the second still counts
        tap(row("ant"), R.id.iv_check)
        // Clicked without advancing the clock, right after the previous tap.
        row("snail").findViewById<View>(R.id.iv_check).performClick()
        waitUntil { serverCreature(uid, "ant").isCompleted && serverCreature(uid, "snail").isCompleted }

        tap(row("koi"))
        val (detail, intent) = opened(CreatureDetailActivity::class.java)
        val infoRows = detail.findViewById<LinearLayout>(R.id.ll_detail_info_container)
        waitUntil { infoRows.childCount > 0 }
        // Inside the detail, the same toggle reverses the check made from the row.
        tap(detail, R.id.iv_check)
        waitUntil { !serverCreature(uid, "koi").isCompleted }
        tap(detail, R.id.btn_back)
        assertTrue(detail.isFinishing)
        // Handing the detail's result back is what updates the list's koi entry.
        shadowOf(main).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertFalse(adapter.list.single { it.name == "koi" }.isCompleted)
    }

    @Test
    fun checkAllAsksToLogInThenCompletesEveryRowAndResets() {
        openTab()
        tap(header, R.id.ll_check_all)
        // While not logged in, btn_1 leads to LoginActivity instead of checking anything.
        dialogButton(R.id.btn_1)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A stored uid is enough for the second attempt to go through.
        AppStorage(context).put("uid", me)
        tap(header, R.id.ll_check_all)
        dialogButton(R.id.btn_1)
        waitUntil { adapter.list.size == 30 && adapter.list.all { it.isCompleted } }
        // A non-empty uid on the server's copy of the last row shows the check reached the server.
        assertFalse(serverCreature(me, adapter.list.last().name!!).uid.isNullOrEmpty())

        tap(header, R.id.ll_check_all)
        // btn_2, then the confirming AlertDialog, clears every completion.
        dialogButton(R.id.btn_2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { adapter.list.size == 30 && adapter.list.none { it.isCompleted } }
    }

    @Test
    fun detailShowsTheCreatureItsMonthsAndAvailabilityForMyHemisphereAndTime() {
        // January in the south: the urchin is about, though not in the north
        profile(1, deltaTo(1, 15, 12, 0))
        openTab(me)
        tap(row("sea urchin"))
        val (detail, _) = opened(CreatureDetailActivity::class.java)
        val available = detail.findViewById<TextView>(R.id.tv_available)
        waitUntil { available.text.isNotEmpty() && detail.findViewById<LinearLayout>(R.id.ll_detail_info_container).childCount > 0 }
        assertEquals(context.getString(R.string.creature_available), available.text)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_realtime).visibility)
        assertEquals(context.getString(R.string.my_profile_location_south), detail.findViewById<TextView>(R.id.tv_location).text)
        assertEquals("성게", detail.findViewById<TextView>(R.id.tv_name_ko).text)
        detail.findViewById<TextView>(R.id.tv_color_1).run { assertEquals("Purple" to View.VISIBLE, text.toString() to visibility) }

        // size, where, shadow, speed and unlock count; no weather
        val info = detail.findViewById<LinearLayout>(R.id.ll_detail_info_container)
        // Five rows in fixed order, checked by their content text only.
        assertEquals(listOf("1x1", "바닷속", "작음", "느림", "0"), info.children.map { it.findViewById<TextView>(R.id.tv_content).text.toString() })

        val north = detail.findViewById<RecyclerView>(R.id.rv_north_time)
        val south = detail.findViewById<RecyclerView>(R.id.rv_south_time)
        // One cell per month in each hemisphere's calendar.
        assertEquals(12, north.adapter!!.itemCount)
        // Before any month is chosen, the time text reads a dash.
        assertEquals("-", detail.findViewById<TextView>(R.id.tv_north_time).text)
        // Tapping the seventh month cell (position 6) in the north fills both hemispheres' time
        // texts with the same value.
        tap(north.findViewHolderForAdapterPosition(6)!!.itemView, R.id.tv_month)
        assertEquals("하루 종일", detail.findViewById<TextView>(R.id.tv_north_time).text)
        assertEquals("하루 종일", detail.findViewById<TextView>(R.id.tv_south_time).text)
        // Tapping that month in the south sets the south text back to a dash.
        tap(south.findViewHolderForAdapterPosition(6)!!.itemView, R.id.tv_month)
        assertEquals("-", detail.findViewById<TextView>(R.id.tv_south_time).text)
        screenshot(detail, "creature_detail")
    }
}
