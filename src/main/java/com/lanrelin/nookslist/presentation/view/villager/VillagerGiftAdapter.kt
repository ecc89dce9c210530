/*
 * Shows a list of Items as grid cells with image, both names, DIY badge, favourite star, buy and
 * sell prices and a count. A tap on a cell passes that Item to itemClick. New lists go through
 * ListAdapter, which diffs them against the old list with DIFF. Rows are matched by item name and
 * rebound when the Items differ by equals.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.presentation.resource.util.Util

import java.text.NumberFormat

/**
 * Grid of a villager's favourite gift items. A tap reports the Item itself.
 */
class VillagerGiftAdapter(private val context: Context) :
    ListAdapter<Item, VillagerGiftAdapter.ViewHolder>(DIFF) {

    /**
     * Public and nullable, and each tap reads it at that moment. It can be set at any time; while
     * it is null, taps do nothing.
     */
    var itemClick: ItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.name
        // Falls back to name when nameKo is null or empty.
        holder.tvNameKo.text = if (item.nameKo.isNullOrEmpty()) item.name else item.nameKo
        Glide.with(context).load(item.imageUrl).placeholder(R.drawable.nook_placeholder).into(holder.ivImage)
        // Only diy equal to 1 counts as true. Any other number gives the same visibility as false.
        holder.llRecipe.visibility = Util.isVisibleWhen(item.diy == 1)
        // A favorite of 1 tints the star ffd71b, and anything else tints it dddddd. Every bind
        // sets the tint, so a recycled cell never keeps the previous item's color.
        holder.ivFavorite.setColorFilter(context.resources.getColor(if (item.favorite == 1) R.color.ffd71b else R.color.dddddd))
        // Same price rule as the item list: miles, else bells, else "not for sale".
        holder.tvBuy.text = if (item.milesPrice > 0) context.getString(R.string.currency_mile).format(NumberFormat.getInstance().format(item.milesPrice))
        else if (item.buy > 0) context.getString(R.string.currency).format(NumberFormat.getInstance().format(item.buy))
        else context.getString(R.string.not_for_sale)
        // Sell has no fallback, so a sell of 0 is shown as a zero price.
        holder.tvSell.text = context.getString(R.string.currency).format(NumberFormat.getInstance().format(item.sell))
        // Shows current over max as plain numbers; for example, 3 and 5 give 3/5. Nothing is
        // divided.
        holder.tvPercentage.text = "${item.currentCount}/${item.maxCount}"
        holder.itemView.setOnClickListener { itemClick?.onItemClick(it, item) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.iv_image)
        val ivFavorite: ImageView = itemView.findViewById(R.id.iv_favorite)
        val llRecipe: View = itemView.findViewById(R.id.ll_recipe)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvNameKo: TextView = itemView.findViewById(R.id.tv_name_ko)
        val tvBuy: TextView = itemView.findViewById(R.id.tv_buy)
        val tvSell: TextView = itemView.findViewById(R.id.tv_sell)
        val tvPercentage: TextView = itemView.findViewById(R.id.tv_percentage)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Item>() {
            // Name is the row identity, so two items sharing a name are diffed as one row.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
