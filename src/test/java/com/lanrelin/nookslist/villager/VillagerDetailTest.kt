/*
 * Covers VillagerDetailActivity as opened from a list row. openDetail taps the row, takes the
 * intent MainActivity started for a result and builds the detail screen from it, since Robolectric
 * does not launch it by itself. The tests then read the detail's views, follow its links to the
 * item and image screens, and check its like, wish and mine toggles against getVillagerDetail and
 * getReasonGraph on the server. The first test also hands the detail's result back to MainActivity
 * with receiveResult to check that the list row updates.
 */
package com.lanrelin.nookslist.villager

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.presentation.view.item.ItemDetailActivity
import com.lanrelin.nookslist.presentation.view.other.image_viewer.ImageViewerActivity
import com.lanrelin.nookslist.presentation.view.villager.VillagerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Jobs of VillagerDetailActivity, opened from a row of the Villagers tab. */
class VillagerDetailTest : VillagerAppTest() {
    /**
     * Set by openDetail and kept so the detail's result can go back to MainActivity against the
     * same intent.
     */
    private lateinit var request: ShadowActivity.IntentForResult
    private lateinit var detail: VillagerDetailActivity

    private fun openDetail(name: String) {
        tap(row(name))
        request = shadowOf(main).nextStartedActivityForResult
        detail = Robolectric.buildActivity(VillagerDetailActivity::class.java, request.intent).setup().get()
        // The detail loads asynchronously; rows in ll_default_container mean its info has arrived.
        waitUntil { detail.findViewById<LinearLayout>(R.id.ll_default_container).childCount > 0 }
        idle()
    }

    private fun view(id: Int) = detail.findViewById<View>(id)

    @Test
    fun showsInfoGiftsHouseAndTheReasonGraphAndHandsTheVillagerBack() {
        openTab()
        // Marks Bob mine with reason 3 on the server after the list has loaded, so the row shows
        // him unmarked until the detail's result comes back; reason 3 is also the entry the graph
        // shows as this user's.
        RetrofitService.api.mineVillager(uid, "Bob", 3, 1).blockingGet()
        openDetail("Bob")
        assertEquals("잭슨", text(view(R.id.tv_name_ko), R.id.tv_name_ko))
        assertTrue(text(view(R.id.tv_villager_catchPhrase), R.id.tv_villager_catchPhrase).contains("냥냐!"))
        // Maps each info row's title to its content, so rows are looked up by their label string
        // rather than by position.
        val rows = (view(R.id.ll_default_container) as LinearLayout).let { c ->
            (0 until c.childCount).associate { text(c.getChildAt(it), R.id.tv_title) to text(c.getChildAt(it), R.id.tv_content) }
        }
        assertEquals("고양이", rows[detail.getString(R.string.villager_species)])
        assertEquals("남자", rows[detail.getString(R.string.villager_gender)])
        assertEquals("1/1", rows[detail.getString(R.string.villager_birth_day)])

        val gifts = view(R.id.rv_gift) as RecyclerView
        assertEquals(2, gifts.adapter!!.itemCount)
        tap(gifts.findViewHolderForAdapterPosition(0)!!.itemView)
        val item = follow(detail, ItemDetailActivity::class.java)
        assertEquals("Striped shirt", text(item.window.decorView, R.id.tv_name))

        // the reason graph marks this user's reason in blue
        waitUntil { (view(R.id.ll_reason_container) as LinearLayout).childCount > 0 }
        val reasons = view(R.id.ll_reason_container) as LinearLayout
        val mine = (0 until reasons.childCount).map { reasons.getChildAt(it) }
            .first { text(it, R.id.tv_reason) == detail.getString(R.string.my_villager_reason3) }
        assertEquals(R.drawable.circle_blue, shadowOf(mine.findViewById<View>(R.id.tv_index).background).createdFromResId)

        (view(R.id.tabLayout) as TabLayout).getTabAt(1)!!.select()
        idle()
        assertEquals(View.VISIBLE, view(R.id.ll_house).visibility)
        assertEquals(View.GONE, view(R.id.ll_default).visibility)
        // The expected URLs come from the Villager model's own houseImageUrl and interiorImageUrl
        // for that file name, so the test does not repeat the URL format.
        val bob = Villager(houseImage = "cat00.png", interiorImage = "cat00.png")
        for ((id, url) in listOf(R.id.iv_exterior to bob.houseImageUrl, R.id.iv_interior to bob.interiorImageUrl)) {
            tap(view(id))
            val viewer = follow(detail, ImageViewerActivity::class.java)
            assertEquals(listOf(url), viewer.intent.getStringArrayListExtra(ImageViewerActivity.KEY))
            assertEquals(1, viewer.pager.adapter!!.count)
        }

        // back: the list row takes the server's copy (marked mine after the list loaded)
        assertEquals(View.GONE, row("Bob").findViewById<View>(R.id.tv_my_villager).visibility)
        tap(view(R.id.btn_back))
        assertTrue(detail.isFinishing)
        // The detail's result reaches main only through this receiveResult call, which pairs the
        // original request intent with the detail's result intent.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        idle()
        assertEquals(View.VISIBLE, row("Bob").findViewById<View>(R.id.tv_my_villager).visibility)
    }

    @Test
    fun likesFollowTheServersAnswer() {
        openTab()
        openDetail("Julian")
        // The starting count is read from the server, so the checks work relative to whatever
        // number the server begins with.
        val count = detailOf("Julian").likeCount
        val likes = { text(view(R.id.tv_villager_like_count), R.id.tv_villager_like_count) }
        assertEquals("$count", likes())
        tap(view(R.id.btn_like))
        // A tap raises the count by one and the next tap lowers it again; each wait covers the
        // server's answer reaching the screen.
        waitUntil { likes() == "${count + 1}" }
        assertEquals(1, detailOf("Julian").liked)
        assertEquals(tint(R.color.ee586d), (view(R.id.iv_image_heart) as ImageView).colorFilter)
        assertTrue(view(R.id.btn_like).isEnabled)
        tap(view(R.id.btn_like))
        waitUntil { likes() == "$count" }
        assertEquals(0, detailOf("Julian").liked)
        // The unliked heart is compared against a literal colour, not a colour resource.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#aaaaaa"), PorterDuff.Mode.SRC_ATOP), (view(R.id.iv_image_heart) as ImageView).colorFilter)
    }

    @Test
    fun wishesAndMarksMineFromTheDetail() {
        openTab()
        openDetail("Mira")
        val count = detailOf("Mira").wishCount
        tap(view(R.id.btn_wish))
        waitUntil { detailOf("Mira").wish == 1 }
        assertEquals("${count + 1}", text(view(R.id.tv_villager_wish_count), R.id.tv_villager_wish_count))
        assertEquals(tint(R.color.ffd71b), (view(R.id.iv_wish) as ImageView).colorFilter)
        // iv_wish is tapped to undo the wish, showing that the icon toggles the same wish as
        // btn_wish.
        tap(view(R.id.iv_wish))
        waitUntil { detailOf("Mira").wish == 0 }

        tap(view(R.id.iv_mine)) // Mira (단순활발) is offered every reason
        // Index 2 of the full list of reasons 1 to 6 is reason 3, which myReason then reports.
        choose(2)
        waitUntil { myReason("Mira") == 3 }
        assertEquals(View.VISIBLE, view(R.id.tv_my_villager).visibility)
        // A second tap on a marked villager unmarks it with no dialog, so no choose follows.
        tap(view(R.id.iv_mine))
        waitUntil { detailOf("Mira").mine == 0 }
        assertEquals(View.GONE, view(R.id.tv_my_villager).visibility)
    }
}
