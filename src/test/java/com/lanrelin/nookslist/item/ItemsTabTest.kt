/*
 * Drives the Items tab's list in MainActivity: paging, refresh, search with suggestions, sort
 * dialogs, the favourite filter, row stars and checks, the layout switch and the search option
 * kept between screens. Each test calls openTab, reaches views through the header and row helpers,
 * and wraps every action that reloads the list in reload. Server-side effects are confirmed by
 * polling with waitUntil and tapping the logo on each pass until the refetched item agrees.
 * Reflection reaches the private swipe listener and suggestion popup so the tests can trigger them
 * without gestures.
 */
package com.lanrelin.nookslist.item

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView
import com.lanrelin.nookslist.presentation.view.item.ItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.ref.WeakReference

/** The jobs of the Items tab's list, header and rows, against the replacement server. */
class ItemsTabTest : ItemTest() {
    /**
     * The header binds again on every load, so the search box is fetched again on each call
     * instead of being cached.
     */
    private fun search() = header(R.id.et_search) as RegularAutoCompleteTextView

    private fun total() = (header(R.id.tv_count_total) as TextView).text.toString()

    @Test
    fun browsingLoadsPageByPageUntilTheTotalThenRefreshAndLogoReloadFromPageOne() {
        openTab()
        // The first page holds 30 rows and the count_total text reports 31 rows in all.
        assertEquals(30, adapter.list.size)
        assertEquals(context.getString(R.string.count_total).format("31"), total())

        // The end of the list asks for page 2; with every row shown, paging stops.
        list.scrollToPosition(adapter.itemCount - 1)
        waitUntil { adapter.list.size == 31 && !adapter.isLoading }
        assertEquals(-1, adapter.searchOption.page)
        list.scrollBy(0, -50)
        list.scrollBy(0, 50)
        assertFalse(adapter.isLoading)
        assertEquals(31, adapter.list.size)

        main.findViewById<View>(R.id.btn_top).performClick()
        waitUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }

        reload { search().setText("의자"); header(R.id.iv_search).performClick() }
        assertEquals(listOf("Wooden chair"), names())
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Reflection reads SwipeRefreshLayout's private mListener so onRefresh can be called
        // directly, as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        reload { (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // A refresh clears the keyword, loads page 1 again with 30 rows and stops the spinner.
        assertEquals("", adapter.searchOption.keyword)
        assertEquals(30, adapter.list.size)
        assertFalse(refresh.isRefreshing)

        reload { search().setText("의자"); header(R.id.iv_search).performClick() }
        logo()
        assertEquals("", adapter.searchOption.keyword)
        assertEquals(30, adapter.list.size)

        // pulled while the end's page 2 is on its way: page 1 again, not page 2 alone
        list.scrollBy(0, 1 shl 20)
        reload { (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        assertEquals(30, adapter.list.size)
        assertEquals(2, adapter.searchOption.page)
    }

    @Test
    fun searchSuggestsAndReloadsFromTheIconTheImeKeyAndAPickedSuggestion() {
        openTab()
        // the header binds again on each load; a keystroke still reports the keyword once
        logo()
        logo()
        var reports = 0
        // The app's own listener is kept and called from the wrapper, so suggestions still load.
        val fragmentsOwn = adapter.onKeywordChanged!!
        adapter.onKeywordChanged = object : ItemAdapter.OnKeywordChanged {
            override fun onChanged(etSearchRef: WeakReference<RegularAutoCompleteTextView>) {
                reports++
                fragmentsOwn.onChanged(etSearchRef)
            }
        }
        search().setText("셔츠")
        assertEquals(1, reports)
        // Suggestions arrive after the request; the two matches for 셔츠 fill the dropdown and open
        // the popup.
        waitUntil { search().adapter?.count == 2 }
        assertTrue(search().isPopupShowing)
        assertEquals(listOf("줄무늬 셔츠", "너굴 주식회사 알로하 셔츠"), (0..1).map { search().adapter.getItem(it) })

        // mPopup is AutoCompleteTextView's private popup; clicking its item 0 picks the first
        // suggestion as the keyword and reloads.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
        reload { (popup.get(search()) as ListPopupWindow).listView!!.performItemClick(null, 0, 0L) }
        assertEquals("줄무늬 셔츠", adapter.searchOption.keyword)
        assertEquals(listOf("Striped shirt"), names())

        // The IME search action reloads the same way the search icon does.
        reload { search().setText("라탄"); search().onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertEquals(listOf("Rattan bed"), names())

        // Spaces around the typed keyword are trimmed before it is sent, so "  hat " searches for
        // "hat".
        reload { search().setText("  hat "); header(R.id.iv_search).performClick() }
        assertEquals("hat", adapter.searchOption.keyword)
        assertEquals(listOf("Straw hat"), names())
    }

    @Test
    fun suggestionsArrivingAfterTheScreenWasRebuiltAreDropped() {
        openTab()
        // what the app fails with on the main thread reaches its uncaught-exception handler, which ends it
        val crashes = mutableListOf<Throwable>()
        // The current handler is saved so the finally block can put it back whether the wait
        // passes or throws.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Failures on the main thread are collected here instead of ending the test run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            search().setText("셔츠")
            // The screen is rebuilt while the suggestion request is still pending.
            controller.recreate()
            // Waits 1.5 seconds of wall-clock time so the pending suggestions can arrive after the
            // rebuild.
            val answered = System.currentTimeMillis() + 1500
            waitUntil { System.currentTimeMillis() > answered }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun orderAndDirectionDialogsReloadTheListSorted() {
        openTab()
        header(R.id.ll_filter_order).performClick()
        // The order dialog offers two choices; index 1 sorts by 판매가순 and the header label shows
        // it.
        assertEquals(listOf("이름순", "판매가순"), (0..1).map { dialog().listView.adapter.getItem(it).toString() })
        reload { dialog().listView.performItemClick(null, 1, 1L) }
        assertEquals("Nook Inc. aloha shirt", names().first())
        assertEquals("판매가순", (header(R.id.tv_order) as TextView).text)

        header(R.id.ll_filter_direction).performClick()
        // Direction index 1 is 내림차순, which puts Famous painting first.
        reload { dialog().listView.performItemClick(null, 1, 1L) }
        assertEquals("Famous painting", names().first())
        assertEquals("내림차순", (header(R.id.tv_direction) as TextView).text)
    }

    @Test
    fun theHeaderStarShowsOnlyFavourites() {
        openTab()
        row("Wooden chair").findViewById<View>(R.id.iv_favorite).performClick()
        // The tap flips the star at once; polling with logo reloads until the server reports the
        // favourite.
        waitUntil { logo(); item("Wooden chair").favorite == 1 }

        // The header star toggles favourite 1 on, showing only starred items, and a second tap
        // brings back the full first page.
        reload { header(R.id.ll_filter_favorite).performClick() }
        assertEquals(1, adapter.searchOption.favorite)
        assertEquals(listOf("Wooden chair"), names())
        reload { header(R.id.ll_filter_favorite).performClick() }
        assertEquals(30, adapter.list.size)
    }

    @Test
    fun theRowAndDetailStarsToggleTheFavouriteTheServerKeepsPerUid() {
        openTab()
        row("Rattan bed").findViewById<View>(R.id.iv_favorite).performClick()
        // The row star updates the loaded item before the server answers.
        assertEquals(1, item("Rattan bed").favorite)
        waitUntil { logo(); item("Rattan bed").favorite == 1 }

        val (detail, intent) = openDetail("Rattan bed")
        detail.findViewById<View>(R.id.iv_favorite).performClick()
        detail.findViewById<View>(R.id.btn_back).performClick()
        returnResult(main, intent, detail)
        // The detail's returned item updates the row to 0 before any reload.
        assertEquals(0, item("Rattan bed").favorite)
        waitUntil { logo(); item("Rattan bed").favorite == 0 }

        row("Rattan bed").findViewById<View>(R.id.iv_favorite).performClick()
        waitUntil { logo(); item("Rattan bed").favorite == 1 }
        logIn()
        logo()
        // A fresh uid sees no favourite, because the server keeps favourites per uid.
        assertEquals(0, item("Rattan bed").favorite)
    }

    @Test
    fun aRowCheckTogglesTheItemsCompletionAndItSurvivesAReload() {
        openTab()
        reload { search().setText("chair"); header(R.id.iv_search).performClick() }
        // The text reads the completed variations over all of them, 0 of the chair's 3.
        assertEquals("0/3", text(row("Wooden chair"), R.id.tv_percentage))
        row("Wooden chair").findViewById<View>(R.id.iv_check).performClick()
        assertEquals("3/3", text(row("Wooden chair"), R.id.tv_percentage))
        // The row shows 3/3 at once; the wait repeats the search until the server's count agrees.
        waitUntil { reload { header(R.id.iv_search).performClick() }; item("Wooden chair").currentCount == 3 }
        assertEquals("3/3", text(row("Wooden chair"), R.id.tv_percentage))

        row("Wooden chair").findViewById<View>(R.id.iv_check).performClick()
        assertEquals("0/3", text(row("Wooden chair"), R.id.tv_percentage))
        waitUntil { reload { header(R.id.iv_search).performClick() }; item("Wooden chair").currentCount == 0 }
    }

    @Test
    fun theLayoutIconSwitchesRowsToTheBriefLayoutAndItIsKept() {
        openTab()
        // Position 1 is the first item row after the header.
        assertEquals(ItemAdapter.viewTypeList, list.findViewHolderForAdapterPosition(1)!!.itemViewType)
        header(R.id.ll_filter_layout).performClick()
        waitUntil { list.findViewHolderForAdapterPosition(1)?.itemViewType == ItemAdapter.viewTypeBrief }
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_buy_wrapper) != null)

        // A new MainActivity still uses the brief layout, so the choice is kept across screens.
        openTab()
        assertEquals(ItemAdapter.viewTypeBrief, adapter.layoutType)
        assertEquals(ItemAdapter.viewTypeBrief, list.findViewHolderForAdapterPosition(1)!!.itemViewType)
    }

    @Test
    fun theSearchOptionIsKeptAndRestoredFromPageOne() {
        openTab()
        header(R.id.ll_filter_order).performClick()
        reload { dialog().listView.performItemClick(null, 1, 1L) }
        reload { search().setText("K.K."); header(R.id.iv_search).performClick() }
        // All 21 matches fit on one page, so the page becomes -1 at once.
        assertEquals(21, adapter.list.size)
        assertEquals(-1, adapter.searchOption.page)

        // The new screen restores the keyword, the sort order, the search text and the loaded
        // rows.
        openTab()
        assertEquals("K.K.", adapter.searchOption.keyword)
        assertEquals(1, adapter.searchOption.order)
        assertEquals(21, adapter.list.size)
        assertEquals("K.K.", search().text.toString())
        assertEquals("판매가순", (header(R.id.tv_order) as TextView).text)
    }
}
