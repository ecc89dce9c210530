/*
 * Shows a paged, filterable list of dream islands in a RecyclerView and keeps it in step with a
 * view model. Filter options live in the adapter's searchOption. They are restored from storage in
 * init and saved after each successful page. loadDreamIslands sends a request for the current
 * page. The observer in subscribeObservers applies the LOADING, SUCCESS and FAILED states, and
 * onLoadItemSucceed appends rows and then either advances the page or marks the end with -1.
 * Header taps, pull-to-refresh and the logo clear the list and reload, while item taps open a
 * detail screen whose result updates or removes a row.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandResponse
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandSearchOption
import com.lanrelin.nookslist.extension.onScrollReachedToEnd
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.item.MainFragment
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.google.gson.Gson
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class DreamIslandFragment : MainFragment() {
    /**
     * Injected through Koin; its dreamIslands stream carries one LoadingState per request sent by
     * loadDreamIslands.
     */
    private val viewModel: DreamIslandViewModel by viewModel()
    private lateinit var adLoader: AdLoader
    /**
     * Labels for the order dialog; the index picked there is what gets stored in
     * searchOption.order and sent to the view model.
     */
    private lateinit var orders: Array<String>
    private lateinit var directions: Array<String>
    /**
     * Holds the state this fragment works on: the rows, searchOption with its page, the isLoading
     * flag and maxSize.
     */
    private lateinit var dreamIslandAdapter: DreamIslandAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_dream_island, null)
        // init runs here, before onViewCreated, so the adapter and restored filters already exist
        // when the RecyclerView is wired to them.
        init()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before the first loadDreamIslands call at the end of this
        // method.
        subscribeObservers()

        val px = Util.dp2px(mContext!!, 12f).toInt()

        val itemDecoration = LayoutMarginDecoration(
            1,
            px
        )

        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rvList.setHasFixedSize(true)
        // A zero change duration keeps the repeated notifyItemChanged(0) calls on the header row
        // from playing a change animation.
        rvList.itemAnimator?.changeDuration = 0
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = dreamIslandAdapter
        rvList.addItemDecoration(itemDecoration)

        // May fire several times while a page is in flight; loadDreamIslands ignores calls while
        // isLoading is set.
        rvList.onScrollReachedToEnd {
            // when bottom
            loadDreamIslands()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setColorSchemeColors(
            resources.getColor(R.color.ee586d)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
                true
            dreamIslandAdapter.clear()
            loadDreamIslands()
        }

        setOnClickListeners()

        // First load, using the page restored or kept by init.
        loadDreamIslands()
    }

    private fun init() {
        adLoader = AdLoader(mActivity!!)

        orders = resources.getStringArray(R.array.dream_island_orders)
        directions = resources.getStringArray(R.array.directions)
        dreamIslandAdapter = DreamIslandAdapter(mContext!!)

        // Brings back the last saved filters, so the chosen order, direction and keyword survive a
        // restart.
        storage.getObject(
            "dream_island_filter",
            DreamIslandSearchOption::class.java
        )?.let {
            // The saved page is not reused: the stored value may be -1 or a later page, which
            // would block or skip loading. The adapter's own starting page is kept instead.
            it.page = dreamIslandAdapter.searchOption.page
            dreamIslandAdapter.searchOption = it
            // Position 0 is the header showing the filter choices, so it is redrawn after the
            // options are replaced.
            dreamIslandAdapter.notifyItemChanged(0)
        }

        dreamIslandAdapter.headerItemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.btn_my_dream_island -> {
                        val intent = Intent(mActivity, MyProfileActivity::class.java)
                        intent.putExtra("tabIndex", 2)
                        startActivity(intent)
                    }
                    R.id.ll_filter_order -> {
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(
                            mActivity!!,
                            orders,
                            dreamIslandAdapter.searchOption.order,
                            object : DialogClick<Int> {
                                override fun onDialogClick(result: Int) {
                                    super.onDialogClick(result)
                                    // A new order starts again from the first page, and the old
                                    // rows are cleared before the reload.
                                    dreamIslandAdapter.searchOption.page = 1
                                    dreamIslandAdapter.searchOption.order =
                                        result
                                    dreamIslandAdapter.clear()
                                    loadDreamIslands()
                                }
                            }
                        )
                        // The dialog is only shown while the activity is not finishing, since it
                        // needs a live window.
                        if (mActivity?.isFinishing == false) {
                            mDialog?.show()
                        }
                    }
                    R.id.ll_filter_direction -> {
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(
                            mActivity!!,
                            directions,
                            dreamIslandAdapter.searchOption.direction,
                            object :
                                DialogClick<Int> {
                                override fun onDialogClick(result: Int) {
                                    super.onDialogClick(result)
                                    dreamIslandAdapter.searchOption.page = 1
                                    dreamIslandAdapter.searchOption.direction =
                                        result
                                    dreamIslandAdapter.clear()
                                    loadDreamIslands()
                                }
                            }
                        )
                        if (mActivity?.isFinishing == false) {
                            mDialog?.show()
                        }
                    }
                    // Reloads from page 1 with whatever keyword searchOption holds at the moment
                    // of the tap.
                    R.id.iv_search -> {
                        dreamIslandAdapter.searchOption.page = 1
                        dreamIslandAdapter.clear()
                        loadDreamIslands()
                    }
                }
            }
        }

        dreamIslandAdapter.itemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                // Taps within 1000 ms of the last accepted tap are ignored, for example a second
                // tap 400 ms after the first. mLastClickTime is shared with the rest of
                // MainFragment.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // The item is read at tap time, before the ad, so the later callback uses this
                // island even if the list changes meanwhile.
                val dreamIsland = dreamIslandAdapter.getItemAt(position)

                // Navigation happens only inside onNext, so the detail screen opens after the ad
                // step has finished.
                adLoader.showInterstitial(50, object : AdLoader.AdCallback {
                    override fun onNext() {
                        // The island is handed over through the event bus, not the intent. It is
                        // posted just before the detail activity starts.
                        EventBusManager.getInstance().cast(dreamIsland)
                        openForResult(DreamIslandDetailActivity::class.java, DreamIslandEditorActivity.REQUEST_UPDATE)
                    }
                })
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.dreamIslands.observe(viewLifecycleOwner, Observer {
            // The answer for a list cleared since the request was sent is dropped.
            if (it.isDone() && dreamIslandAdapter.reloadIfCleared(::loadDreamIslands)) return@Observer
            when (it.status) {
                LoadingState.Status.SUCCESS -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility =
                        View.GONE
                    dreamIslandAdapter.isLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
                        false
                    onLoadItemSucceed(it.data!!)
                }
                LoadingState.Status.LOADING -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility =
                        View.VISIBLE
                    // isLoading is usually already true from loadDreamIslands; setting it again
                    // keeps the flag right for any LOADING that arrives otherwise.
                    dreamIslandAdapter.isLoading = true
                }
                // The page number is left as it was, so the next scroll-end or refresh asks for
                // the same page again.
                LoadingState.Status.FAILED -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility =
                        View.GONE
                    dreamIslandAdapter.isLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
                        false
                }
            }
        })
    }

    private fun onLoadItemSucceed(response: DreamIslandResponse) {
        // maxSize is the server's total count and is shown in the header, which is why row 0 is
        // redrawn.
        dreamIslandAdapter.maxSize = response.maxSize
        dreamIslandAdapter.notifyItemChanged(0)
        dreamIslandAdapter.addList(response.`object`)
        // If maxSize is 45 and each page brings 20, the list reaches 20 and 40 with pages 2 and 3
        // to follow. At 45 the page becomes -1, and loadDreamIslands then stops sending requests.
        if (dreamIslandAdapter.list.size < response.maxSize) {
            dreamIslandAdapter.searchOption.page++
        } else {
            dreamIslandAdapter.searchOption.page = -1
        }
        // Saved after every successful page, so the stored page reflects the latest one. init
        // discards that page on restore.
        storage.put("dream_island_filter", dreamIslandAdapter.searchOption)
    }

    private fun setOnClickListeners() {
        requireView().findViewById<ImageView>(R.id.btn_top).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            requireView().findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
        }

        requireView().findViewById<ImageView>(R.id.iv_left_top).setOnClickListener {
            showDrawerDialog(adLoader)
        }

        requireView().findViewById<ImageView>(R.id.iv_right_top).setOnClickListener {
            open(MyProfileActivity::class.java)
        }

        requireView().findViewById<BoldTextView>(R.id.btn_right_top).setOnClickListener {
            open(LoginActivity::class.java)
        }

        // Tapping the logo acts like pull-to-refresh: it shows the spinner, clears the rows and
        // reloads.
        requireView().findViewById<LinearLayout>(R.id.ic_logo).setOnClickListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing =
                true
            dreamIslandAdapter.clear()
            loadDreamIslands()
        }
    }

    internal fun loadDreamIslands() {
        // isLoading goes true as a request is sent (LOADING arrives later, after a layout pass may
        // have called this again) and false on SUCCESS or FAILED, so repeated scroll-end events
        // during a request send no duplicate calls.
        if (!dreamIslandAdapter.isLoading) {
            // A page of 0 or less, such as the -1 set after the last page, sends nothing.
            if (dreamIslandAdapter.searchOption.page > 0) {
                dreamIslandAdapter.isLoading = true
                // Records the list the request was sent for, for the cleared-list check the
                // observer runs when an answer is done.
                dreamIslandAdapter.loadingList = dreamIslandAdapter.list
                viewModel.getDreamIslands(
                    dreamIslandAdapter.searchOption.page,
                    dreamIslandAdapter.searchOption.keyword,
                    dreamIslandAdapter.searchOption.order,
                    dreamIslandAdapter.searchOption.direction
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the detail flow started with REQUEST_UPDATE and ending in RESULT_OK
        // touch the list.
        if (requestCode == DreamIslandEditorActivity.REQUEST_UPDATE && resultCode == Activity.RESULT_OK) {
            val dreamIsland = Gson().fromJson(
                data?.getStringExtra("dreamIsland"),
                DreamIsland::class.java
            )
            // The as? cast turns a missing or unexpected mode into null, which matches neither
            // branch, so nothing changes.
            when (data?.getSerializableExtra("mode") as? DreamIslandEditorActivity.Mode) {
                DreamIslandEditorActivity.Mode.UPDATE -> {
                    dreamIslandAdapter.update(dreamIsland)
                }
                DreamIslandEditorActivity.Mode.DELETE -> {
                    dreamIslandAdapter.delete(dreamIsland.id)
                }
            }
        }
    }
}
