/*
 * Shows a paged, filterable list of items in a RecyclerView and keeps its search option across
 * launches. onViewCreated runs init, then attaches the click listeners and fetches the first page.
 * init builds the ItemAdapter, restores the saved filter and wires the header, row, scroll and
 * refresh callbacks. Each path that restarts the list resets searchOption.page, clears the adapter
 * and calls loadItems. loadItems pages through results from mMainViewModel.getItems and saves the
 * option after each successful page. The filter and detail screens get data through
 * EventBusManager on the way out, and return JSON extras that onActivityResult reads.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.domain.model.item.ItemSearchOption
import com.lanrelin.nookslist.domain.model.response.ItemResponse
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.extension.onScrollReachedToEnd
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_items.*
import kotlinx.android.synthetic.main.include_action_bar.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class ItemsFragment : MainFragment() {

    companion object {
        @JvmStatic
        fun create() = ItemsFragment()
    }

    /**
     * Resolved lazily through Koin's viewModel delegate; in this fragment it is only used to
     * toggle an item's completion.
     */
    private val itemViewModel: ItemViewModel by viewModel()

    private lateinit var itemAdapter: ItemAdapter
    /**
     * Labels for the order and direction choice dialogs; the chosen index, not the label text, is
     * what gets stored in searchOption.
     */
    private lateinit var orders: Array<String>
    private lateinit var directions: Array<String>
    /**
     * Created in init and handed to the drawer dialog opened by the top-left button.
     */
    private lateinit var adLoader: AdLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_items, null)

    /**
     * init must run first: setOnClickListeners and loadItems read itemAdapter, which is lateinit
     * and would throw if read before init assigns it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setOnClickListeners()
        loadItems()
    }

    private fun init() {
        adLoader = AdLoader(mActivity)
        orders = resources.getStringArray(R.array.orders)
        directions = resources.getStringArray(R.array.directions)
        itemAdapter = ItemAdapter(mActivity).apply {
            // The saved layout type is reused, with the list layout as the default when nothing
            // was stored.
            layoutType = storage.getInt("layoutType", ItemAdapter.viewTypeList)
            onKeywordChanged = object : ItemAdapter.OnKeywordChanged {
                // The search field is held weakly, so if it has already been collected the
                // callback does nothing.
                override fun onChanged(etSearchRef: WeakReference<RegularAutoCompleteTextView>) {
                    etSearchRef.get()?.let { et ->
                        val q = et.text.trim().toString()

                        // Blank input and text equal to the last queried keyword are ignored.
                        // keyword is set before the request, so a repeated callback with the same
                        // text, say "rose" twice, sends only one autocomplete call.
                        if (q.isNotEmpty() && itemAdapter.keyword != q) {
                            itemAdapter.keyword = q

                            mMainViewModel.autoComplete(q, object : SingleResponse<List<String>>() {
                                override fun onSuccess(t: List<String>) {
                                    super.onSuccess(t)
                                    // If the activity is finishing, or the fragment has left it,
                                    // the suggestions are dropped rather than attached to a view
                                    // that is going away.
                                    if (t.isNotEmpty() && activity?.isFinishing == false) {
                                        // Suggestions use the view_auto_complete row layout and
                                        // replace whatever adapter the field had before.
                                        val adapter = ArrayAdapter<String>(
                                            mContext,
                                            R.layout.view_auto_complete,
                                            t.toTypedArray()
                                        )
                                        et.setAdapter(adapter)
                                        // The dropdown is only opened when it is not already
                                        // visible, so a fresh suggestion set does not call
                                        // showDropDown a second time.
                                        if (!et.isPopupShowing) {
                                            et.showDropDown()
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        // Restores the search option last saved by loadItems; null when nothing has been saved
        // yet.
        val filter = storage.getObject<ItemSearchOption>(
            "filter",
            ItemSearchOption::class.java
        )

        if (filter != null) {
            // The stored page is replaced by the adapter's starting page. A saved -1, written
            // after the last page, would otherwise make loadItems skip every request.
            filter.page = itemAdapter.searchOption.page
            itemAdapter.searchOption = filter
            // Row 0 is rebound so it reflects the restored option.
            itemAdapter.notifyItemChanged(0)
        }

        itemAdapter.headerItemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.ll_check_all -> {
                        showCheckDialog()
                    }
                    R.id.ll_filter_filter -> {
                        // 상세 필터 검색
                        EventBusManager.getInstance().cast(itemAdapter.searchOption)
                        // The current searchOption is posted on the event bus before the filter
                        // screen opens; its answer comes back through onActivityResult.
                        openForResult(ItemFilterActivity::class.java, ItemFilterActivity.REQUEST_FILTER)
                    }
                    R.id.ll_filter_order -> {
                        // 정렬 기준 변경
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(
                            mActivity,
                            orders,
                            itemAdapter.searchOption.order,
                            object : DialogClick<Int> {
                                // Changing the order restarts paging. page returns to 1 before
                                // clear and loadItems, so the first page is fetched under the new
                                // order even after the end was reached (page -1).
                                override fun onDialogClick(result: Int) {
                                    super.onDialogClick(result)
                                    itemAdapter.searchOption.page = 1
                                    itemAdapter.searchOption.order = result
                                    itemAdapter.clear()
                                    loadItems()
                                }
                            })
                        // Showing a dialog on a finishing activity can throw, so it is shown only
                        // while the activity is not finishing.
                        if (!mActivity.isFinishing)
                            mDialog?.show()
                    }
                    R.id.ll_filter_direction -> {
                        // 정렬 방향 변경
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(
                            mActivity,
                            directions,
                            itemAdapter.searchOption.direction,
                            object : DialogClick<Int> {
                                // Same restart as the order choice, applied to the sort direction
                                // index.
                                override fun onDialogClick(result: Int) {
                                    super.onDialogClick(result)
                                    itemAdapter.searchOption.page = 1
                                    itemAdapter.searchOption.direction = result
                                    itemAdapter.clear()
                                    loadItems()
                                }
                            })
                        if (!mActivity.isFinishing)
                            mDialog?.show()
                    }
                    // No option field is changed here: both the favorite filter and the search
                    // icon restart from page 1 with whatever searchOption currently holds.
                    R.id.ll_filter_favorite, R.id.iv_search -> {
                        // 즐겨찾기 필터
                        view?.startAnimation(Animator.getClickAnimation(mActivity))
                        itemAdapter.searchOption.page = 1
                        itemAdapter.clear()
                        loadItems()
                    }
                }
            }
        }

        itemAdapter.itemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // The row's Item is read once before branching, so every button acts on the same
                // item.
                val item: Item = itemAdapter.getItemAt(position)
                when (view?.id) {
                    R.id.iv_check -> {
                        itemViewModel.toggleComplete(item.name)
                    }
                    R.id.iv_favorite -> {
                        // The response object overrides nothing, so the favorite call's outcome is
                        // not handled in this fragment.
                        mMainViewModel.favorite(item.name, object : SingleResponse<Boolean>() {})
                    }
                    else -> {
                        // Any other tap on the row opens the detail screen after an interstitial;
                        // the item is posted on the event bus before that screen starts.
                        try {
                            (mActivity as MainActivity).showInterstitial(36, object : AdLoader.AdCallback {
                                override fun onNext() {
                                    EventBusManager.getInstance().cast(item)
                                    openForResult(ItemDetailActivity::class.java, ItemDetailActivity.REQUEST_DETAIL)
                                }
                            })
                        } catch (e: Exception) {
                            // If the cast to MainActivity fails or showInterstitial throws, the
                            // detail screen opens directly without the ad.
                            EventBusManager.getInstance().cast(item)
                            openForResult(ItemDetailActivity::class.java, ItemDetailActivity.REQUEST_DETAIL)
                        }
                    }
                }
            }
        }

        rv_item.apply {
            setHasFixedSize(true)
            // Change animations are turned off so the frequent notifyItemChanged(0) calls rebind
            // the row without a crossfade.
            itemAnimator?.changeDuration = 0
            layoutManager = LinearLayoutManager(mContext)
            adapter = itemAdapter
            // Reaching the end asks for the next page; loadItems ignores this while a request is
            // in flight or once page is -1.
            onScrollReachedToEnd {
                loadItems()
            }
        }

        swipe_refresh_layout?.apply {
            setColorSchemeColors(resources.getColor(R.color.ee586d))
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    swipe_refresh_layout?.isRefreshing = true
                    // Unlike the order and direction changes, a pull to refresh also clears the
                    // text keyword before reloading.
                    itemAdapter.searchOption.keyword = ""
                    itemAdapter.searchOption.page = 1
                    itemAdapter.clear()
                    loadItems()
                }
            })
        }
    }

    /**
     * Fetches the page named by searchOption.page and appends it. The guard allows one request at
     * a time and stops after the last page, which page -1 marks. The adapter's current list is
     * stored in loadingList before the request goes out.
     */
    internal fun loadItems() {
        if (!itemAdapter.isLoading && itemAdapter.searchOption.page > -1) {
            ll_loading.visibility = View.VISIBLE
            itemAdapter.isLoading = true
            itemAdapter.loadingList = itemAdapter.list
            mMainViewModel.getItems(itemAdapter.searchOption, object : SingleResponse<ItemResponse>() {
                override fun onSuccess(t: ItemResponse) {
                    super.onSuccess(t)
                    // The response can arrive after the fragment is detached. Touching views or
                    // resources then would fail, so the update is skipped. The answer for a list
                    // cleared since the request was sent is dropped too.
                    if (isAdded && !itemAdapter.reloadIfCleared(::loadItems)) {
                        ll_loading.visibility = View.GONE
                        swipe_refresh_layout?.isRefreshing = false
                        itemAdapter.isLoading = false
                        // maxSize is the total count reported by the server; row 0 is rebound
                        // after it is stored.
                        itemAdapter.maxSize = t.maxSize
                        itemAdapter.notifyItemChanged(0)
                        itemAdapter.addList(t.`object`)
                        // If each response carries 20 items and maxSize is 45, page becomes 2
                        // after the first response and 3 after the second. After the third the
                        // list holds 45, which is not below 45, so page becomes -1 and further
                        // scroll-end calls do nothing.
                        if (itemAdapter.list.size < t.maxSize) {
                            itemAdapter.searchOption.page++
                        } else {
                            itemAdapter.searchOption.page = -1
                        }
                        // The option, including the next page number, is saved after each success;
                        // init discards that page when it restores the option.
                        storage.put("filter", itemAdapter.searchOption)
                    }
                }

                override fun onFailure(throwable: Throwable, code: Int) {
                    super.onFailure(throwable, code)
                    // On failure the page is not advanced, so the next scroll to the end or
                    // refresh asks for the same page again.
                    if (isAdded && !itemAdapter.reloadIfCleared(::loadItems)) {
                        swipe_refresh_layout?.isRefreshing = false
                        ll_loading.visibility = View.GONE
                        itemAdapter.isLoading = false
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK answers are handled; a cancelled screen leaves the list as it is.
        if (requestCode == ItemFilterActivity.REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            val json = data?.getStringExtra("searchOption")
            if (json != null) {
                // The whole option is replaced by the filter screen's JSON. page is then forced to
                // 1, since the returned value may carry any page, including -1.
                itemAdapter.searchOption = Gson().fromJson(json, ItemSearchOption::class.java)
                itemAdapter.searchOption.page = 1
                itemAdapter.notifyItemChanged(0)
                itemAdapter.clear()
                loadItems()
            }
        } else if (requestCode == ItemDetailActivity.REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            // A failure to parse the "item" extra, or any exception from updateItem, is only
            // printed to the stack trace.
            try {
                val json = data?.getStringExtra("item")
                itemAdapter.updateItem(Gson().fromJson(json, Item::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setOnClickListeners() {
        btn_top.setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            // The top button jumps straight to the first row without a smooth scroll.
            rv_item.scrollToPosition(0)
        }

        iv_left_top.setOnClickListener {
            showDrawerDialog(adLoader)
        }

        iv_right_top.setOnClickListener {
            open(MyProfileActivity::class.java)
        }

        btn_right_top.setOnClickListener {
            open(LoginActivity::class.java)
        }

        // The logo works like pull to refresh without the spinner: it clears the keyword and
        // reloads from page 1.
        ic_logo.setOnClickListener {
            it.startAnimation(Animator.getClickAnimation(mContext))
            itemAdapter.searchOption.keyword = ""
            itemAdapter.searchOption.page = 1
            itemAdapter.clear()
            loadItems()
        }
    }

    /**
     * The result passed back is compared against button ids: btn_1 leads to the check screen and
     * btn_2 to resetting completion.
     */
    internal fun showCheckDialog() {
        mDialog = DialogManager.getInstance()
            .createNChoiceDialog(mContext, arrayOf(
                getString(R.string.check_title),
                getString(R.string.check_init)
            ), object : DialogClick<Int> {
                override fun onDialogClick(result: Int) {
                    super.onDialogClick(result)
                    mDialog?.dismiss()
                    when (result) {
                        R.id.btn_1 -> { // Check
                            // The check screen needs a logged-in user; otherwise the login screen
                            // opens instead.
                            if (storage.isLoggedIn()) {
                                open(CheckActivity::class.java)
                            } else {
                                open(LoginActivity::class.java)
                            }
                        }
                        R.id.btn_2 -> { // Initialize
                            mDialog = DialogManager.getInstance()
                                .createConfirmDialog(mActivity,
                                    getString(R.string.dialog_init_complete), object : DialogClick<Int> {
                                        override fun onDialogClick(result: Int) {
                                            // After confirmation, a loading dialog takes the place
                                            // of mDialog while initComplete runs, so later dismiss
                                            // calls close that loading dialog.
                                            mDialog = DialogManager.getInstance().createLoadingDialog(mActivity)
                                            mDialog?.show()
                                            mMainViewModel.initComplete(object : SingleResponse<Boolean>() {
                                                override fun onSuccess(t: Boolean) {
                                                    super.onSuccess(t)
                                                    mDialog?.dismiss()
                                                    Toaster.show(mActivity, R.string.toast_completed)
                                                    // On success the list restarts from page 1, so rows
                                                    // are fetched again after the reset.
                                                    itemAdapter.searchOption.page = 1
                                                    itemAdapter.clear()
                                                    loadItems()
                                                }

                                                override fun onFailure(throwable: Throwable, code: Int) {
                                                    super.onFailure(throwable, code)
                                                    mDialog?.dismiss()
                                                    // On failure, the generic error toast is shown
                                                    // together with the response code.
                                                    Toaster.show(mActivity, R.string.error_unknown, code)
                                                }
                                            })
                                            mDialog?.show()
                                        }
                                    })
                            mDialog?.show()
                        }
                    }
                }
            })
        mDialog?.show()
    }
}
