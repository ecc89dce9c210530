/*
 * Shows a list of item variations as cells, each with an image loaded through Glide, a number
 * badge, a variation label and a completed checkbox. activePosition marks one cell as highlighted.
 * Reform mode hides the checkbox, adds the variant id to the label and clears the highlight. When
 * the user toggles a checkbox, the new completed value is written back into the list and passed to
 * itemCheck. The preventCheck flag keeps the checkbox state set during binding from being reported
 * as a user change.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemCheck
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.presentation.resource.util.Util.Companion.isVisibleWhen
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter

class ItemVariationAdapter(val context: Context) :
    BaseRecyclerViewAdapter<ItemVariationAdapter.ViewHolder, Item>() {

    var itemCheck: ItemCheck? = null
    /**
     * Index of the highlighted cell; the default 0 highlights the first cell.
     */
    var activePosition: Int = 0
    var isReform: Boolean = false
    /**
     * While true, the checkbox listener ignores changes.
     */
    internal var preventCheck: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_variation, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItemAt(position)

        Glide.with(context).load(item.imageUrl).placeholder(R.drawable.nook_placeholder)
    .into(holder.ivImage)

        // Suppress the listener while the checkbox state is restored from the item
        preventCheck = true
        // On a recycled holder, the listener from the previous bind is still attached with its old
        // position, so setting isChecked here would otherwise overwrite that other row's completed
        // value.
        holder.cbCompleted.isChecked = item.completed == 1
        preventCheck = false

        holder.llCompleted.visibility = isVisibleWhen(item.completed == 1)
        holder.tvNumber.text = (position + 1).toString()
        // In reform mode a variation "Oak" with variantId "A" shows "Oak (A)"; with a null or
        // empty variantId it shows "Oak" alone.
        holder.tvVariation.text =
            if (!isReform) item.variation
            else if (item.variantId.isNullOrEmpty()) "${item.variation}"
            else "${item.variation} (${item.variantId})"
        // No position equals -1, so nothing is highlighted, and activePosition stays -1 until it
        // is assigned again.
        if (isReform)
            activePosition = -1

        // The same activePosition test picks the border, badge background and number color, so
        // with activePosition 2 only the third cell gets the filled badge with a white number.
        holder.rlImageContainer.background = ContextCompat.getDrawable(
            context,
            if (activePosition == position) R.drawable.border_dedede
            else R.drawable.border_f1f1f1_d9d9d9
        )

        holder.tvNumber.background = ContextCompat.getDrawable(
            context,
            if (activePosition == position)
                R.drawable.sharp_round_ee586d
            else R.drawable.sharp_border_ee586d
        )
        holder.tvNumber.setTextColor(
            ContextCompat.getColor(
                context,
                if (activePosition == position) R.color.white
                else R.color.ee586d
            )
        )
        holder.cbCompleted.visibility = isVisibleWhen(isReform.not())
        holder.rlImageContainer.setOnClickListener {
            // itemClick comes from the base adapter and receives the position captured at bind
            // time.
            itemClick?.onItemClick(it, position)
            preventCheck = false
        }
        holder.cbCompleted.setOnCheckedChangeListener { buttonView, isChecked ->
            if (preventCheck.not()) {
                holder.llCompleted.visibility = isVisibleWhen(isChecked)
                // Storing the value in the list makes the checkbox state survive when this row is
                // bound again.
                list[position].completed = if (isChecked) 1 else 0
                itemCheck?.onItemCheck(buttonView, isChecked, position)
            }
        }
    }

    /**
     * ButterKnife fills the lateinit view fields in init, so they can be read as soon as the
     * holder is constructed.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.rl_image_container) lateinit var rlImageContainer: RelativeLayout
        @BindView(R.id.cb_completed) lateinit var cbCompleted: CheckBox
        @BindView(R.id.ll_completed) lateinit var llCompleted: View
        @BindView(R.id.tv_number) lateinit var tvNumber: TextView
        @BindView(R.id.tv_variation) lateinit var tvVariation: TextView
        @BindView(R.id.iv_image) lateinit var ivImage: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

    }


}
