/*
 * Shows the signed-in user's own profile screen. It has a header with island, nickname, hemisphere
 * icon, friend and design codes and a local-time widget, plus three tabs for completion rates,
 * villagers and dream islands. onCreate builds the views and listeners, subscribes to the view
 * model's profile stream and then requests the profile for the stored uid. Each successful load
 * caches the user in storage and hands the UserProfile to one setter per section. onResume redraws
 * the header from that cached user. Dream island editor and detail results come back through
 * onActivityResult and are applied to the adapter in place.
 */
package com.lanrelin.nookslist.presentation.view.user_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.user.User
import com.lanrelin.nookslist.domain.model.user.UserProfile
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.SpacingDecorator
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandAdapter
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandDetailActivity
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandEditorActivity
import com.lanrelin.nookslist.presentation.view.villager.VillagerDetailActivity
import com.lanrelin.nookslist.presentation.viewmodule.TabModule
import com.lanrelin.nookslist.presentation.viewmodule.TimeWidgetModule
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ramijemli.percentagechartview.PercentageChartView
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration
import java.lang.ref.WeakReference
import kotlin.collections.arrayListOf
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyProfileActivity : BaseActivity() {
    /**
     * Resolved from Koin on first access. NONE skips locking because it is only read from
     * lifecycle callbacks, which run on the main thread.
     */
    private val userProfileViewModel: UserProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<UserProfileViewModel>() }
    private var adLoader: AdLoader? = null
    private lateinit var timeWidgetModule: TimeWidgetModule
    private lateinit var tabModule: TabModule
    private lateinit var dreamIslandAdapter: DreamIslandAdapter
    /**
     * Both villager adapters stay null until the first profile arrives. The setters create them
     * and configure their RecyclerViews then, and later loads reuse them.
     */
    private var wishAdapter: MyProfileVillagerAdapter? = null
    private var myAdapter: MyProfileVillagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_profile)
        init()
        setClickListeners()
        subscribeObservers()

        // Runs after init and subscribeObservers, so the views, tab module and adapters the
        // observer writes into already exist when a result is delivered.
        userProfileViewModel.getUserProfile(storage.uid)

        // The optional "tabIndex" extra chooses the starting tab. A missing extra or 0 keeps the
        // first (completion) tab, and 2 opens straight onto dream islands.
        val tabIndex = intent.getIntExtra("tabIndex", 0)
        if (tabIndex > 0)
            tabModule.select(tabIndex)
    }

    private fun init() {
        // The banner container and a weak reference to the AdView are handed to AdLoader, which
        // does the loading.
        adLoader = AdLoader(mActivity, findViewById<LinearLayout>(R.id.banner_container), WeakReference(findViewById<AdView>(R.id.adView)))

        val tvActionBarTitle = findViewById<RoundBoldTextView>(R.id.tv_action_bar_title)
        tvActionBarTitle.text = getString(R.string.my_profile)

        findViewById<BoldTextView>(R.id.btn_right_top).apply { text = getString(R.string.logout) }

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val tabList = arrayListOf(getString(R.string.tab_completion), getString(R.string.tab_villagers), getString(R.string.tab_dream_island))
        // On every tab change each of the three panels gets the visibility Util.isVisibleWhen
        // gives for whether its index equals the selected position. For position 1, the villager
        // panel gets the "true" value and the other two get the "false" value.
        tabModule = TabModule(this, tabLayout, tabList, object : TabModule.OnTabSelectedListener {
            override fun onSelected(position: Int) {
                findViewById<NestedScrollView>(R.id.ll_tab_completion).visibility = Util.isVisibleWhen(position == 0)
                findViewById<NestedScrollView>(R.id.ll_tab_villager).visibility = Util.isVisibleWhen(position == 1)
                findViewById<NestedScrollView>(R.id.ll_tab_dream_island).visibility = Util.isVisibleWhen(position == 2)
            }
        })

        dreamIslandAdapter = DreamIslandAdapter(this)
        // A tapped island is posted on the event bus before the detail screen opens. It opens with
        // REQUEST_UPDATE, so its result is handled by the same onActivityResult branch as the
        // editor's.
        dreamIslandAdapter.itemClick = object : ItemClick {
            override fun onItemClick(v: View?, position: Int) {
                val item = dreamIslandAdapter.getItemAt(position)
                EventBusManager.getInstance().cast(item)
                openForResult(DreamIslandDetailActivity::class.java, DreamIslandEditorActivity.REQUEST_UPDATE)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reads the user cached by the last successful load. On a first launch nothing is cached
        // yet, so the header stays empty until the view model delivers a profile.
        val user = storage.getObject("user", User::class.java)
        if (user != null) {
            setUserView(user)
        }
    }

    private fun setClickListeners() {
        findViewById<LinearLayout>(R.id.btn_edit).setOnClickListener {
            open(EditMyProfileActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.btn_copy).setOnClickListener {
            // The share link is built from a hash of the stored uid, not the raw uid, then copied
            // to the clipboard.
            val url = "https://share.example/myPage/${Util.hashUid(storage.uid)}"
            Util.copyToClipboard(applicationContext, url)
            Toaster.show(applicationContext, R.string.toast_copied)
        }

        findViewById<LinearLayout>(R.id.ll_friend_code).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(this@MyProfileActivity))
            // Copies the code as currently displayed, that is, whatever setUserView last wrote
            // into the text view.
            Util.copyToClipboard(applicationContext, findViewById<RegularTextView>(R.id.tv_friend_code).text.toString())
            Toaster.show(applicationContext, R.string.toast_copied)
        }

        findViewById<LinearLayout>(R.id.ll_design_code).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(this@MyProfileActivity))
            Util.copyToClipboard(applicationContext, findViewById<RegularTextView>(R.id.tv_design_code).text.toString())
            Toaster.show(applicationContext, R.string.toast_copied)
        }

        findViewById<BoldTextView>(R.id.btn_right_top).setOnClickListener {
            // Logging out clears the stored uid and closes this screen.
            storage.put("uid", null)
            finish()
        }
    }

    private fun subscribeObservers() {
        // Only a SUCCESS status with non-null data changes anything. Other statuses fall into the
        // empty branch, so the screen keeps showing its last content.
        userProfileViewModel.userProfile.observe(this, Observer {
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        // The user is cached before rendering, so onResume can redraw the header
                        // from the same user later.
                        storage.put("user", data.user)
                        setUserProfile(data)
                    }
                }

                else -> {}
            }
        })
    }

    private fun setUserProfile(userProfile: UserProfile) {
        userProfile.user?.let { setUserView(it) }
        setCompletionView(userProfile.completion)
        setWishVillagers(userProfile.wishVillagers)
        setMyVillagers(userProfile.myVillagers)
        setDreamIslands(userProfile.dreamIslands)
        // The wish completion value is shown as a percentage, for example 45 becomes "45%".
        findViewById<RoundBoldTextView>(R.id.tv_wish_completion).text = "${userProfile.wishCompletion}%"
    }

    private fun setUserView(user: User) {
        val ivLocation = findViewById<ImageView>(R.id.iv_location)
        val imageLoader = Coil.imageLoader(ivLocation.context)
        // Location 0 loads the north icon and any other value loads the south icon. Coil
        // crossfades it into the ImageView.
        val request = LoadRequestBuilder(ivLocation.context)
            .data(if (user.location == 0) R.mipmap.north else R.mipmap.south)
            .target(ivLocation)
        request.crossfade(true)
        imageLoader.execute(request.build())

        findViewById<RoundBoldTextView>(R.id.tv_island).text = user.island
        findViewById<RoundBoldTextView>(R.id.tv_nickname).text = user.nickname
        findViewById<RegularTextView>(R.id.tv_friend_code).text = user.friendCodeText
        findViewById<RegularTextView>(R.id.tv_design_code).text = user.designCodeText

        // setUserView runs both on resume and on every profile load. The widget is built and its
        // clock started once, and later calls only move it to the new location and time delta.
        if (!::timeWidgetModule.isInitialized) {
            timeWidgetModule = TimeWidgetModule(this,
                findViewById(R.id.tv_location),
                findViewById(R.id.tv_ampm),
                findViewById(R.id.tv_time),
                findViewById(R.id.tv_date),
                findViewById(R.id.tv_weekday),
                user.location,
                user.timeDelta)
            timeWidgetModule.onResume()
        } else {
            timeWidgetModule.updateTime(user.location, user.timeDelta)
        }
    }

    private fun setCompletionView(completion: GraphCompletion) {
        val container = findViewById<LinearLayout>(R.id.ll_completion_container)
        // Cleared first because this runs on every profile load; without it each load would append
        // another three rows.
        container.removeAllViews()

        // Builds exactly three rows, i = 0, 1, 2. Titles and categories are looked up by resource
        // name, so "graph_title_$i" and "category$i" strings must exist for each index. A missing
        // name makes getIdentifier return 0, and getString then throws.
        for (i in 0 until 3) {
            val item = LayoutInflater.from(this).inflate(R.layout.item_my_profile_completion, null)

            item.findViewById<RoundBoldTextView>(R.id.tv_completion_title).text = getString(item.resources.getIdentifier("graph_title_$i", "string", packageName))
            item.findViewById<RegularTextView>(R.id.tv_completion_category).text = getString(item.resources.getIdentifier("category$i", "string", packageName))

            // Each row's percentage comes from the matching completion field; index 2 falls to
            // else.
            val rate = when (i) {
                0 -> completion.data.completion0
                1 -> completion.data.completion1
                else -> completion.data.completion2
            }
            item.findViewById<RegularTextView>(R.id.tv_completion_rate).text = "$rate%"

            // Shows done over total, for example graphType0 = 12 and graphType0Total = 40 gives
            // "12 / 40".
            val count = when (i) {
                0 -> "${completion.data.graphType0} / ${completion.data.graphType0Total}"
                1 -> "${completion.data.graphType1} / ${completion.data.graphType1Total}"
                else -> "${completion.data.graphType2} / ${completion.data.graphType2Total}"
            }
            item.findViewById<RegularTextView>(R.id.tv_completion_count).text = count


            // The chart animates to the same rate shown as text, converted to float.
            item.findViewById<PercentageChartView>(R.id.pc_chart).setProgress(rate.toFloat(), true)

            // Each row has a fixed remote icon picked by index, and it is loaded the same way as
            // the location icon.
            val image = when (i) {
                0 -> "https://acnhcdn.com/latest/FtrIcon/FtrWoodenChairS_Remake_3_0.png"
                1 -> "https://acnhcdn.com/latest/FtrIcon/TopsTexTopCoatLKingRed.png"
                else -> "https://acnhcdn.com/latest/FtrIcon/mjk_MainTheme.png"
            }

            val ivCompletionImage = item.findViewById<ImageView>(R.id.iv_completion_image)
            val imageLoader = Coil.imageLoader(ivCompletionImage.context)
            val request = LoadRequestBuilder(ivCompletionImage.context)
                .data(image)
                .target(ivCompletionImage)
            request.crossfade(true)
            imageLoader.execute(request.build())

            // The row was inflated with a null parent, so its layout params are set explicitly:
            // full width and a height of 140dp converted to pixels.
            item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Util.dp2px(this, 140f).toInt()
            )

            container.addView(item)
        }
    }

    private fun setWishVillagers(villagers: List<Villager>) {
        // The adapter is built, and the grid set up, only on the first load: four columns with 8dp
        // spacing. A tap posts the villager on the event bus and opens its detail screen. Later
        // loads only submit the new list.
        if (wishAdapter == null) {
            wishAdapter = MyProfileVillagerAdapter(this).apply {
                setItemClick(object : ItemClick {
                    override fun onItemClick(v: View?, o: Any) {
                        val item = o as Villager
                        EventBusManager.getInstance().cast(item)
                        open(VillagerDetailActivity::class.java)
                    }
                })
            }
            findViewById<RecyclerView>(R.id.rv_wish_villager).addItemDecoration(SpacingDecorator(Util.dp2px(this, 8f).toInt()))
            findViewById<RecyclerView>(R.id.rv_wish_villager).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_wish_villager).layoutManager = GridLayoutManager(this, 4)
            findViewById<RecyclerView>(R.id.rv_wish_villager).adapter = wishAdapter
        }

        wishAdapter?.submitList(villagers)
    }

    private fun setMyVillagers(villagers: List<Villager>) {
        if (myAdapter == null) {
            myAdapter = MyProfileVillagerAdapter(this).apply {
                setItemClick(object : ItemClick {
                    override fun onItemClick(v: View?, o: Any) {
                        // Unlike the wish grid, this one plays the click animation on the tapped
                        // cell before opening the detail screen.
                        v?.startAnimation(Animator.getClickAnimation(mContext))
                        val item = o as Villager
                        EventBusManager.getInstance().cast(item)
                        open(VillagerDetailActivity::class.java)
                    }
                })
            }
            findViewById<RecyclerView>(R.id.rv_my_villager).addItemDecoration(SpacingDecorator(Util.dp2px(this, 8f).toInt()))
            findViewById<RecyclerView>(R.id.rv_my_villager).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_my_villager).layoutManager = GridLayoutManager(this, 4)
            findViewById<RecyclerView>(R.id.rv_my_villager).adapter = myAdapter
        }
        myAdapter?.submitList(villagers)
    }

    private fun setDreamIslands(dreamIslands: List<DreamIsland>) {
        // Sets up a single-column list with a 12dp margin decoration and attaches the adapter
        // created in init. The create button opens the editor with REQUEST_UPDATE.
        val dividerDecoration = LayoutMarginDecoration(1, Util.dp2px(mContext, 12f).toInt())
        findViewById<RecyclerView>(R.id.rv_dream_island).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_dream_island).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_dream_island).addItemDecoration(dividerDecoration)
        findViewById<RecyclerView>(R.id.rv_dream_island).adapter = dreamIslandAdapter

        findViewById<LinearLayout>(R.id.btn_create_dream_island).setOnClickListener {
            // The request code must match the check in onActivityResult.
            openForResult(DreamIslandEditorActivity::class.java, DreamIslandEditorActivity.REQUEST_UPDATE)
        }

        // Replaces the adapter's contents with the islands from this load.
        dreamIslandAdapter.setList(dreamIslands)
    }

    override fun onDestroy() {
        // The widget exists only once setUserView has run, so the check avoids touching an
        // uninitialized lateinit. Destroying it stops it before the activity goes away.
        if (::timeWidgetModule.isInitialized) timeWidgetModule.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_UPDATE is handled. The island comes back as JSON under
        // "dreamIsland" and the action as a Mode under "mode". A missing or non-Mode extra leaves
        // the list unchanged.
        if (requestCode == DreamIslandEditorActivity.REQUEST_UPDATE && resultCode == Activity.RESULT_OK) {
            val dreamIslandResult = Gson().fromJson(data?.getStringExtra("dreamIsland"), DreamIsland::class.java)
            val mode = data?.getSerializableExtra("mode") as? DreamIslandEditorActivity.Mode
            if (mode != null) {
                when (mode) {
                    DreamIslandEditorActivity.Mode.INSERT -> {
                        dreamIslandAdapter.insert(dreamIslandResult)
                        // After inserting, the list scrolls to position 0 so its top is in view.
                        findViewById<RecyclerView>(R.id.rv_dream_island).scrollToPosition(0)
                    }

                    DreamIslandEditorActivity.Mode.UPDATE -> {
                        dreamIslandAdapter.update(dreamIslandResult)
                    }

                    DreamIslandEditorActivity.Mode.DELETE -> {
                        // Deletion needs only the island's id from the returned object.
                        dreamIslandAdapter.delete(dreamIslandResult.id)
                    }
                }
            }
        }
    }
}
