/*
 * Screen that fetches graph completion data through the main view model and shows it as pages in a
 * ViewPager. onCreate sets the layout and then sets up the action bar: refresh text, title and a
 * hidden back button. It also creates the banner ad loader, wires the refresh button and starts
 * the first load. Each load shows the loading block and hides the pager until the callback
 * returns. On success the result is stored in graphCompletion and a new GraphPagerAdapter is
 * attached; on failure the pager is shown again and an error toast with the code appears.
 */
package com.lanrelin.nookslist.presentation.view.completion_graph

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.creature.GraphPagerAdapter
import com.google.android.gms.ads.AdView

import java.lang.ref.WeakReference

class CompletionActivity : BaseActivity() {

    var graphCompletion: GraphCompletion? = null

    private var pagerAdapter: GraphPagerAdapter? = null

    private var adLoader: AdLoader? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_completion)

        // All three steps look views up by id, so they must run after setContentView.
        init()
        setClickListeners()
        loadGraphCompletion()
    }


    private fun init() {
        findViewById<BoldTextView>(R.id.btn_right_top)
                .text = getString(R.string.refresh)
        findViewById<RoundBoldTextView>(R.id.tv_action_bar_title)
                .setText(R.string.graph_title)
        findViewById<ImageView>(R.id.btn_back)
                .visibility = View.GONE

        // The ad view is held through a WeakReference, which does not by itself keep it from being
        // garbage collected.
        adLoader = AdLoader(mActivity,
                findViewById<LinearLayout>(R.id.banner_container),
                WeakReference<AdView>(findViewById(R.id.ad_view)))
    }


    private fun setClickListeners() {
        findViewById<BoldTextView>(R.id.btn_right_top)
                .setOnClickListener {
                    // Each tap reruns the full load, so every successful response builds and
                    // attaches a new pager adapter.
                    loadGraphCompletion()
                }
    }

    private fun loadGraphCompletion() {
        findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
        findViewById<ViewPager>(R.id.pager).visibility = View.GONE
        // Keeps one page on each side of the current page alive.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 1
        mMainViewModel.getGraphCompletion(object : SingleResponse<GraphCompletion>() {
            override fun onSuccess(t: GraphCompletion) {
                super.onSuccess(t)
                findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                findViewById<ViewPager>(R.id.pager).visibility = View.VISIBLE
                graphCompletion = t
                setPager()
            }

            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)
                findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                // The pager is made visible even on failure, so an adapter from an earlier
                // successful load stays on screen after a failed refresh.
                findViewById<ViewPager>(R.id.pager).visibility = View.VISIBLE
                Toaster.show(mContext, R.string.error_unknown, code)
            }
        })
    }

    private fun setPager() {
        // graphCompletion is a public var, so it is checked for null here rather than trusting the
        // caller.
        graphCompletion?.let {
            pagerAdapter = GraphPagerAdapter(supportFragmentManager, it)
            findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        }
    }


}
