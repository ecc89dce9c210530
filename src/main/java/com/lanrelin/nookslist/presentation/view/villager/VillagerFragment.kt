/*
 * Shows a paged list of villagers and lets the user filter, sort, search, mark villagers as wished
 * or owned, and open details. All query state lives in villagerAdapter.searchOption: each control
 * changes it, sets page to 1, clears the adapter and calls loadVillagers. loadVillagers fetches
 * one page through the view model, then moves page forward, or sets it to -1 once the list reaches
 * maxSize. The option is saved to storage after each successful page and read back in init. The
 * filter and detail screens are opened for a result, and onActivityResult applies what they return
 * either to the option or to a single row.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.response.VillagerResponse
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.domain.model.villager.VillagerSearchOption
import com.lanrelin.nookslist.extension.onScrollReachedToEnd
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.EventBusManager
import com.lanrelin.nookslist.presentation.view.item.MainFragment
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import com.lanrelin.nookslist.presentation.view.user.LoginActivity
import com.lanrelin.nookslist.presentation.view.user_profile.MyProfileActivity
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

class VillagerFragment : MainFragment() {

    @BindView(R.id.rv_villager)
    lateinit var rvVillager: RecyclerView

    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @BindView(R.id.btn_right_top)
    lateinit var btnRightTop: TextView

    @BindView(R.id.ll_loading)
    lateinit var llLoading: View

    private lateinit var adLoader: AdLoader

    private lateinit var villagerAdapter: VillagerAdapter

    /**
     * Supplied by Koin's viewModel delegate; getVillagers, wishVillager and mineVillager report
     * back through SingleResponse callbacks.
     */
    internal val viewModel: VillagerViewModel by viewModel()

    /**
     * Labels for the order and direction dialogs; the chosen index, not the label, is stored in
     * searchOption.order and searchOption.direction.
     */
    private lateinit var orders: Array<String>
    private lateinit var directions: Array<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_villager, null)
        unbinder = ButterKnife.bind(this, view)
        init()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has bound the views and built the adapter in init, so the first
        // page load finds llLoading and villagerAdapter ready.
        loadVillagers()
    }

    private fun init() {
        adLoader = AdLoader(mActivity!!)
        orders = resources.getStringArray(R.array.villager_orders)
        directions = resources.getStringArray(R.array.directions)

        villagerAdapter = VillagerAdapter(mActivity!!)
        val option = storage.getObject("villager_filter", VillagerSearchOption::class.java)
        if (option != null) {
            // Keeps the new adapter's page instead of the saved one. A fully loaded list saves its
            // option with page -1, and that value would make loadVillagers do nothing.
            option.page = villagerAdapter.searchOption.page
            villagerAdapter.searchOption = option
            villagerAdapter.notifyItemChanged(0)
        }

        villagerAdapter.headerItemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                when (view?.id) {
                    R.id.ll_filter_filter -> {
                        EventBusManager.getInstance().cast(villagerAdapter.searchOption)
                        // REQUEST_FILTER is matched in onActivityResult to apply the filter that comes back.
                        openForResult(VillagerFilterActivity::class.java, VillagerFilterActivity.REQUEST_FILTER)
                    }
                    R.id.ll_filter_order -> {
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(mActivity!!, orders, villagerAdapter.searchOption.order, object : DialogClick<Int> {
                            override fun onDialogClick(result: Int) {
                                super.onDialogClick(result)
                                // The dialog result is the index picked in orders. Starting again
                                // from page 1 on a cleared adapter makes the new sort replace the
                                // old rows instead of being appended to them.
                                villagerAdapter.searchOption.page = 1
                                villagerAdapter.searchOption.order = result
                                villagerAdapter.clear()
                                loadVillagers()
                            }
                        })
                        if (!mActivity!!.isFinishing) {
                            mDialog?.show()
                        }
                    }
                    R.id.ll_filter_direction -> {
                        mDialog = DialogManager.getInstance().createSingleChoiceDialog(mActivity!!, directions, villagerAdapter.searchOption.direction, object : DialogClick<Int> {
                            override fun onDialogClick(result: Int) {
                                super.onDialogClick(result)
                                villagerAdapter.searchOption.page = 1
                                villagerAdapter.searchOption.direction = result
                                villagerAdapter.clear()
                                loadVillagers()
                            }
                        })
                        if (!mActivity!!.isFinishing) {
                            mDialog?.show()
                        }
                    }
                    // These controls reload from page 1 with whatever option the adapter holds at
                    // that moment.
                    R.id.ll_filter_mine, R.id.ll_filter_wish, R.id.iv_search -> {
                        villagerAdapter.searchOption.page = 1
                        villagerAdapter.clear()
                        loadVillagers()
                    }
                }
            }
        }

        villagerAdapter.itemClick = object : ItemClick {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // Ignores taps that come less than 1000 ms after the last accepted one. For
                // example, after an accepted tap at 5000 ms, a tap at 5600 is dropped and one at
                // 6100 goes through, because mLastClickTime only moves on accepted taps.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                val villager = villagerAdapter.getItemAt(position)
                when (view?.id) {
                    R.id.iv_wish -> {
                        // The flag is flipped locally at once. The response object overrides
                        // nothing here, so the row shows the new state without waiting for the
                        // server.
                        viewModel.wishVillager(villager.name, object : SingleResponse<Boolean>() {})
                        villager.wish = if (villager.wish == 1) 0 else 1
                        villagerAdapter.updateItem(villager)
                    }
                    R.id.iv_mine -> {
                        if (villager.mine == 0) {
                            // hideStartingResident is false only for these two personality values and true
                            // for every other personality.
                            val hideStartingResident = villager.personality != "운동광" && villager.personality != "단순활발"
                            // The villager is marked as mine only inside the dialog callback, and
                            // the reason returned by the dialog is sent with the request.
                            mDialog = DialogManager.getInstance().createMyVillagerDialog(mActivity!!, getString(R.string.dialog_my_villager), hideStartingResident, 0, object : DialogClick<Int> {
                                override fun onDialogClick(reason: Int) {
                                    viewModel.mineVillager(villager.name, reason, object : SingleResponse<Boolean>() {})
                                    villager.mine = 1
                                    villagerAdapter.updateItem(villager)
                                }
                            })
                            mDialog?.show()
                        } else {
                            // Unmarking needs no dialog and sends 0 as the reason.
                            viewModel.mineVillager(villager.name, 0, object : SingleResponse<Boolean>() {})
                            villager.mine = 0
                            villagerAdapter.updateItem(villager)
                        }
                    }
                    else -> {
                        // If mActivity is not a MainActivity the cast throws, and the catch opens
                        // the detail screen directly without the interstitial.
                        try {
                            (mActivity as MainActivity).showInterstitial(40, object : AdLoader.AdCallback {
                                override fun onNext() {
                                    EventBusManager.getInstance().cast(villager)
                                    // REQUEST_DETAIL is matched in onActivityResult to update this item from
                                    // the returned villager.
                                    openForResult(VillagerDetailActivity::class.java, VillagerDetailActivity.REQUEST_DETAIL)
                                }
                            })
                        } catch (e: Exception) {
                            EventBusManager.getInstance().cast(villager)
                            openForResult(VillagerDetailActivity::class.java, VillagerDetailActivity.REQUEST_DETAIL)
                        }
                    }
                }
            }
        }

        rvVillager.setHasFixedSize(true)
        // A zero change duration makes updateItem redraw a row in place without the default change
        // animation.
        rvVillager.itemAnimator?.changeDuration = 0
        rvVillager.layoutManager = LinearLayoutManager(mContext)
        rvVillager.adapter = villagerAdapter
        // Reaching the end of the list asks for the next page; loadVillagers ignores the call
        // while a request is running or once page is -1.
        rvVillager.onScrollReachedToEnd {
            loadVillagers()
        }

        swipeRefreshLayout?.setColorSchemeColors(resources.getColor(R.color.ee586d))
        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipeRefreshLayout?.isRefreshing = true
                // A pull to refresh also clears the search keyword, which the order and direction
                // changes leave as it is.
                villagerAdapter.searchOption.keyword = ""
                villagerAdapter.searchOption.page = 1
                villagerAdapter.clear()
                loadVillagers()
            }
        })
    }

    internal fun loadVillagers() {
        // Only one request runs at a time; both callbacks clear isLoading again.
        if (villagerAdapter.isLoading) {
            return
        }

        // A page of -1 means every result has already been loaded.
        if (villagerAdapter.searchOption.page > -1) {
            llLoading.visibility = View.VISIBLE
            villagerAdapter.isLoading = true
            villagerAdapter.loadingList = villagerAdapter.list
            viewModel.getVillagers(villagerAdapter.searchOption, object : SingleResponse<VillagerResponse>() {
                override fun onSuccess(t: VillagerResponse) {
                    super.onSuccess(t)
                    // The response can arrive after the view is gone. This check skips touching
                    // the views when the bound view was never initialised, and drops the answer
                    // for a list cleared since the request was sent.
                    if (this@VillagerFragment::llLoading.isInitialized && !villagerAdapter.reloadIfCleared(::loadVillagers)) {
                        llLoading.visibility = View.GONE
                        swipeRefreshLayout?.isRefreshing = false
                        villagerAdapter.isLoading = false
                        villagerAdapter.maxSize = t.maxSize
                        // Row 0 is refreshed so that it shows the new maxSize.
                        villagerAdapter.notifyItemChanged(0)
                        villagerAdapter.addList(t.`object`)
                        // Paging example, assuming pages of 20 rows and a maxSize of 45: page goes
                        // from 1 to 2 after 20 rows and from 2 to 3 after 40. After 45 rows page
                        // becomes -1, and scroll-end loads stop until a control sets page back to
                        // 1.
                        if (villagerAdapter.list.size < t.maxSize) {
                            villagerAdapter.searchOption.page++
                        } else {
                            villagerAdapter.searchOption.page = -1
                        }
                        // The option is saved with its updated page, which is why init replaces
                        // the stored page when it restores the option.
                        storage.put("villager_filter", villagerAdapter.searchOption)
                    }
                }

                override fun onFailure(throwable: Throwable, statusCode: Int) {
                    super.onFailure(throwable, statusCode)
                    // page is left unchanged on failure, so the next scroll-end asks for the same
                    // page again.
                    if (villagerAdapter.reloadIfCleared(::loadVillagers)) return
                    swipeRefreshLayout?.isRefreshing = false
                    llLoading.visibility = View.GONE
                    villagerAdapter.isLoading = false
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == VillagerFilterActivity.REQUEST_FILTER && resultCode == Activity.RESULT_OK -> {
                val searchOptionJson = data?.getStringExtra("searchOption")
                // A missing extra leaves the current option and list untouched.
                if (searchOptionJson != null) {
                    val searchOption: VillagerSearchOption = Gson().fromJson(searchOptionJson, VillagerSearchOption::class.java)
                    villagerAdapter.searchOption = searchOption
                    // The returned option's page is overridden so that loading starts from the
                    // first page of the cleared list.
                    villagerAdapter.searchOption.page = 1
                    villagerAdapter.notifyItemChanged(0)
                    villagerAdapter.clear()
                    loadVillagers()
                }
            }
            requestCode == VillagerDetailActivity.REQUEST_DETAIL && resultCode == Activity.RESULT_OK -> {
                try {
                    // A missing or malformed extra throws here, either from Gson or from assigning
                    // null to the non-null Villager. The exception is only logged, and the list
                    // stays as it was.
                    val villager: Villager = Gson().fromJson(data?.getStringExtra("villager"), Villager::class.java)
                    villagerAdapter.updateItem(villager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @OnClick(R.id.btn_right_top, R.id.ic_logo, R.id.iv_left_top, R.id.btn_top, R.id.iv_right_top)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_right_top -> {
                open(LoginActivity::class.java)
            }
            R.id.btn_top -> {
                v.startAnimation(Animator.getClickAnimation(mContext))
                rvVillager.scrollToPosition(0)
            }
            // The logo clears only the keyword and reloads from page 1, keeping order, direction
            // and the other filters.
            R.id.ic_logo -> {
                v.startAnimation(Animator.getClickAnimation(mContext))
                villagerAdapter.searchOption.keyword = ""
                villagerAdapter.searchOption.page = 1
                villagerAdapter.clear()
                loadVillagers()
            }
            R.id.iv_left_top -> {
                // The drawer receives the adLoader that init created for this fragment.
                showDrawerDialog(adLoader)
            }
            R.id.iv_right_top -> {
                open(MyProfileActivity::class.java)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): VillagerFragment {
            return VillagerFragment()
        }
    }
}
