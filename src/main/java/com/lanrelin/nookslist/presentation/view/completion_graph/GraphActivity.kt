/*
 * Screen that loads graph completion data once and shows it in a ViewPager, with its views bound
 * by Butter Knife. onCreate inflates fragment_completion, binds the fields, creates the ad loader
 * and starts the load. It has no refresh action. The loading block is shown during the request and
 * hidden on either outcome. Success stores the result and attaches a GraphPagerAdapter, and
 * failure shows an error toast with the code.
 */
package com.lanrelin.nookslist.presentation.view.completion_graph

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.presentation.resource.AdLoader
import com.lanrelin.nookslist.presentation.resource.util.Toaster
import com.lanrelin.nookslist.presentation.view.base.BaseActivity
import com.lanrelin.nookslist.presentation.view.creature.GraphPagerAdapter
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdView

import java.lang.ref.WeakReference

class GraphActivity : BaseActivity() {

    @BindView(R.id.ll_loading)
    lateinit var llLoading: LinearLayout

    @BindView(R.id.chart)
    lateinit var chart: LineChart

    @BindView(R.id.adView)
    lateinit var adView: AdView

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    var graphCompletion: GraphCompletion? = null

    private var pagerAdapter: GraphPagerAdapter? = null

    private var adLoader: AdLoader? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_completion)
        // Binding must follow setContentView and come before init, which reads adView; reading a
        // lateinit field before binding throws.
        ButterKnife.bind(this)

        init()
        loadGraphCompletion()
    }

    private fun init() {
        // This loader gets only the ad view, with no banner container.
        adLoader = AdLoader(mActivity, WeakReference<AdView>(adView))
    }

    private fun loadGraphCompletion() {
        llLoading.visibility = View.VISIBLE
        mMainViewModel.getGraphCompletion(object : SingleResponse<GraphCompletion>() {
            override fun onSuccess(t: GraphCompletion) {
                super.onSuccess(t)
                llLoading.visibility = View.GONE
                graphCompletion = t
                setPager()
            }

            // The pager's visibility is left unchanged here; only the loading block is hidden.
            override fun onFailure(throwable: Throwable, code: Int) {
                super.onFailure(throwable, code)
                llLoading.visibility = View.GONE
                Toaster.show(mContext, R.string.error_unknown, code)
            }
        })
    }

    private fun setPager() {
        graphCompletion?.let {
            pagerAdapter = GraphPagerAdapter(supportFragmentManager, it)
            pager.adapter = pagerAdapter
        }
    }


}
