/*
 * Drives the screens the Items tab opens, using helpers inherited from ItemTest. openTab builds
 * MainActivity and waits for its first page, header and row find views in the list, started builds
 * the activity MainActivity asked for, and returnResult hands that screen's result back to
 * MainActivity. Each test taps real views and then waits with waitUntil for loads or toasts before
 * it asserts on adapter state, shared preferences or the clipboard. Signing in only writes a uid
 * into the "app_storage" preferences, so logIn must run before the screens that read it are built.
 */
package com.lanrelin.nookslist.item

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.Item
import com.google.gson.Gson
import com.lanrelin.nookslist.presentation.view.item.CheckActivity
import com.lanrelin.nookslist.presentation.view.item.ItemFilterActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The screens the Items tab opens: filter, detail and the category check. */
class ItemScreensTest : ItemTest() {
    /**
     * Flattens a view tree depth-first, with the root first and then each child's subtree in child
     * order; a view that is not a ViewGroup yields just itself, so lookups by text or title reach
     * nested rows without knowing the layout.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Returns the first CheckBox under root whose text equals label; first throws
     * NoSuchElementException when no box matches, so where boxes arrive later the tests wait for
     * them before calling this.
     */
    private fun box(root: View, label: String) = views(root).first { it is CheckBox && it.text == label } as CheckBox

    /** The content of the info row titled [title] on the detail screen. */
    private fun info(detail: android.app.Activity, title: String): TextView {
        // findViewById also matches the view itself and returns null when a view has no tv_title,
        // so views without a title are skipped and the first view whose title reads title is taken
        // as the row.
        val row = views(detail.findViewById(R.id.ll_detail_info_container)).first { it.findViewById<TextView>(R.id.tv_title)?.text == title }
        return row.findViewById(R.id.tv_content)
    }

    @Test
    fun theFilterScreenReturnsTypesSourcesAndRadiosAndTheListReloadsFiltered() {
        openTab()
        header(R.id.ll_filter_filter).performClick()
        // started throws an AssertionError unless the next screen started for a result is
        // ItemFilterActivity; the intent is kept so the result can be routed back later.
        val (filter, intent) = started(main, ItemFilterActivity::class.java)
        val types = filter.findViewById<View>(R.id.ll_type_container)
        val sources = filter.findViewById<View>(R.id.ll_source_container)
        // The option boxes are filled after the screen starts, so wait until the 가구 box is shown
        // ticked before tapping anything.
        waitUntil { box(types, "가구").isChecked }
        // no banner loads: Apply stays at the bottom, under the options
        filter.findViewById<View>(R.id.btn_apply).run { assertEquals((parent as View).height, bottom) }
        // The filter screen caches the type list it loaded under itemTypeList in "app_storage";
        // the check screen test later seeds this same key.
        assertTrue(context.getSharedPreferences("app_storage", 0).getString("itemTypeList", "")!!.contains("가구"))

        // The order of taps matters here: 전체 comes first and then a single option, in both groups,
        // and the assertions below expect exactly one type and one source to be sent.
        box(types, "전체").performClick()
        box(types, "가구").performClick()
        box(sources, "전체").performClick()
        box(sources, "너굴상점").performClick()
        filter.findViewById<View>(R.id.rb_diy2).performClick()
        // The screen drops taps within a second of the clock's start (a device's clock runs since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Apply sends the chosen options back as the result and finishes the screen.
        filter.findViewById<View>(R.id.btn_apply).performClick()
        assertTrue(filter.isFinishing)

        // returnResult delivers the filter's result to MainActivity, and reload waits until the
        // list it triggers has loaded.
        reload { returnResult(main, intent, filter) }
        assertEquals(listOf("Rattan bed"), names())
        // The 가구 box comes back as type 1, the 너굴상점 box as source 15 and rb_diy2 as diy 2, which
        // is what the adapter's search option holds after the reload.
        assertEquals(listOf(1), adapter.searchOption.filter.types)
        assertEquals(listOf(15), adapter.searchOption.filter.sources)
        assertEquals(2, adapter.searchOption.filter.diy)
    }

    @Test
    fun theDetailShowsVariationsReformsAndInfoRowsCopiesTheOriginalTitleAndReturnsTheItem() {
        openTab()
        // detail is a var so the same name can hold the second detail screen opened further down.
        var detail = openDetail("Wooden chair").first
        val grid = detail.findViewById<RecyclerView>(R.id.rv_item)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("Beige", detail.findViewById<TextView>(R.id.tv_color1).text)
        // Tapping the variation at position 1 switches the colour shown above the grid from Beige
        // to Brown.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rl_image_container).performClick()
        assertEquals("Brown", detail.findViewById<TextView>(R.id.tv_color1).text)
        assertEquals("가구", detail.findViewById<TextView>(R.id.tv_type).text)
        assertEquals("1x1", info(detail, "크기").text)
        // No uid is stored in this test, so the detail screen hides the check-all button.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_check_all).visibility)
        // The tab at index 1 shows the reform section and hides the default one.
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_reform).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_default).visibility)
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_reform).adapter!!.itemCount)
        detail.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(detail.isFinishing)
        // Back finishes the screen with the item as JSON under "item"; Gson parses it back to
        // check that the same item is returned.
        assertEquals("Wooden chair", Gson().fromJson(shadowOf(detail).resultIntent.getStringExtra("item"), Item::class.java).name)

        detail = openDetail("Famous painting").first
        // Tapping an info row's content copies its text to the clipboard and shows the
        // toast_copied toast.
        info(detail, "원제").performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Mona Lisa", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(context.getString(R.string.toast_copied), toast())
        info(detail, "원작자").performClick()
        assertEquals("Leonardo da Vinci", clipboard.primaryClip!!.getItemAt(0).text)
        // This item has no reforms, so the reform empty state is shown.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_reform_empty_state).visibility)
    }

    @Test
    fun variationsAreCollectedOneByOneOrAllAtOnceWhenLoggedIn() {
        // The uid is stored before openTab so the main and detail screens both read it.
        logIn()
        openTab()
        val (detail, intent) = openDetail("Wooden chair")
        val grid = detail.findViewById<RecyclerView>(R.id.rv_item)
        // Ticks the variation at position 0. The wait taps the logo on every poll, so the list is
        // fetched again until the server reports one collected variation.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_completed).performClick()
        waitUntil { logo(); item("Wooden chair").currentCount == 1 }

        // Check-all ticks every variation; the completion toast marks the end of the request.
        detail.findViewById<View>(R.id.btn_check_all).performClick()
        waitUntil { toast() == context.getString(R.string.toast_completed) }
        assertTrue((0..2).all { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_completed).isChecked })
        detail.findViewById<View>(R.id.btn_back).performClick()
        returnResult(main, intent, detail)
        // Once the detail's result is handed back the row shows 3/3 straight away, and the logo
        // reload after it confirms the same count and percentage on the server.
        assertEquals("3/3", text(row("Wooden chair"), R.id.tv_percentage))
        logo()
        assertEquals(3, item("Wooden chair").currentCount)
        assertEquals(100, item("Wooden chair").percentage)
    }

    @Test
    fun theCheckDialogChecksAndUnchecksATypeAndResetsCompletion() {
        openTab()
        header(R.id.ll_check_all).performClick()
        dialog().findViewById<View>(R.id.btn_1)!!.performClick()
        // With no uid stored, the dialog's first button opens LoginActivity instead of the check
        // screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        logIn()
        header(R.id.ll_check_all).performClick()
        dialog().findViewById<View>(R.id.btn_1)!!.performClick()
        val check = follow(main, CheckActivity::class.java)
        val types = check.findViewById<View>(R.id.ll_type_container)
        // The type boxes load after the screen starts, so wait for the 모자 box, because box would
        // throw if it were missing.
        waitUntil { views(types).any { it is CheckBox && it.text == "모자" } }
        box(types, "모자").performClick()
        // Apply marks every item of the ticked type done; after a logo reload Straw hat shows a
        // count of 1.
        check.findViewById<View>(R.id.btn_check_apply).performClick()
        waitUntil { toast() == context.getString(R.string.toast_completed) }
        logo()
        assertEquals(1, item("Straw hat").currentCount)

        // Uncheck-apply resets the same type, which brings Straw hat back to 0.
        check.findViewById<View>(R.id.btn_uncheck_apply).performClick()
        waitUntil { logo(); item("Straw hat").currentCount == 0 }
        check.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(check.isFinishing)

        // The row's check button completes all three variations of Wooden chair.
        row("Wooden chair").findViewById<View>(R.id.iv_check).performClick()
        waitUntil { logo(); item("Wooden chair").currentCount == 3 }
        header(R.id.ll_check_all).performClick()
        dialog().findViewById<View>(R.id.btn_2)!!.performClick()
        // The previous completion toast is cleared here so the wait below cannot pass on that
        // older toast.
        ShadowToast.reset()
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait also covers the list reload, because item reads adapter.list and would fail on
        // an empty or half-loaded list.
        waitUntil { toast() == context.getString(R.string.toast_completed) && !adapter.isLoading && adapter.list.isNotEmpty() }
        // Confirming the reset brings the completed item back to 0.
        assertEquals(0, item("Wooden chair").currentCount)
    }

    @Test
    fun theCheckScreenAsksForACategoryAndShowsTheServersMessageOnARefusal() {
        logIn()
        // Seeds the cached type list with one entry of type 99; the check screen builds its boxes
        // from this cache, so no MainActivity is needed.
        context.getSharedPreferences("app_storage", 0).edit().putString("itemTypeList", """[{"name":"없는 종류","type":99}]""").commit()
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        // With nothing ticked, apply does not send a request and only shows toast_select_category.
        check.findViewById<View>(R.id.btn_check_apply).performClick()
        assertEquals(context.getString(R.string.toast_select_category), toast())

        shadowOf(Looper.getMainLooper()).idle() // the bound buttons take the next tap once the looper has run
        box(check.findViewById(R.id.ll_type_container), "없는 종류").performClick()
        check.findViewById<View>(R.id.btn_check_apply).performClick()
        // The server's refusal message for the category is shown as the toast text, exactly as
        // received.
        waitUntil { toast() == "이 카테고리에는 아이템이 없습니다." }
    }
}
