/*
 * Checks My Profile, its edit screen and log-out against profiles written straight through
 * RetrofitService for a fresh signed-in account. A profile's User takes nickname, island, friend
 * code, design code, location and a time delta in seconds, and the screens show codes in groups
 * and the delta as a date. Rows of a RecyclerView are tapped after a forced measure and layout,
 * and the item each row opens is read back from EventBusManager. One test swaps
 * UserProfileRepository for one that always fails, to check that load and save report the error
 * and change nothing.
 */
package com.lanrelin.nookslist.user

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.data.network.RetrofitService
import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.data.repository.UserProfileRepositoryImpl
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.presentation.view.user_profile.UserProfileViewModel
import org.koin.core.context.GlobalContext
import java.io.IOException
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Moment
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandDetailActivity
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user_profile.EditMyProfileActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.lanrelin.nookslist.presentation.view.villager.VillagerDetailActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** My Profile, its edit screen and log-out, reached from the Items tab's profile button. */
class ProfileTest : UserTestBase() {
    /**
     * One day in seconds, the unit of User's time delta.
     */
    private val day = 24 * 3600L

    /** A signed-in account whose server profile is [user]. */
    private fun loggedIn(user: User): String {
        // Makes a new account, stores its uid as logged in, and writes the profile the server will
        // return.
        val uid = newAccount(unique("profile"), "password1")
        storage.put("uid", uid)
        runBlocking { RetrofitService.api.updateUserProfile(uid, Util.hashUid(uid), Gson().toJson(user)) }
        return uid
    }

    private fun openProfile(main: MainActivity, nickname: String): MyProfileActivity {
        // Logged in, the Items tab's right-top icon opens MyProfileActivity.
        click(tab(main, 0).findViewById<View>(R.id.iv_right_top))
        val profile = follow(main, MyProfileActivity::class.java)
        // The profile loads asynchronously; the nickname shows once it has arrived.
        waitUntil { text(profile, R.id.tv_nickname) == nickname }
        return profile
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun clip() = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun tapRow(list: RecyclerView, position: Int) {
        // Without a measure and layout the list creates no view holders and the lookup returns
        // null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun myProfileShowsTheUserHisVillagersAndIslands() {
        // Location 1 and a zero time delta; the codes are 12 digits, shown in groups of four.
        val uid = loggedIn(User("Nook", "Dreamland", "123456789012", "210987654321", 1, 0))
        RetrofitService.api.wishVillager(uid, "Bob", 1).blockingGet()
        RetrofitService.api.wishVillager(uid, "Goldie", 1).blockingGet()
        // Bob is both wished and owned, Goldie only wished: 1 of 2 wished villagers, hence 50 %.
        RetrofitService.api.mineVillager(uid, "Bob", 0, 1).blockingGet()
        // One catalogue item completed, so the three completion counts add up to 1.
        runBlocking { RetrofitService.api.toggleComplete(uid, "Wooden chair", "") }
        val island = Gson().toJson(DreamIsland(title = "My dream", code = "123412341234"))
        runBlocking { RetrofitService.api.createDreamIsland(uid, MultipartBody.Part.createFormData("dreamIsland", island), null) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val profile = openProfile(main, "Nook")
        // A placeholder the island clock will overwrite, checked at the end of the test.
        profile.findViewById<TextView>(R.id.tv_time).text = "--"

        assertEquals("Dreamland", text(profile, R.id.tv_island))
        assertEquals("SW-1234-5678-9012", text(profile, R.id.tv_friend_code))
        assertEquals("MA-2109-8765-4321", text(profile, R.id.tv_design_code))
        assertEquals(string(R.string.my_profile_location_south), text(profile, R.id.tv_location))
        val cards = profile.findViewById<LinearLayout>(R.id.ll_completion_container)
        val done = profileOf(uid).completion.data
        // Each card shows done / total for its graph type, in type order 0 to 2.
        assertEquals(listOf("${done.graphType0} / ${done.graphType0Total}", "${done.graphType1} / ${done.graphType1Total}",
            "${done.graphType2} / ${done.graphType2Total}"), (0..2).map { cards.getChildAt(it).findViewById<TextView>(R.id.tv_completion_count).text.toString() })
        assertEquals(3, cards.childCount)
        assertEquals(1, done.graphType0 + done.graphType1 + done.graphType2)
        assertEquals("50%", text(profile, R.id.tv_wish_completion))

        val tabs = profile.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, profile.findViewById<RecyclerView>(R.id.rv_my_villager).adapter!!.itemCount)
        // Row 1 of the wished list is Goldie, after Bob.
        tapRow(profile.findViewById(R.id.rv_wish_villager), 1)
        assertEquals(VillagerDetailActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        // The tapped villager is handed to VillagerDetailActivity through EventBusManager.
        assertEquals("Goldie", EventBusManager.getInstance().clearAccept(Villager::class.java)!!.name)

        tabs.getTabAt(2)!!.select()
        idle()
        tapRow(profile.findViewById(R.id.rv_dream_island), 0)
        assertEquals(DreamIslandDetailActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertEquals("My dream", EventBusManager.getInstance().clearAccept(DreamIsland::class.java)!!.title)

        click(profile, R.id.btn_copy)
        // The share link carries the hashed uid, not the uid itself.
        assertEquals("https://share.example/myPage/${Util.hashUid(uid)}", clip())
        click(profile, R.id.ll_friend_code)
        assertEquals("SW-1234-5678-9012", clip())
        click(profile, R.id.ll_design_code)
        assertEquals("MA-2109-8765-4321", clip())

        // The island clock is redrawn by its timer.
        waitUntil(15000) { text(profile, R.id.tv_time) != "--" }
    }

    @Test
    fun editSavesTheProfileAndTheProfileShowsIt() {
        // Location 0 and a delta of 2 days, so the form's initial values can be checked.
        val uid = loggedIn(User("Old", "Oldland", "111122223333", "444455556666", 0, 2 * day))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val profile = openProfile(main, "Old")
        click(profile, R.id.btn_edit)
        val edit = follow(profile, EditMyProfileActivity::class.java)

        assertEquals("Old", text(edit, R.id.et_nickname))
        assertEquals("Oldland", text(edit, R.id.et_island))
        assertEquals(listOf("1111", "2222", "3333", "4444", "5555", "6666"),
            listOf(R.id.et_friend_code0, R.id.et_friend_code1, R.id.et_friend_code2,
                R.id.et_design_code0, R.id.et_design_code1, R.id.et_design_code2).map { text(edit, it) })
        assertEquals(R.id.rb_location0, edit.findViewById<RadioGroup>(R.id.rg_location).checkedRadioButtonId)
        assertEquals(Moment.getFormattedTime(Moment.getUnixTime(2 * day), "yyyy/MM/dd"), text(edit, R.id.et_date))
        // Load-realtime sets the delta back to 0, so the date shows day 0.
        click(edit, R.id.btn_load_realtime)
        assertEquals(Moment.getFormattedTime(Moment.getUnixTime(0), "yyyy/MM/dd"), text(edit, R.id.et_date))

        click(edit, R.id.et_date)
        // The date picked is 3 days past the base, applied through the dialog's positive button.
        val picked = Moment.getCalendar(Moment.getUnixTime(3 * day))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
            click(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        type(edit, R.id.et_nickname, "New")
        type(edit, R.id.et_island, "Newland")
        // Only the first friend code group changes: 1111 becomes 9999, the rest are kept.
        type(edit, R.id.et_friend_code0, "9999")
        edit.findViewById<RadioGroup>(R.id.rg_location).check(R.id.rb_location1)
        click(edit, R.id.btn_right_top)
        waitUntil { edit.isFinishing }

        waitUntil { profileOf(uid).user!!.nickname == "New" }
        val saved = profileOf(uid).user!!
        assertEquals(listOf("Newland", "999922223333", "444455556666"), listOf(saved.island, saved.friendCode, saved.designCode))
        assertEquals(1, saved.location)
        // The picker sets only a day, so the saved delta may differ from 3 days by less than 7200
        // s.
        assertTrue(Math.abs(saved.timeDelta - 3 * day) < 7200)
        val again = openProfile(main, "New")
        // Location 1 is shown as south.
        assertEquals(string(R.string.my_profile_location_south), text(again, R.id.tv_location))
        assertEquals("SW-9999-2222-3333", text(again, R.id.tv_friend_code))
    }

    @Test
    fun profileCallsTheServerDoesNotAnswerReportTheirFailure() {
        val uid = loggedIn(User("Kept", "Keptland", "", "", 0, 0))
        // Both profile calls fail, while every other call stays real.
        replace<UserProfileRepository>(object : UserProfileRepository by UserProfileRepositoryImpl() {
            override suspend fun getUserProfile(uid: String) = throw IOException("connection lost")
            override suspend fun updateUserProfile(uid: String, user: User) = throw IOException("connection lost")
        })
        // The view model comes from Koin, so it uses the failing repository.
        val viewModel = GlobalContext.get().get<UserProfileViewModel>()
        var state: LoadingState<UserProfile>? = null
        viewModel.userProfile.observeForever { state = it }
        viewModel.getUserProfile(uid)
        waitUntil { state?.isDone() == true }
        assertTrue(state!!.isFailed())

        // a save that fails shows the error and keeps the form and the stored copy
        storage.put("user", User("Kept", "Keptland", "", "", 0, 0))
        val edit = Robolectric.buildActivity(EditMyProfileActivity::class.java).setup().get()
        type(edit, R.id.et_nickname, "Lost")
        click(edit, R.id.btn_right_top)
        waitUntil { toast() != null }
        assertEquals("${string(R.string.error_unknown)} (19500)", toast())
        assertFalse(edit.isFinishing)
        // A failed save leaves both the stored copy and the server profile as they were.
        assertEquals("Kept", storage.getObject("user", User::class.java)!!.nickname)
        assertEquals("Kept", profileOf(uid).user!!.nickname)
    }

    @Test
    fun logoutClearsTheUidAndMainShowsTheLoginButton() {
        loggedIn(User("Leaving"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val profile = openProfile(controller.get(), "Leaving")
        // In My Profile the right-top button logs out and closes the screen.
        click(profile, R.id.btn_right_top)
        assertTrue(profile.isFinishing)
        assertFalse(storage.isLoggedIn)

        // The Items tab picks up the log-out on resume and shows the login button again.
        controller.pause().resume()
        val items = tab(controller.get(), 0)
        assertEquals(View.VISIBLE, items.findViewById<View>(R.id.btn_right_top).visibility)
        assertEquals(View.GONE, items.findViewById<View>(R.id.iv_right_top).visibility)
    }

    @Test
    fun codesShowInGroupsAndTheHashedUidFitsAUrlPath() {
        assertEquals("SW-1234-5678-9012", User(friendCode = "123456789012").friendCodeText)
        assertEquals("MA-1234-5678-9012", User(designCode = "123456789012").designCodeText)
        // A blank or missing code shows as empty text, with no prefix.
        assertEquals("", User(friendCode = " ").friendCodeText)
        assertEquals("", User().designCodeText)
        // Base64 of the uid with no line break, URL-safe, '=' written as '_'.
        assertEquals("YTFiMmMzZDRlNQ__", Util.hashUid("a1b2c3d4e5"))
        // This input gives a '+' in plain Base64, so the expected '-' shows the URL-safe alphabet
        // is used.
        assertEquals("YT8-", Util.hashUid("a?>"))
    }
}
