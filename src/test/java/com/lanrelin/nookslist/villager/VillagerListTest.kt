/*
 * Exercises the Villagers tab's list against the server: paging, pull to refresh, search, sort
 * order and direction, the wish, mine and attribute filters, rank medals, marking from a row, and
 * the top bar's buttons. Controls in the list header are reached through header, which scrolls to
 * adapter position 0 first. Every change waits for the loading bar to hide before any rows are
 * read. Expected lists come from the server through RetrofitService, so the tests follow whatever
 * data it holds rather than fixed totals. Screens started for a result are built from the intent
 * MainActivity recorded, and their result is handed back with receiveResult.
 */
package com.lanrelin.nookslist.villager

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.completion_graph.CompletionActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.lanrelin.nookslist.presentation.view.villager.VillagerFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs of the Villagers tab's list, from MainActivity's tab against the replacement server. */
class VillagerListTest : VillagerAppTest() {
    private fun search(keyword: String) {
        header(R.id.et_search).let { (it as EditText).setText(keyword) }
        tap(header(R.id.iv_search))
        waitLoaded()
    }

    private fun header(id: Int): View {
        // The header is the list's first adapter position and may have scrolled away, so it is
        // brought back before each read.
        list.scrollToPosition(0)
        idle()
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    /** Page 1 of the default order as the server gives it. */
    private fun firstPage() = RetrofitService.api.getVillagers(uid, "", 1, 0, 1, 0, "[]", "[]", 0, 0, 1).blockingGet().`object`

    @Test
    fun browsesPageByPageUntilTheTotalAndPullsToRefresh() {
        openTab()
        val all = firstPage()
        assertEquals(all.`object`.map { it.name }, names())
        // After page 1 has loaded, the adapter's page points at the next page to request.
        assertEquals(2, adapter.searchOption.page)
        // The header shows the server's maxSize, the total across all pages, not the number of
        // rows held.
        assertEquals("총 ${all.maxSize}개", text(header(R.id.tv_count_total), R.id.tv_count_total))

        val bob = row("Bob")
        assertEquals("잭슨", text(bob, R.id.tv_name_ko))
        assertEquals("냥냐!", text(bob, R.id.tv_catch_phrase))
        assertEquals("고양이", text(bob, R.id.tv_species))
        assertEquals("먹보", text(bob, R.id.tv_personality))
        assertEquals("${villager("Bob").likeCount}", text(bob, R.id.tv_like_count))
        // The wish count carries a trailing plus sign, unlike the like count above it.
        assertEquals("${villager("Bob").wishCount}+", text(bob, R.id.tv_wish_count))
        assertEquals(tint(R.color.dddddd), bob.findViewById<ImageView>(R.id.iv_wish).colorFilter)

        // the end of the list asks for the next page; with every row held, paging stops
        list.scrollToPosition(names().size)
        idle()
        waitLoaded()
        assertEquals(all.maxSize, names().size)
        // -1 means every row up to maxSize is held, so the next scroll to the end starts no load,
        // which the following lines check.
        assertEquals(-1, adapter.searchOption.page)
        list.scrollToPosition(names().size)
        idle()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.ll_loading).visibility)
        assertEquals(all.maxSize, names().size)

        search("골디")
        assertEquals(listOf("Goldie"), names())
        val refresh = tab.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private mListener with no getter, so the
        // test calls onRefresh directly instead of simulating a drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitLoaded()
        // Refresh drops the keyword and reloads page 1 of the default list.
        assertEquals(all.`object`.map { it.name }, names())
        assertEquals("", text(header(R.id.et_search), R.id.et_search))
        assertFalse(refresh.isRefreshing)
    }

    private fun nameKos() = adapter.list.map { it.nameKo!! }

    @Test
    fun searchesSortsAndFilters() {
        openTab()
        search("골디")
        assertEquals(listOf("Goldie"), names())
        search("")

        tap(header(R.id.ll_filter_order))
        assertEquals(main.resources.getStringArray(R.array.villager_orders).toList(), choices())
        // chosen while the end's page 2 is on its way: the new order's page 1, not the old page 2
        list.scrollBy(0, 1 shl 20)
        // The scrollBy of 1 shl 20 (1,048,576 px) above reaches the end and starts a page-2 load
        // just before this pick.
        choose(1)
        waitLoaded()
        // Exactly 30 rows holds only if the page 2 requested under the old order was not appended.
        assertEquals(30, names().size)
        assertEquals("이름순", text(header(R.id.tv_order), R.id.tv_order))
        // Picking order 1 keeps the default descending direction, so nameKo runs from last to
        // first.
        assertEquals(nameKos().sortedDescending(), nameKos())
        tap(header(R.id.ll_filter_direction))
        choose(0)
        waitLoaded()
        assertEquals("오름차순", text(header(R.id.tv_direction), R.id.tv_direction))
        assertEquals(nameKos().sorted(), nameKos())

        // The wish and mark are made on the server for this uid, so each filter below has exactly
        // one match.
        RetrofitService.api.wishVillager(uid, "Goldie", 1).blockingGet()
        RetrofitService.api.mineVillager(uid, "Bob", 2, 1).blockingGet()
        tap(header(R.id.ll_filter_wish))
        waitLoaded()
        assertEquals(listOf("Goldie"), names())
        // Tapping a filter again clears it, so the next filter starts from the whole list.
        tap(header(R.id.ll_filter_wish))
        waitLoaded()
        tap(header(R.id.ll_filter_mine))
        waitLoaded()
        assertEquals(listOf("Bob"), names())
        tap(header(R.id.ll_filter_mine))
        waitLoaded()

        // species cats and dogs, personalities 먹보 and 친절함, gender male: only Bob
        tap(header(R.id.ll_filter_filter))
        var request = shadowOf(main).nextStartedActivityForResult
        var filter = Robolectric.buildActivity(VillagerFilterActivity::class.java, request.intent).setup().get()
        // Lists the checkboxes in a container; box 0 is the all option, which the apply path
        // unchecks first.
        val boxes = { id: Int -> filter.findViewById<LinearLayout>(id).touchables.filterIsInstance<CheckBox>() }
        assertEquals(main.getString(R.string.villager_filter), text(filter.window.decorView, R.id.tv_action_bar_title))
        // no banner loads: Apply stays at the bottom, under the options
        filter.findViewById<View>(R.id.btn_apply).run { assertEquals((parent as View).height, bottom) }
        // an edit left with Back changes nothing
        boxes(R.id.ll_personality_container).first { it.text == "먹보" }.performClick()
        // Back after a change returns RESULT_CANCELED and main gets no result, so the list and the
        // filter icon stay unfiltered.
        tap(filter.findViewById(R.id.btn_back))
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).resultCode)
        // search("") reloads with an empty keyword, so the check below sees a fresh load.
        search("")
        assertEquals(30, names().size)
        assertEquals(tint(R.color.dddddd), header(R.id.iv_filter).let { it as ImageView }.colorFilter)

        tap(header(R.id.ll_filter_filter))
        request = shadowOf(main).nextStartedActivityForResult
        filter = Robolectric.buildActivity(VillagerFilterActivity::class.java, request.intent).setup().get()
        for ((id, picks) in listOf(R.id.ll_species_container to listOf("고양이", "강아지"), R.id.ll_personality_container to listOf("먹보", "친절함"))) {
            // Unchecking box 0 first means only the boxes picked next stay checked.
            boxes(id)[0].performClick() // 전체 off
            boxes(id).filter { it.text in picks }.forEach { it.performClick() }
        }
        filter.findViewById<View>(R.id.rb_gender1).performClick()
        tap(filter.findViewById(R.id.btn_apply))
        assertTrue(filter.isFinishing)
        // Apply's result intent is handed to main here, and that starts the filtered reload.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        waitLoaded()
        assertEquals(listOf("Bob"), names())
    }

    /**
     * tv_rank visibility in the first four rows, expected as true, true, true, false for a
     * popularity order in descending direction.
     */
    private fun medals() = names().take(4).map { row(it).findViewById<View>(R.id.tv_rank).visibility == View.VISIBLE }

    private fun pick(id: Int, index: Int) {
        tap(header(id))
        choose(index)
        waitLoaded()
    }

    @Test
    fun medalsOnlyForTheTopThreeOfAPopularityOrderDescending() {
        openTab()
        assertEquals(listOf(true, true, true, false), medals()) // likes, descending
        assertEquals("1위", text(row(names()[0]), R.id.tv_rank))
        pick(R.id.ll_filter_order, 2) // wishes
        assertEquals(listOf(true, true, true, false), medals())
        // Direction index 0 is ascending, and the ranks vanish even though the order is still
        // wishes.
        pick(R.id.ll_filter_direction, 0)
        assertEquals(listOf(false, false, false, false), medals())
        // The direction goes back to descending before the order changes, so only the name order
        // can explain the ranks hidden below.
        pick(R.id.ll_filter_direction, 1)
        pick(R.id.ll_filter_order, 1) // names
        assertEquals(listOf(false, false, false, false), medals())
    }

    @Test
    fun wishesFromARowForThisUidOnly() {
        openTab()
        // The count is taken before the tap, so the check is relative to the server's starting
        // number.
        val count = detailOf("Bob").wishCount
        tap(row("Bob").findViewById(R.id.iv_wish))
        waitUntil { detailOf("Bob").wish == 1 }
        assertEquals(count + 1, detailOf("Bob").wishCount)
        // Another uid sees no wish, so wishes are kept per uid while the count is shared.
        assertEquals(0, detailOf("Bob", "someone-else").wish)
        assertEquals(tint(R.color.ffd71b), row("Bob").findViewById<ImageView>(R.id.iv_wish).colorFilter)
        // a second tap within the second is dropped, and the row stays as the server holds it
        row("Bob").findViewById<View>(R.id.iv_wish).performClick()
        // The plain performClick above skipped tap's clock advance, so this idle runs with the
        // last tap still under a second old.
        idle()
        assertEquals(tint(R.color.ffd71b), row("Bob").findViewById<ImageView>(R.id.iv_wish).colorFilter)
        tap(row("Bob").findViewById(R.id.iv_wish))
        waitUntil { detailOf("Bob").wish == 0 }
        assertEquals(tint(R.color.dddddd), row("Bob").findViewById<ImageView>(R.id.iv_wish).colorFilter)
    }

    /**
     * Looks up my_villager_reason<code> by name; an unknown code gives id 0, and getString then
     * throws.
     */
    private fun reason(code: Int) = main.getString(main.resources.getIdentifier("my_villager_reason$code", "string", main.packageName))

    @Test
    fun marksMyVillagerWithTheChosenReasonAndUnmarks() {
        openTab()
        // Bob (먹보) is no starting resident: reasons 2 to 6 are offered
        tap(row("Bob").findViewById(R.id.iv_mine))
        // Choices come in code order, so index 1 of codes 2 to 6 picks code 3.
        assertEquals((2..6).map { reason(it) }, choices())
        choose(1)
        waitUntil { myReason("Bob") == 3 }
        assertEquals(View.VISIBLE, row("Bob").findViewById<View>(R.id.tv_my_villager).visibility)
        tap(row("Bob").findViewById(R.id.iv_mine))
        // A second tap on a marked villager unmarks it with no dialog; the server then reports -1.
        waitUntil { myReason("Bob") == -1 }
        assertEquals(View.GONE, row("Bob").findViewById<View>(R.id.tv_my_villager).visibility)

        // Kid Cat (운동광) may be one: the starting-resident reason comes first
        tap(row("Kid Cat").findViewById(R.id.iv_mine))
        assertEquals(reason(1), choices()[0])
        choose(0)
        waitUntil { myReason("Kid Cat") == 1 }

        // cancelling the dialog marks nothing
        tap(row("Goldie").findViewById(R.id.iv_mine))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // After a cancel, both the adapter's copy and the server keep mine at 0.
        assertEquals(0, villager("Goldie").mine)
        assertEquals(0, detailOf("Goldie").mine)
    }

    @Test
    fun topBarRefreshesGoesToTopAndOpensTheDrawerLoginAndProfile() {
        openTab()
        search("골디")
        // The logo clears the keyword and reloads the default first page.
        tap(tab.findViewById(R.id.ic_logo))
        waitLoaded()
        assertEquals(firstPage().`object`.map { it.name }, names())
        assertEquals("", adapter.searchOption.keyword)

        list.scrollToPosition(names().size)
        idle()
        tap(tab.findViewById(R.id.btn_top))
        // btn_top scrolls the list straight back to the header.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        tap(tab.findViewById(R.id.iv_left_top))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_1))
        assertEquals(CompletionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tap(tab.findViewById(R.id.btn_right_top))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Storing a uid and going through pause and resume lets the tab read the sign-in state
        // again; after that the login button is hidden and the profile icon opens
        // MyProfileActivity.
        AppStorage(context).put("uid", "signed-in")
        controller.pause().resume()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.btn_right_top).visibility)
        tap(tab.findViewById(R.id.iv_right_top))
        assertEquals(MyProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
