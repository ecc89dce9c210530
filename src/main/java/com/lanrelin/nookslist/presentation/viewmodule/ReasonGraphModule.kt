/*
 * Fills a container with one inflated row per reason in a ReasonGraph, in list order. Each row
 * shows a 1-based position, the label, the percentage, a compact count and a bar as wide as the
 * percentage. The row whose reason equals reasonGraph.myReason is drawn blue, and the others are
 * green. The container is read from the WeakReference once, at construction, and all work happens
 * in init. If the reference is already cleared, nothing is drawn.
 */
package com.lanrelin.nookslist.presentation.viewmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.villager.ReasonGraph
import com.lanrelin.nookslist.presentation.resource.util.Util
import java.lang.ref.WeakReference

class ReasonGraphModule(
        private val context: Context,
        private val containerRef: WeakReference<LinearLayout>,
        private val reasonGraph: ReasonGraph
) {
    private var container: LinearLayout? = containerRef.get()

    init {
        // Clears the container first, so building a second module on the same container replaces
        // the rows instead of appending to them.
        container?.removeAllViews()
        reasonGraph.reasons.forEachIndexed { index, reasonObject ->
            container?.addView(getGraphView(index, reasonObject))
        }
    }

    private fun getGraphView(index: Int, reasonObject: ReasonGraph.ReasonObject): View {
        // With a null parent, the root layout params from the XML are dropped, and the row takes
        // the container's default params when added.
        val layout = LayoutInflater.from(context).inflate(R.layout.item_reason_graph, null)
        val tvIndex = layout.findViewById<TextView>(R.id.tv_index)
        val tvReason = layout.findViewById<TextView>(R.id.tv_reason)
        val tvPercentage = layout.findViewById<TextView>(R.id.tv_percentage)
        val tvCount = layout.findViewById<TextView>(R.id.tv_count)
        val bar = layout.findViewById<View>(R.id.bar)

        tvIndex.text = (index + 1).toString()
        tvIndex.background = ContextCompat.getDrawable(context, if (reasonGraph.myReason == reasonObject.reason) R.drawable.circle_blue else R.drawable.circle_green)
        tvReason.text = reasonObject.reasonLabel
        tvPercentage.text = "${reasonObject.reasonPercentage}%"
        tvCount.text = "(${Util.coolFormat(reasonObject.reasonCount.toLong())})"

        // The cast requires the bar's parent in item_reason_graph to be a ConstraintLayout.
        // matchConstraintPercentWidth expects a fraction, and converting to float before dividing
        // keeps it: 37 becomes 0.37, a bar filling 37% of the row.
        val lp = bar.layoutParams as ConstraintLayout.LayoutParams
        lp.matchConstraintPercentWidth = reasonObject.reasonPercentage.toFloat() / 100
        bar.layoutParams = lp
        bar.background = ContextCompat.getDrawable(context, if (reasonGraph.myReason == reasonObject.reason) R.drawable.reason_bar_graph_blue else R.drawable.reason_bar_graph_green)

        return layout
    }
}
