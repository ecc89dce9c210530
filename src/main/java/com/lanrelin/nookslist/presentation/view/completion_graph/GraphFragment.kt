/*
 * Shows one completion graph in a fragment. The factory packs a graph type and a Gson-serialized
 * GraphCompletion into the arguments, and onCreateView unpacks them after binding the views, then
 * fills the texts and the bar chart. The graph type picks which series every GraphCompletion
 * getter reads, and it also picks which title and description resources are looked up by name.
 * setText works out the completion percent, its percentile in the distribution and a description
 * bucket. drawChart turns each x value into a percent of the total and plots the y count over it.
 */
package com.lanrelin.nookslist.presentation.view.completion_graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.GraphCompletion
import com.lanrelin.nookslist.presentation.view.base.BaseFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.Gson

class GraphFragment : BaseFragment() {
    @BindView(R.id.tv_title) lateinit var tvTitle: TextView

    @BindView(R.id.tv_desc) lateinit var tvDesc: TextView

    @BindView(R.id.chart) lateinit var chart: BarChart

    @BindView(R.id.tv_label_completion) lateinit var tvLabelCompletion: TextView

    @BindView(R.id.tv_percentile) lateinit var tvPercentile: TextView

    @BindView(R.id.tv_completion_desc) lateinit var tvCompletionDesc: TextView

    @BindView(R.id.tv_count) lateinit var tvCount: TextView

    private var graphType: Int = 0

    private var graphCompletion: GraphCompletion? = null

    companion object {
        /**
         * The completion is passed as a JSON string so that it fits in the argument Bundle, and
         * onCreateView parses it back with Gson.
         */
        @JvmStatic
        fun create(graphType: Int, graphCompletion: GraphCompletion): GraphFragment {
            val fragment = GraphFragment()
            val bundle = Bundle()
            bundle.putInt("graphType", graphType)
            bundle.putString("graphCompletion", Gson().toJson(graphCompletion))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_graph, null).apply {
        // Binding must happen before init, because init writes to the bound views.
        unbinder = ButterKnife.bind(this@GraphFragment, this)

        // A missing type falls back to 0.
        graphType = (arguments?.get("graphType") as Int?) ?: 0

        graphCompletion = Gson().fromJson(arguments?.get("graphCompletion") as String?, GraphCompletion::class.java)

        init()
    }

    private fun init() {
        // Resource ids are found by name, so a type of 2 reads graph_title_2 here and graph_desc_2
        // below.
        resources.getIdentifier("graph_title_$graphType", "string", mContext.packageName).let {
            tvTitle.setText(it)
        }

        resources.getIdentifier("graph_desc_$graphType", "string", mContext.packageName).let {
            tvDesc.setText(it)
        }

        if (graphCompletion != null) {
            // These elvis returns only let the mutable property be used as non-null; the null
            // check above already guards both calls.
            setText(graphCompletion ?: return)
            drawChart(graphCompletion ?: return)
        }
    }

    private fun setText (graphCompletion: GraphCompletion) {
        // 완료율 계산
        val completionRatio = graphCompletion.getCurrentCount(graphType).toFloat()/graphCompletion.getTotalCount(graphType)

        // For a current count of 45 out of 60, the ratio is 0.75, so completion is 75 and the
        // label shows 75.
        val completion = completionRatio*100
        tvLabelCompletion.text = getString(R.string.completion).format(completion.toInt().toString())

        // 분포에서의 백분위 계산
        var totalCompletion = 0
        var sameCompletion = 0
        var sameCompletionFlag = false

        var index = 0

        for (it in graphCompletion.getYValues(graphType)) {
            totalCompletion += it.toInt()
            // The flag keeps only the first bucket whose x equals the current count, so a later
            // equal x does not change the result.
            if (graphCompletion.getXValues(graphType)[index].toInt() == graphCompletion.getCurrentCount(graphType) && !sameCompletionFlag) {
                // Cumulative count through the matching bucket. For y [5,3,2], x [0,10,20] and a
                // current count of 10, this is 8 of 10, giving 80%. With no match it stays 0,
                // giving 0%.
                sameCompletion = totalCompletion
                sameCompletionFlag = true
            }
            index += 1
        }
        // The divisor is the sum of all y values, which is the whole population.
        val percentile = (sameCompletion.toFloat()/ totalCompletion)*100

        tvPercentile.text = getString(R.string.percentile).format(percentile.toInt().toString())

        // 완료수 표시
        tvCount.text = "${graphCompletion.getCurrentCount(graphType)}/${graphCompletion.getTotalCount(graphType)}"



        // 동적 string
        val tmpId = if (completion.toInt() == 100) {
            "completion_100"
        } else if (completion >= 80) {
            "completion_80"
        } else if (completion >= 60) {
            "completion_60"
        } else if (completion >= 40) {
            "completion_40"
        } else if (completion >= 20) {
            "completion_20"
        } else {
            "completion_0"
        }

        // A completion of 75 falls to completion_60. The 100 case compares the truncated integer,
        // so 99.9 does not reach it.
        resources.getIdentifier(tmpId, "string", mContext.packageName).let {
            tvCompletionDesc.setText(it)
        }

    }

    private fun drawChart (graphCompletion: GraphCompletion) {
        val values = ArrayList<BarEntry>()

        for (it in 0 until graphCompletion.getXValues(graphType).size) {
            // Each x is rescaled to a percent of the total, so x 30 with a total of 60 becomes 50.
            // This puts every bar on the 0 to 100 axis set below.
            val completion = (graphCompletion.getXValues(graphType)[it].toInt().toFloat()/graphCompletion.getTotalCount(graphType))*100
            val people = graphCompletion.getYValues(graphType)[it].toInt().toFloat()
            values.add(BarEntry(completion,people))
        }

        val set = BarDataSet(values, "Label")
        set.valueTextSize = 9f

        set.color = resources.getColor(R.color.colorAccent)
        set.highLightColor = resources.getColor(R.color.colorAccent)
        set.valueTextColor = resources.getColor(R.color.colorAccent)

        val data = BarData(set)
        chart.setScaleEnabled(false)

        chart.data = data
        chart.setSelected(false)
        chart.description = null
        chart.xAxis.setDrawGridLines(false)
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = true
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.setTextColor(chart.resources.getColor(R.color.a222222))
        // At most 10 labels are drawn, however many buckets there are.
        chart.xAxis.setLabelCount(Math.min(10,graphCompletion.getXValues(graphType).size))
        // Writing the min and max fields directly fixes the x range at 0 to 100, whatever the data
        // holds.
        chart.xAxis.mAxisMaximum = 100f
        chart.xAxis.mAxisMinimum = 0f
        chart.axisLeft.setStartAtZero(true)


        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setTextColor(chart.resources.getColor(R.color.a222222))
        // Labels are truncated to integers, so 33.3 shows as 33%.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        }

        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}명"
        }

        // Redraws the chart with the new data and settings.
        chart.invalidate()

    }

}
