/*
 * Shows a paged list of creatures under a header row that holds the filter, order, direction,
 * check-all controls and a clock. onViewCreated builds the adapter and views, subscribes to the
 * view model, then asks for the first page. loadCreatures sends adapter.searchOption to the view
 * model, and the creatures LiveData feeds each page back into the adapter, which then advances the
 * page or sets it to -1 once the list reaches maxSize. Changing the filter, order or direction
 * calls adapter.clear() and then loadCreatures. adapter.isLoading is the guard shared by
 * scroll-end, pull-to-refresh, the header buttons and the observer, and the filter is saved to
 * storage after every successful page.
 */
package com.lanrelin.nookslist.presentation.view.creature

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
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.domain.model.CreatureSearchOption
import com.lanrelin.nookslist.domain.model.LoadingState
import com.lanrelin.nookslist.domain.model.response.CreatureResponse
import com.lanrelin.nookslist.extension.onScrollReachedToEnd
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.view.item.MainFragment
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatureFragment : MainFragment() {

    /**
     * Labels for the order dialog; the chosen index, not the text, is stored in
     * searchOption.order.
     */
    private lateinit var orders: Array<String>
    private lateinit var directions: Array<String>
    private lateinit var adapter: CreatureAdapter
    val creatureViewModel: CreatureViewModel by viewModel()
    private lateinit var adLoader: AdLoader
    /**
     * Created in onResume and cancelled in onDestroyView; onResume cancels any earlier one first,
     * so at most one timer is held.
     */
    private var timer: Timer? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_creature, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: init assigns the lateinit adapter that subscribeObservers and
        // loadCreatures read, and touching it earlier would throw.
        init()
        setClickListeners()
        subscribeObservers()
        loadCreatures()
    }


    private fun init() {
        adLoader = AdLoader(mActivity)
        orders = resources.getStringArray(R.array.creature_orders)
        directions = resources.getStringArray(R.array.directions)

        adapter = CreatureAdapter(mActivity).apply {
            // Restore the saved filter but keep the adapter's current page
            val lastSearchOption = storage.getObject("creature_filter", CreatureSearchOption::class.java)
            // The saved page can be -1 from a finished list, for example. Keeping the adapter's
            // own page stops that -1 from making loadCreatures skip the first request.
            if (lastSearchOption != null) {
                lastSearchOption.page = searchOption.page
                searchOption = lastSearchOption
                // Rebinds the header row so it shows the restored filter.
                notifyItemChanged(0)
            }
            headerItemClick = object : ItemClick {
                override fun onItemClick(view: View?, position: Int) {
                    run {
                        when (view?.id) {
                            R.id.ll_filter_filter -> {
                                // The current option goes out through the event bus before the
                                // filter screen starts; the edited one comes back as JSON in
                                // onActivityResult.
                                EventBusManager.getInstance().cast(searchOption)
                                openForResult(CreatureFilterActivity::class.java, CreatureFilterActivity.REQUEST_FILTER)
                            }
                            R.id.ll_check_all -> showCheckDialog()
                            R.id.iv_search -> {
                                clear()
                                loadCreatures()
                            }
                            R.id.ll_filter_order -> {
                                // Preselects the current order index; picking one stores it,
                                // clears the list and reloads from the new order.
                                mDialog = DialogManager.getInstance()
                                        .createSingleChoiceDialog(mActivity, orders, searchOption.order, object : DialogClick<Int> {
                                            override fun onDialogClick(result: Int) {
                                                super.onDialogClick(result)
                                                searchOption.order = result
                                                clear()
                                                loadCreatures()
                                            }
                                        })
                                if (!mActivity.isFinishing) mDialog?.show()
                            }
                            R.id.ll_filter_direction -> {
                                mDialog = DialogManager.getInstance()
                                        .createSingleChoiceDialog(mActivity, directions, searchOption.direction, object : DialogClick<Int> {
                                            override fun onDialogClick(result: Int) {
                                                super.onDialogClick(result)
                                                searchOption.direction = result
                                                clear()
                                                loadCreatures()
                                            }
                                        })
                                if (!mActivity.isFinishing) mDialog?.show()
                            }
                        }
                    }
                }
            }
            itemClick = object : ItemClick {
                override fun onItemClick(view: View?, item: Any) {
                    val creature = item as Creature
                    when (view?.id) {
                        // The check icon toggles completion through the view model without opening
                        // details; any other tap on the row opens them.
                        R.id.iv_check -> creatureViewModel.toggleComplete(creature.name)
                        else -> {
                            // Taps that come within 1000 ms of the last accepted one are ignored,
                            // so two taps 400 ms apart open the detail screen once.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
                            mLastClickTime = SystemClock.elapsedRealtime()
                            EventBusManager.getInstance().cast(creature)
                            openForResult(CreatureDetailActivity::class.java, CreatureDetailActivity.REQUEST_DETAIL)
                        }
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_creature).run {
            setHasFixedSize(true)
            // Change animations are off because the header's clock is re-bound with notifyItemChanged(0)
            // every 10 seconds.
            itemAnimator?.changeDuration = 0
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@CreatureFragment.adapter
            // Scroll-end requests are filtered by loadCreatures itself, through isLoading and page
            // -1.
            onScrollReachedToEnd { loadCreatures() }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.run {
            setColorSchemeColors(this@CreatureFragment.resources.getColor(R.color.ee586d))
            setOnRefreshListener {
                // Turned off again when the creatures observer gets FAILED or SUCCESS.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = true
                adapter.clear()
                loadCreatures()
            }
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.btn_top).setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            requireView().findViewById<RecyclerView>(R.id.rv_creature).scrollToPosition(0)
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
        requireView().findViewById<LinearLayout>(R.id.ic_logo).setOnClickListener {
            adapter.clear(true)
            loadCreatures()
        }
    }

    private fun subscribeObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and are not
        // delivered twice after it is recreated.
        creatureViewModel.creatures.observe(viewLifecycleOwner, Observer {
            // The answer for a list cleared since the request was sent is dropped.
            if (it.isDone() && adapter.reloadIfCleared(::loadCreatures)) return@Observer
            when (it.status) {
                LoadingState.Status.LOADING -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
                    adapter.isLoading = true
                }
                // Both end the loading state, but only SUCCESS changes the list. After a failure
                // the page is unchanged, so the next scroll-end asks for the same page again.
                LoadingState.Status.FAILED,
                LoadingState.Status.SUCCESS -> {
                    requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                    adapter.isLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
                }
            }
            if (it.status == LoadingState.Status.SUCCESS) onLoadCreaturesSuccess(it.data!!)
        })
        // Shared by completeAll and resetComplete. A loading dialog shows while the request runs,
        // and on either outcome the whole list is cleared and reloaded so the check marks match
        // the new state.
        val resultSubscriber = Observer<LoadingState<Boolean>> {
            when (it.status) {
                LoadingState.Status.LOADING -> {
                    mDialog = DialogManager.getInstance().createLoadingDialog(mContext)
                    mDialog?.show()
                }
                LoadingState.Status.FAILED,
                LoadingState.Status.SUCCESS -> {
                    mDialog?.dismiss()
                    adapter.clear()
                    loadCreatures()
                }
            }
        }
        creatureViewModel.completeAll.observe(viewLifecycleOwner, resultSubscriber)
        creatureViewModel.resetComplete.observe(viewLifecycleOwner, resultSubscriber)
    }

    fun loadCreatures() {
        // Drops the call while a request is in flight, so one page is never requested twice.
        if (adapter.isLoading) return
        // A page of -1 means every item is loaded, as set in onLoadCreaturesSuccess.
        if (adapter.searchOption.page > -1) {
            // Set here, not only on LOADING: that state is posted from the request's thread and can
            // arrive after the next layout, whose scroll-end check would send the same page again.
            adapter.isLoading = true
            // Records the adapter's list at the time the request is sent, next to the request.
            adapter.loadingList = adapter.list
            creatureViewModel.getCreatures(adapter.searchOption)
        }
    }

    private fun onLoadCreaturesSuccess(creatureResponse: CreatureResponse) {
        adapter.apply {
            // maxSize is set before the header is rebound, so the header's count uses the new
            // value.
            maxSize = creatureResponse.maxSize
            notifyItemChanged(0)
            addList(creatureResponse.`object`)
            searchOption.run {
                // For example, with maxSize 45, a list of 40 moves to the next page and a list of
                // 45 sets page to -1, which stops loading. With maxSize 0 and an empty list, 0 < 0
                // is false, so the page also becomes -1.
                if (list.size < creatureResponse.maxSize) page += 1
                else page = -1
            }
        }
        // Saved after each page, page included; init restores everything except the page.
        storage.put("creature_filter", adapter.searchOption)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only an OK result with a searchOption extra applies. It replaces the adapter's whole
            // option, including its page, with the copy edited on the filter screen.
            requestCode == CreatureFilterActivity.REQUEST_FILTER && resultCode == Activity.RESULT_OK -> {
                val json = data?.getStringExtra("searchOption")
                json?.let {
                    val searchOption = Gson().fromJson(it, CreatureSearchOption::class.java)
                    adapter.searchOption = searchOption
                    adapter.clear()
                    loadCreatures()
                }
            }
            requestCode == CreatureDetailActivity.REQUEST_DETAIL && resultCode == Activity.RESULT_OK -> {
                // Any exception from reading, parsing or updating is printed and not rethrown, so
                // a bad result leaves the list as it was.
                try {
                    val json = data?.getStringExtra("creature")
                    val creature = Gson().fromJson(json, Creature::class.java)
                    adapter.updateItem(creature)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showCheckDialog() {
        val buttons = arrayOf(getString(R.string.check_list_title), getString(R.string.check_init))
        mDialog = DialogManager.getInstance().createNChoiceDialog(mContext, buttons, object : DialogClick<Int> {
            override fun onDialogClick(result: Int) {
                super.onDialogClick(result)
                mDialog?.dismiss()
                when (result) {
                    R.id.btn_1 -> if (storage.isLoggedIn) {
                        // Only names already loaded into the adapter are sent, not items on pages
                        // that have not been fetched yet.
                        val names = adapter.list.map { it.name!! }
                        creatureViewModel.completeAll(names)
                    } else open(LoginActivity::class.java)
                    R.id.btn_2 -> {
                        // Resetting asks for confirmation before the view model is called.
                        mDialog = DialogManager.getInstance().createConfirmDialog(mActivity, getString(R.string.dialog_init_complete), object : DialogClick<Int> {
                            override fun onDialogClick(result: Int) {
                                creatureViewModel.resetComplete()
                            }
                        })
                        mDialog?.show()
                    }
                }
            }
        })
        mDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // The old timer is cancelled first, so repeated resumes do not stack timers that all
        // refresh the header.
        timer?.cancel()
        timer = null
        timer = Timer()
        // Refresh the header's time widget every 10 seconds
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the rebind is posted to the UI thread.
                // activity?. skips the tick when the fragment is detached, and the PAYLOAD_TIME
                // payload updates only the clock.
                activity?.runOnUiThread { adapter.notifyItemChanged(0, CreatureAdapter.PAYLOAD_TIME) }
            }
        }, 0, 10000)
    }

    override fun onDestroyView() {
        // Cancelled before super so no tick tries to rebind the header after its view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
