/*
 * Shows villagers from a submitted list as icon-and-name cells and reports taps to an optional
 * ItemClick listener. ListAdapter diffs each new list against the old one with DIFF. Rows are
 * matched by name and rebound only when a villager differs by equals.
 */
package com.lanrelin.nookslist.presentation.view.user_profile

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
import com.lanrelin.nookslist.domain.model.villager.Villager

/**
 * Grid of villager icons with their names. A tap reports the Villager itself.
 */
class MyProfileVillagerAdapter(private val context: Context) :
    ListAdapter<Villager, MyProfileVillagerAdapter.ViewHolder>(DIFF) {

    /**
     * Stays null until setItemClick runs, and taps before then are ignored. The listener is read
     * at tap time, so setting it after rows are bound still takes effect.
     */
    private var itemClick: ItemClick? = null

    fun setItemClick(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_profile_villager, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val villager = getItem(position)
        // Falls back to name when nameKo is null or empty.
        holder.tvName.text = if (villager.nameKo.isNullOrEmpty()) villager.name else villager.nameKo
        Glide.with(context).load(villager.iconImageUrl).placeholder(R.drawable.nook_placeholder).into(holder.ivIcon)
        // The lambda captures this position's villager. A recycled holder gets a new listener on
        // every bind, so a tap never reports a stale villager.
        holder.itemView.setOnClickListener { itemClick?.onItemClick(it, villager) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon_image)
        val tvName: TextView = itemView.findViewById(R.id.tv_villager_name)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Villager>() {
            // Name is the identity, so two villagers with the same name are treated as one row.
            // areContentsTheSame relies on Villager's equals.
            override fun areItemsTheSame(oldItem: Villager, newItem: Villager) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: Villager, newItem: Villager) = oldItem == newItem
        }
    }
}
