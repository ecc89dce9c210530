/*
 * Hosts the five-tab main screen: a ViewPager filled by MainPagerAdapter, tab buttons that move
 * it, and per-tab icon and label views recoloured when a page is selected. On creation it binds
 * views, starts mobile ads, builds the banner loader, optionally subscribes to push, and sets up
 * billing before the pager. The tabs array ties these together, since its order is the pager
 * position and its names build the view ids to recolour. Lifecycle callbacks are forwarded to the
 * billing module and ad loader.
 */
package com.lanrelin.nookslist.presentation.view.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.DialogClick
import com.lanrelin.nookslist.domain.model.item.ItemFilter
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.BillingModule
import com.lanrelin.nookslist.presentation.resource.ui.ParentViewPager
import com.lanrelin.nookslist.presentation.resource.util.DialogManager
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.android.synthetic.main.activity_main.*

import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {
    private var adLoader: AdLoader? = null
    private lateinit var billingModule: BillingModule
    private lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Order must match the positions in onClick and MainPagerAdapter; each name also forms the ids
     * iv_<name> and tv_<name> looked up in updateTabView, so renaming one needs matching layout
     * ids.
     */
    private var tabs = arrayOf(
        "items",
        "villager",
        "creature",
        "dream_island",
        "more"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        MobileAds.initialize(applicationContext)

        init()

        // Clear the saved item source filter once after an update
        if (storage.getBoolean("isNewUpdate", true) == true) {
            // If a filter was saved, only its sources are emptied; its other fields are kept and
            // the same object is written back.
            storage.getObject("filter", ItemFilter::class.java)?.apply {
                sources?.clear()
            }.also{
                storage.put("filter", it)
            }

            storage.put("isNewUpdate", false)
        }
    }

    private fun init() {
        adLoader = AdLoader(mActivity, banner_container, WeakReference(adView))
        // Push is on unless "push" was stored as false; an absent value counts as true.
        val push = storage.getBoolean("push") ?: true
        if(push) {
            FirebaseMessaging.getInstance().subscribeToTopic("app")
        }
        billingModule = BillingModule(this)
        billingModule.setBillingCallback(object : BillingModule.BillingCallback {
            override fun onPurchaseCompleted() {
                Toaster.show(mContext, R.string.toast_purchase_complete)
            }
        })

        // The page count comes from tabs.size, which is 5, so adding a tab needs a matching case
        // in the adapter.
        pagerAdapter = MainPagerAdapter(supportFragmentManager, tabs.size)
        pager.adapter = pagerAdapter
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updateTabView()
            }
        })
    }

    private fun updateTabView() {
        // Example: on page 2 the current tab is "creature", so iv_creature gets R.color.ee586d and
        // tv_creature R.color.a222222, while the other four tabs get R.color.a999999.
        val currentTab = tabs[pager.currentItem]
        for(tab in tabs) {
            findViewById<ImageView>(resources.getIdentifier("iv_${tab}", "id", packageName)).setColorFilter(resources.getColor(if (tab == currentTab) R.color.ee586d else R.color.a999999))
            findViewById<TextView>(resources.getIdentifier("tv_${tab}", "id", packageName)).setTextColor(resources.getColor(if (tab == currentTab) R.color.a222222 else R.color.a999999))
        }
    }

    override fun onResume() {
        super.onResume()
        billingModule.onResume()
        adLoader?.update()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, and the billing module decides which ones it handles.
        billingModule.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Billing and ad resources are released before the superclass teardown.
        billingModule.onDestroy()
        adLoader?.onDestroy()
        super.onDestroy()
    }

    fun purchase() {
        billingModule.purchase(this)
    }

    /**
     * percent and adCallback go to the ad loader unchanged; if adLoader is null the call does
     * nothing.
     */
    fun showInterstitial(percent: Int, adCallback: AdLoader.AdCallback?) {
        adLoader?.showInterstitial(percent, adCallback)
    }

    @OnClick(R.id.btn_tab_items, R.id.btn_tab_villager, R.id.btn_tab_creature, R.id.btn_tab_dream_island, R.id.btn_tab_more)
    fun onClick(view: View) {
        when (view.id) {
            // Indexes match the tabs array; true makes the pager animate, and onPageSelected then
            // recolours the tabs.
            R.id.btn_tab_items -> pager.setCurrentItem(0, true)
            R.id.btn_tab_villager -> pager.setCurrentItem(1, true)
            R.id.btn_tab_creature -> pager.setCurrentItem(2, true)
            R.id.btn_tab_dream_island -> pager.setCurrentItem(3, true)
            R.id.btn_tab_more -> pager.setCurrentItem(4, true)
        }
    }

    override fun onBackPressed() {
        // Back press never leaves directly: the dialog is kept in mDialog and finish runs only
        // from its click callback.
        mDialog = DialogManager.getInstance().createConfirmDialog(
            mContext, getString(R.string.dialog_close_app),
            object : DialogClick<Int> {
                override fun onDialogClick(data: Int) {
                    super.onDialogClick(data)
                    finish()
                }
            })
        mDialog?.show()
    }
}
