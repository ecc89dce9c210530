/*
 * Shows a creature's twelve monthly availability labels as a row of month buttons, with one month
 * highlighted. setCreature serializes the Creature with Gson into a JSONObject, reads the twelve
 * month label fields for the location prefix and passes them to the base adapter's list.
 * onBindViewHolder gives each label, its position and whether it matches activePosition to
 * ViewHolder.bind. setActivePosition redraws every row so the highlight moves, and taps on a month
 * go to itemClick with the row position.
 */
package com.lanrelin.nookslist.presentation.view.creature

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.Creature
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter
import com.google.gson.Gson
import org.json.JSONObject

class InhabitAdapter(
    val context: Context,
    private val locationCode: String = "nh"
): BaseRecyclerViewAdapter<InhabitAdapter.ViewHolder, String>() {

    /**
     * Zero-based index of the highlighted month row; it starts at the first month.
     */
    private var activePosition: Int = 0

    fun setCreature(creature: Creature) {
        val list = arrayListOf<String>()
        // Converting to JSON lets fields be looked up by a built name. A field missing from the
        // JSON, including one Gson left out because it was null, makes the lookup throw
        // JSONException.
        val jsonObject = JSONObject(Gson().toJson(creature))
        // One label per month, read from fields named "<locationCode><month>Label"
        for(index in 1..12) {
            // Non-breaking space entities become plain spaces, so "a&nbsp;b" is stored as "a b".
            list.add(jsonObject["$locationCode${index}Label"].toString().replace("&nbsp;", " "))
        }
        setList(list)
    }

    fun setActivePosition(position: Int) {
        activePosition = position
        // Rebinds all rows because both the old and the new highlighted rows must change.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(context: Context, isActive: Boolean, position: Int, inhabit: String, itemClick: ItemClick?) {
            itemView.run {
                // Unselected rows are set to a null background so that a recycled view does not
                // keep an old highlight.
                findViewById<LinearLayout>(R.id.ll_background)
                    .background = if(isActive) ContextCompat.getDrawable(context, R.drawable.round_ee586d) else null

                // Positions are zero-based, so row 0 is formatted as month 1.
                val title = String.format(context.getString(R.string.month_format), position + 1)
                findViewById<RoundBoldTextView>(R.id.tv_month).run {
                    text = title

                    // A label made only of dashes means the creature is absent that month
                    when(inhabit.replace("-", "").isEmpty()) {
                        true -> {
                            background = ContextCompat.getDrawable(context, R.drawable.round_graynavy_light)
                            setTextColor(ContextCompat.getColor(context, R.color.grayNavyMid))
                        }
                        else -> {
                            background = ContextCompat.getDrawable(context, R.drawable.round_graynavy_dark)
                            setTextColor(ContextCompat.getColor(context, R.color.grayNavyLight))
                        }
                    }
                }

                // When itemClick is null, tapping a month does nothing.
                findViewById<RoundBoldTextView>(R.id.tv_month).setOnClickListener { itemClick?.onItemClick(it, position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_inhabit, null).apply {
                // The view is inflated without a parent, so its layout params are set here from
                // params.
                layoutParams = params
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context, activePosition == position, position, getItemAt(position), itemClick)
    }
}
