/*
 * Drives the Dream island list, detail, comment and editor screens under Robolectric against the
 * server RetrofitService.api talks to. It seeds data through that same Api and reads the outcome
 * back through it. Seeding helpers wrap suspend Api calls in runBlocking. Screens are built with
 * Robolectric.buildActivity and followed with AppTest's waitUntil until their asynchronous loads
 * land. Activities started for result are rebuilt from the captured Intent by startedForResult and
 * closed with handBack, which returns their result to the caller as the system would. Titles carry
 * System.nanoTime() so each test can search out only its own rows on the shared server.
 */
package com.lanrelin.nookslist.dream_island

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandComment
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.RemoteConfig
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandDetailActivity
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandEditorActivity
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandFragment
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandViewModel
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.other.image_viewer.ImageViewerActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.time.Duration

/** The Dream islands tab and the screens it opens, against the replacement server. */
class DreamIslandTest : AppTest() {
    private val storage get() = AppStorage(context)
    private val api get() = RetrofitService.api

    /** An island saved for [owner] through the app's own Api, as the server answers it. */
    private fun island(owner: String, title: String, image: ByteArray? = null): DreamIsland = runBlocking {
        // The island goes up as Gson JSON in a "dreamIsland" form part, with the image, if any, as
        // an "image" part. The twelve-digit code is what the detail later shows as
        // DA-1234-5678-9012 and the editor splits into 1234, 5678 and 9012. The `!!` make a failed
        // seed throw here rather than in a later assertion.
        val json = Gson().toJson(DreamIsland(title = title, description = "about $title", code = "123456789012"))
        val part = image?.let { MultipartBody.Part.createFormData("image", "i.jpg", RequestBody.create(MediaType.parse("image/*"), it)) }
        api.createDreamIsland(owner, MultipartBody.Part.createFormData("dreamIsland", json), part).body()!!.`object`!!
    }

    /**
     * Reads the island as the current storage uid sees it, which is how the like tests see liked
     * and likeCount.
     */
    private fun detailOf(id: Int) = runBlocking { api.getDreamIslandDetail(storage.uid, id).body()!!.`object`!! }

    /**
     * Only the first page of comments, which starts with the newest.
     */
    private fun commentsOf(id: Int) = runBlocking { api.getDreamIslandComments(storage.uid, id, 1).body()!!.`object`!! }

    private fun comment(uid: String, id: Int, message: String) = runBlocking { api.createDreamIslandComment(uid, id, message) }

    /**
     * A solid-colour bitmap compressed to JPEG at quality 90, so a picked image's colour can be
     * recognised later at the preview's centre.
     */
    private fun jpeg(width: Int, height: Int, color: Int = Color.BLACK) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** MainActivity on the Dream islands tab, once its first page is shown. */
    private fun openTab(): Pair<MainActivity, RecyclerView> {
        // setup() takes the activity through create, start and resume. The tab click only adds the
        // fragment, so the code waits first for its view and then for more than one row: row 0 is
        // the header with the search and sort controls, so a second row means the first page has
        // arrived.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_tab_dream_island).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is DreamIslandFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is DreamIslandFragment }.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.adapter!!.itemCount > 1 }
        return main to list
    }

    /**
     * Row 0 is the header. The wait needs both the exact count and every title holding the
     * keyword, so rows left over from before the search cannot satisfy it.
     */
    private fun search(list: RecyclerView, keyword: String, rows: Int) {
        val header = list.row(0)
        header.findViewById<TextView>(R.id.et_search).text = keyword
        header.findViewById<View>(R.id.iv_search).performClick()
        waitUntil { list.titles.size == rows && list.titles.all { it!!.contains(keyword) } }
    }

    /** The detail screen as the list or the profile opens it: the island cast first, started for result. */
    private fun openDetail(island: DreamIsland): DreamIslandDetailActivity {
        // The island is cast on EventBusManager before the activity is built, because the activity
        // is built with no extras. tv_code filling in shows the island reached it.
        EventBusManager.getInstance().cast(island)
        val detail = Robolectric.buildActivity(DreamIslandDetailActivity::class.java).setup().get()
        waitUntil { detail.info.text(R.id.tv_code).isNotEmpty() }
        return detail
    }

    private fun <T : Activity> startedForResult(from: Activity, type: Class<T>): Pair<T, Intent> {
        // Reading nextStartedActivityForResult consumes the recorded start, so each start can be
        // taken only once. Null means the click started nothing.
        val started = shadowOf(from).nextStartedActivityForResult ?: throw AssertionError("nothing started")
        assertEquals(type.name, started.intent.component?.className)
        // Only the low 16 bits are compared, so a request started through a fragment, where the
        // fragment framework packs an index into the upper bits, still matches.
        assertEquals(9992, started.requestCode and 0xffff)
        // The activity is rebuilt from the captured intent so its extras reach it. The intent is
        // returned so handBack can match the result to the request.
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.intent
    }

    /** Hands [done]'s result back to [caller], as the system does when [done] finishes. */
    private fun handBack(caller: Activity, request: Intent, done: Activity) {
        // The result is read only once the activity is finishing, so resultCode and resultIntent
        // are final when receiveResult passes them to the caller's onActivityResult.
        waitUntil { done.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        waitUntil { true }
    }

    /** Taps past the screens' double-tap guards, which ignore taps less than 1-2 s apart. */
    private fun tap(view: View) {
        // Advances the main looper's clock by 3 s, past the guard's window, and runs anything that
        // falls due meanwhile before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.performClick()
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /**
     * getChildAt(index) expects the dialog's list to have laid out the item's view already. The
     * click then goes through the list's own item-click path.
     */
    private fun choose(index: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.let {
        it.performItemClick(it.getChildAt(index), index, it.getItemIdAtPosition(index))
    }

    /**
     * Reads tv_message from the toast's custom view. Every step is null-safe, so with no toast, or
     * a plain one, it yields null rather than throwing.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The detail's information: its title stands before the tab labels, which hold a tv_title too. */
    private val DreamIslandDetailActivity.info get() = findViewById<View>(android.R.id.content)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * SwipeRefreshLayout offers no public way to fire its listener, so this reads the private
     * mListener by reflection and calls onRefresh, as a finished pull gesture would.
     */
    private fun SwipeRefreshLayout.pull() {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The cast is unchecked: a wrong T fails only when an element is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items() = (adapter as BaseRecyclerViewAdapter<*, *>).list as List<T>

    /**
     * A holder exists only for a bound, laid-out row, so the code scrolls to the row first and
     * waits for it. Positions count the header as 0, so row(1) is the first item.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** No page request of the list is on its way. */
    private val RecyclerView.idle get() = !(adapter as BaseRecyclerViewAdapter<*, *>).isLoading

    /**
     * Built from the adapter's data list, which holds no header, so titles[0] is shown at row(1).
     */
    private val RecyclerView.titles get() = items<DreamIsland>().map { it.title }

    @Test
    fun browsesPageByPageAndRefreshesFromPullAndLogo() {
        // 31 islands under one word give a full first page of 30 and a second page of one. The
        // header's total reads "31" while only 30 rows are loaded.
        val word = "page${System.nanoTime()}"
        repeat(31) { island("pager-$word", "$word $it") }
        val (main, list) = openTab()
        search(list, word, 30)
        assertEquals(context.getString(R.string.count_total, "31"), list.row(0).text(R.id.tv_count_total))
        val tab = main.supportFragmentManager.fragments.first { it is DreamIslandFragment }.requireView()
        // pulled while the end's page 2 is on its way: page 1 again, not page 2 alone
        list.scrollBy(0, 1 shl 20)
        // After the pull settles, exactly 30 titles means the refresh started again from page 1
        // and the pending page 2 answer was not appended to it.
        tab.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        waitUntil { list.idle }
        assertEquals(30, list.titles.size)
        // Adapter position 30 is the 30th island; reaching it asks for page 2, which brings the
        // 31st.
        list.row(30)
        waitUntil { list.items<DreamIsland>().size == 31 }
        // every row once: the last page ends the paging
        list.row(31)
        // A set of 31 equal to the list size shows no row came twice and that reaching the end
        // asked for nothing more.
        waitUntil { list.idle }
        assertEquals(31, list.titles.toSet().size)
        assertEquals(31, list.titles.size)

        // The list is newest first, so a new island must reach the top after a pull. The logo
        // click reloads too, and the total then reads 33 = 31 + 2.
        island("pager-$word", "$word pulled")
        tab.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        waitUntil { list.titles.firstOrNull() == "$word pulled" && list.idle }
        island("pager-$word", "$word logo")
        tab.findViewById<View>(R.id.ic_logo).performClick()
        waitUntil { list.titles.firstOrNull() == "$word logo" }
        assertEquals(context.getString(R.string.count_total, "33"), list.row(0).text(R.id.tv_count_total))
        // After the logo reload, the pull indicator is no longer spinning.
        assertFalse(tab.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
    }

    @Test
    fun sortsByOrderAndDirectionAndOpensMyIslands() {
        val word = "sort${System.nanoTime()}"
        // The 5 ms sleeps give the three islands distinct creation times, so newest first is
        // strictly c, b, a.
        val a = island("sorter", "$word a")
        Thread.sleep(5)
        val b = island("sorter", "$word b")
        Thread.sleep(5)
        val c = island("sorter", "$word c")
        // Like counts per island become a 1, b 2, c 0, which is what orders the list once the
        // first order entry is chosen.
        runBlocking {
            api.likeDreamIsland("fan1-$word", a.id)
            api.likeDreamIsland("fan1-$word", b.id)
            api.likeDreamIsland("fan2-$word", b.id)
        }
        val (main, list) = openTab()
        // default: newest first
        assertEquals(context.getString(R.string.dream_island_order2), list.row(0).text(R.id.tv_order))
        // The second order entry and the first direction entry are the defaults, with titles c, b,
        // a.
        assertEquals(context.getString(R.string.direction1), list.row(0).text(R.id.tv_direction))
        search(list, word, 3)
        assertEquals(listOf(c, b, a).map { it.title }, list.titles)

        list.row(0).findViewById<View>(R.id.ll_filter_order).performClick()
        // The first order entry sorts by likes under the default direction: b (2), a (1), c (0).
        choose(0)
        waitUntil { list.titles == listOf(b, a, c).map { it.title } }
        assertEquals(context.getString(R.string.dream_island_order0), list.row(0).text(R.id.tv_order))
        list.row(0).findViewById<View>(R.id.ll_filter_direction).performClick()
        // The first direction entry reverses that order: c (0), a (1), b (2).
        choose(0)
        waitUntil { list.titles == listOf(c, a, b).map { it.title } }
        assertEquals(context.getString(R.string.direction0), list.row(0).text(R.id.tv_direction))

        // The button leaves the tab for MyProfileActivity with tabIndex 2, the same extra
        // openProfile uses to land on the Dream island tab.
        list.row(0).findViewById<View>(R.id.btn_my_dream_island).performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(MyProfileActivity::class.java.name, profile.component?.className)
        assertEquals(2, profile.getIntExtra("tabIndex", 0))
    }

    @Test
    fun showsAnIslandsDetailFromTheList() {
        val title = "detail${System.nanoTime()}"
        // The island belongs to seed-islander-1 and carries an 8×8 image. The one comment, by
        // another user, makes the comment count "1". The nickname assertion is what the server
        // holds for this owner.
        val shown = island("seed-islander-1", title, jpeg(8, 8))
        comment("seed-islander-2", shown.id, "nice")
        val (main, list) = openTab()
        search(list, title, 1)
        // row(1) is the only island below the header. tap waits out the list's double-tap guard
        // before clicking.
        tap(list.row(1))
        val (detail, _) = startedForResult(main, DreamIslandDetailActivity::class.java)
        waitUntil { detail.info.text(R.id.tv_desc).isNotEmpty() }

        assertEquals(title, detail.info.text(R.id.tv_title))
        assertEquals("1", detail.info.text(R.id.tv_comment_count))
        assertEquals("1", detail.info.text(R.id.tv_view_count))
        assertEquals("나비", detail.info.text(R.id.tv_nickname))
        assertEquals(shown.date, detail.info.text(R.id.tv_date))
        assertEquals("about $title", detail.info.text(R.id.tv_desc))
        assertEquals("DA-1234-5678-9012", detail.info.text(R.id.tv_code))
        // The modify button stays hidden because the island's owner is not the current uid.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_right_top).visibility)

        // The copied text is the formatted code, not the twelve stored digits.
        detail.findViewById<View>(R.id.tv_code).performClick()
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("DA-1234-5678-9012", clip.getItemAt(0).text)
        assertEquals(context.getString(R.string.toast_copied), toast())

        // The viewer gets a list holding this island's one image URL under "images".
        detail.findViewById<View>(R.id.iv_image).performClick()
        val viewer = shadowOf(detail).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(listOf(shown.imageUrl), viewer.getStringArrayListExtra("images"))
    }

    @Test
    fun likesAndUnlikesAnIsland() {
        val shown = island("liked-owner", "like${System.nanoTime()}")
        val detail = openDetail(shown)
        // The count and state are checked straight after the click, with no wait, so the screen
        // updates before the server answers. The server's liked flag is then polled until it
        // agrees.
        detail.findViewById<View>(R.id.btn_like).performClick()
        assertEquals("1", detail.info.text(R.id.tv_like_count))
        assertEquals(context.getString(R.string.dream_island_liked), detail.info.text(R.id.tv_like_state))
        waitUntil { detailOf(shown.id).liked == 1 }
        assertEquals(1, detailOf(shown.id).likeCount)

        detail.findViewById<View>(R.id.btn_like).performClick()
        assertEquals("0", detail.info.text(R.id.tv_like_count2))
        assertEquals(context.getString(R.string.dream_island_like), detail.info.text(R.id.tv_like_state))
        waitUntil { detailOf(shown.id).liked == 0 }
    }

    @Test
    fun readsWritesAndDeletesCommentsPageByPage() {
        // A fresh uid makes "mine" the only comment by this user, who owns no island here.
        storage.put("uid", "writer${System.nanoTime()}")
        val shown = island("talked-owner", "talk${System.nanoTime()}")
        // 20 old comments plus "mine" make 21: a full first page of 20, a second page of one and
        // an empty third.
        repeat(20) { comment("talker", shown.id, "old $it") }
        comment(storage.uid, shown.id, "mine")
        val detail = openDetail(shown)
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val list = detail.findViewById<RecyclerView>(R.id.rv_comments)
        waitUntil { list.items<DreamIslandComment>().size == 20 }
        // pulled while page 2 is on its way: page 1 again, not page 2 alone
        list.scrollBy(0, 1 shl 20)
        // After the pull settles, exactly 20 comments means the list restarted from page 1 and did
        // not append page 2.
        detail.findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout).pull()
        waitUntil { list.idle }
        assertEquals(20, list.items<DreamIslandComment>().size)
        // Position 20 is the 20th comment under the header; reaching it asks for page 2 with the
        // 21st.
        list.row(20)
        waitUntil { list.items<DreamIslandComment>().size == 21 }
        // the empty third page ends the paging: nothing more is added
        list.row(21)
        // 21 comments and an idle list show the empty third page added nothing and stopped the
        // paging.
        waitUntil { list.idle }
        assertEquals(21, list.items<DreamIslandComment>().size)

        // A pull after a new comment must put it first, and the distinct-id check shows the
        // refresh duplicated nothing.
        comment("talker", shown.id, "newest")
        detail.findViewById<SwipeRefreshLayout>(R.id.comment_swipe_refresh_layout).pull()
        waitUntil { list.items<DreamIslandComment>().firstOrNull()?.message == "newest" && list.idle }
        assertEquals(list.items<DreamIslandComment>().size, list.items<DreamIslandComment>().map { it.id }.toSet().size)
        // on another's island only one's own comment offers Delete
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.tv_delete).visibility)
        // Newest first, the rows run newest (talker) at 1 and mine at 2, so only row 2 offers
        // Delete.
        assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.tv_delete).visibility)

        val header = list.row(0)
        // The spaces around the message are trimmed before sending, as both the row and the server
        // copy read "hello there".
        header.findViewById<TextView>(R.id.et_message).text = "  hello there "
        tap(header.findViewById(R.id.btn_submit))
        waitUntil { list.items<DreamIslandComment>().firstOrNull()?.message == "hello there" }
        assertEquals("hello there", list.row(1).text(R.id.tv_message))
        assertEquals("hello there", commentsOf(shown.id)[0].message)

        // Deleting needs a confirming dialog. The server's first comment afterwards is "newest"
        // again.
        list.row(1).findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        waitUntil { list.items<DreamIslandComment>().none { it.message == "hello there" } }
        assertEquals("newest", commentsOf(shown.id)[0].message)
        // the rows below moved up without binding again: Delete still takes the row's own comment
        assertEquals("mine", list.row(2).text(R.id.tv_message))
        list.row(2).findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        waitUntil { list.items<DreamIslandComment>().none { it.message == "mine" } }
        assertTrue(commentsOf(shown.id).none { it.message == "mine" })
    }

    @Test
    fun deletesAnyCommentOnOnesOwnIslandButNotOnAnothers() {
        // The island is owned by the current uid, so Delete is offered on a visitor's comment even
        // though the header shows the logged-out notice.
        val mine = island(storage.uid, "own${System.nanoTime()}")
        comment("visitor", mine.id, "visit")
        val detail = openDetail(mine)
        val list = detail.findViewById<RecyclerView>(R.id.rv_comments)
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { list.items<DreamIslandComment>().size == 1 }
        // logged out: a notice in place of the comment box
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.tv_login_required).visibility)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.et_message).visibility)
        list.row(1).findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        waitUntil { list.items<DreamIslandComment>().isEmpty() }
        assertTrue(commentsOf(mine.id).isEmpty())

        // an island that only claims to be one's own: the server refuses, and the comment stays
        val other = island("someone", "other${System.nanoTime()}")
        // The copied island claims the current uid, so the screen offers Delete. The server's 403
        // reaches the user as error_403_delete_comment, and the row and the server copy both
        // remain.
        comment("visitor", other.id, "stays")
        val forged = openDetail(other.copy(uid = storage.uid))
        val rows = forged.findViewById<RecyclerView>(R.id.rv_comments)
        forged.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { rows.items<DreamIslandComment>().size == 1 }
        rows.row(1).findViewById<View>(R.id.tv_delete).performClick()
        confirm()
        waitUntil { toast() == context.getString(R.string.error_403_delete_comment) }
        assertEquals(1, rows.items<DreamIslandComment>().size)
        assertEquals("stays", commentsOf(other.id)[0].message)
    }

    /**
     * tabIndex 2 selects the Dream island tab. The wait is for the adapter, not for data, so
     * callers wait for their own rows.
     */
    private fun openProfile(): Pair<MyProfileActivity, RecyclerView> {
        val intent = Intent(context, MyProfileActivity::class.java).putExtra("tabIndex", 2)
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        val islands = profile.findViewById<RecyclerView>(R.id.rv_dream_island)
        waitUntil { islands.adapter != null }
        return profile to islands
    }

    @Test
    fun createsAnIslandFromMyProfileWithAPickedAndCroppedImage() {
        // Granting storage and camera up front lets the image picker start without a permission
        // prompt. The Pictures folder is made because the crop is read back from
        // NooksList/cropped.jpg inside it.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val (profile, islands) = openProfile()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.ll_tab_dream_island).visibility)
        profile.findViewById<View>(R.id.btn_create_dream_island).performClick()
        // Started from the profile with no island, the editor is in create mode and hides Delete.
        val (editor, request) = startedForResult(profile, DreamIslandEditorActivity::class.java)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.btn_delete).visibility)

        val title = "new${System.nanoTime()}"
        editor.findViewById<TextView>(R.id.et_title).text = title
        editor.findViewById<TextView>(R.id.et_desc).text = "my island"
        // The three four-digit fields join in order into the stored code "111122223333".
        editor.findViewById<TextView>(R.id.et_code0).text = "1111"
        editor.findViewById<TextView>(R.id.et_code1).text = "2222"
        editor.findViewById<TextView>(R.id.et_code2).text = "3333"

        val preview = editor.findViewById<ImageView>(R.id.iv_image)
        // the preview shows each picked image, though every crop is written to the same file
        for (color in listOf(Color.RED, Color.BLUE)) {
            // Each round taps the preview, which starts an ACTION_GET_CONTENT pick, then answers
            // it with a file. The editor then starts the crop, whose activity is built from its
            // intent and handed back. Passes are red then blue, so the second shows the preview is
            // not stuck on the first image.
            tap(preview)
            val pick = shadowOf(editor).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(jpeg(1440, 900, color)) }
            shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            val crop = shadowOf(editor).nextStartedActivityForResult
            val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
            handBack(editor, crop.intent, cropper)
            assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.iv_clear_image).visibility)
            // The centre pixel is drawn from the preview itself. Each channel may differ by up to
            // 40 because JPEG compression shifts the colour.
            waitUntil {
                val shown = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888).also { preview.draw(Canvas(it)) }
                    .getPixel(preview.width / 2, preview.height / 2)
                listOf(Color.red(shown) - Color.red(color), Color.blue(shown) - Color.blue(color)).all { Math.abs(it) < 40 }
            }
        }

        // a crop given up keeps the image picked before
        tap(preview)
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Green is picked, but the crop that follows is answered RESULT_CANCELED, so the preview
        // should keep blue.
        val unused = File(context.cacheDir, "unused.jpg").apply { writeBytes(jpeg(1440, 900, Color.GREEN)) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(unused)))
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        // Submitting finishes the editor. Its result, handed to the profile, leaves the new island
        // first in the profile's list.
        tap(editor.findViewById(R.id.btn_submit))
        handBack(profile, request, editor)
        val made = islands.items<DreamIsland>()[0]
        assertEquals(title, made.title)
        assertEquals("111122223333", made.code)
        assertEquals("my island", made.description)
        // the server keeps the cropped file as the island's image
        val image = URL(RemoteConfig.host + made.imageUrl!!.substringAfter(".example/")).readBytes()
        // The image URL's path after ".example/" is joined to RemoteConfig.host, so the bytes are
        // fetched from the server the test runs against. They must equal the cropped file byte for
        // byte.
        assertArrayEquals(File(pictures, "NooksList/cropped.jpg").readBytes(), image)
    }

    @Test
    fun editorRefusesAShortCodeOrTitle() {
        // Built with no island, the editor is in create mode.
        val editor = Robolectric.buildActivity(DreamIslandEditorActivity::class.java).setup().get()
        editor.findViewById<TextView>(R.id.et_title).text = "abc"
        editor.findViewById<TextView>(R.id.et_code0).text = "1111"
        editor.findViewById<TextView>(R.id.et_code1).text = "2222"
        // The last field holds three digits, so the code is refused before the title is judged.
        editor.findViewById<TextView>(R.id.et_code2).text = "333"
        tap(editor.findViewById(R.id.btn_submit))
        assertEquals(context.getString(R.string.error_dream_island_code), toast())

        editor.findViewById<TextView>(R.id.et_code2).text = "3333"
        editor.findViewById<TextView>(R.id.et_title).text = "ab"
        // btn_right_top submits like btn_submit. With the code fixed, a two-letter title is
        // refused with its own toast.
        tap(editor.findViewById(R.id.btn_right_top))
        assertEquals(context.getString(R.string.error_title_length), toast())
        // A second later the editor is still open and no confirm dialog has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(editor.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun editsOnesIslandFromMyProfileAndDeletesItFromTheList() {
        val title = "edit${System.nanoTime()}"
        val mine = island(storage.uid, title)
        val (profile, islands) = openProfile()
        waitUntil { islands.items<DreamIsland>().any { it.id == mine.id } }
        // The profile row is found by id, not by position, since the list may hold other islands
        // of this uid.
        islands.row(islands.items<DreamIsland>().indexOfFirst { it.id == mine.id }).performClick()
        val (detail, detailRequest) = startedForResult(profile, DreamIslandDetailActivity::class.java)
        // Visible because the island's owner is the current uid.
        val modify = detail.findViewById<View>(R.id.btn_right_top)
        assertEquals(View.VISIBLE, modify.visibility)
        modify.performClick()
        val (editor, editorRequest) = startedForResult(detail, DreamIslandEditorActivity::class.java)
        assertEquals(title, editor.text(R.id.et_title))
        // The editor splits the stored twelve-digit code back into three fields of four.
        assertEquals(listOf("1234", "5678", "9012"), listOf(R.id.et_code0, R.id.et_code1, R.id.et_code2).map { editor.text(it) })
        assertEquals("about $title", editor.text(R.id.et_desc))

        editor.findViewById<TextView>(R.id.et_title).text = "$title 2"
        editor.findViewById<TextView>(R.id.et_code2).text = "0000"
        // After saving, the detail shows the new title and the reformatted code, and the server
        // holds the new title.
        tap(editor.findViewById(R.id.btn_right_top))
        handBack(detail, editorRequest, editor)
        assertEquals("$title 2", detail.info.text(R.id.tv_title))
        assertEquals("DA-1234-5678-0000", detail.info.text(R.id.tv_code))
        assertEquals("$title 2", detailOf(mine.id).title)
        // The detail is finished by hand so its result can reach the profile, which then shows the
        // new title.
        handBack(profile, detailRequest, detail.also { it.finish() })
        assertEquals("$title 2", islands.items<DreamIsland>().single { it.id == mine.id }.title)

        // A second island whose title holds the same word makes the search return two rows. The
        // first is deleted and the second kept.
        island(storage.uid, "$title other")
        val (main, list) = openTab()
        search(list, title, 2)
        val (deleted, kept) = list.items<DreamIsland>()
        // The detail's modify button opens the editor, whose Delete is visible in edit mode. Each
        // closing screen hands its result back one level, up to the list.
        tap(list.row(1))
        val (shown, shownRequest) = startedForResult(main, DreamIslandDetailActivity::class.java)
        shown.findViewById<View>(R.id.btn_right_top).performClick()
        val (deleting, deletingRequest) = startedForResult(shown, DreamIslandEditorActivity::class.java)
        assertEquals(View.VISIBLE, deleting.findViewById<View>(R.id.btn_delete).visibility)
        deleting.findViewById<View>(R.id.btn_delete).performClick()
        confirm()
        handBack(shown, deletingRequest, deleting)
        handBack(main, shownRequest, shown)
        // Only the kept island remains in the list, and the server no longer lists the deleted one
        // among this uid's islands.
        assertEquals(listOf(kept.title), list.titles)
        assertTrue(runBlocking { api.getMyDreamIslands(storage.uid).body()!!.`object`!! }.none { it.id == deleted.id })
        // the row that moved up without binding again opens its own island
        tap(list.row(1))
        // The kept island's detail proves row 1 now carries the kept island rather than the
        // deleted one.
        val (next, _) = startedForResult(main, DreamIslandDetailActivity::class.java)
        assertEquals(kept.title, next.info.text(R.id.tv_title))
    }

    @Test
    fun viewModelGetsOnlyMyIslands() {
        val a = island(storage.uid, "mineA${System.nanoTime()}")
        val b = island(storage.uid, "mineB${System.nanoTime()}")
        island("not-me", "theirs${System.nanoTime()}")
        // The view model comes from Koin's global container. observeForever needs no lifecycle
        // owner, and the last state is kept until isDone reports the load finished.
        val viewModel = GlobalContext.get().get<DreamIslandViewModel>()
        var state: LoadingState<List<DreamIsland>>? = null
        viewModel.myDreamIslands.observeForever { state = it }
        viewModel.getMyDreamIslands()
        waitUntil { state?.isDone() == true }
        // Compared as a set of ids, so the order of the two islands does not matter, and the
        // island of "not-me" must be absent.
        assertEquals(setOf(a.id, b.id), state!!.data!!.map { it.id }.toSet())
    }
}
