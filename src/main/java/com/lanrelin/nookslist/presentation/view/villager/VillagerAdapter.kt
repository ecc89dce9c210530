/*
 * Shows a searchable, filterable villager list in a RecyclerView: one header row with a search
 * box, a total count and filter toggles, followed by one row per villager. Header and item rows
 * are chosen by view type and bound from the shared searchOption, maxSize and the base adapter's
 * list. Header taps change searchOption only for wish, mine, keyword and page, and then hand the
 * tapped view to headerItemClick. The other header buttons and all item taps only forward to
 * headerItemClick or itemClick. Listeners are attached again on every bind, replacing the earlier
 * ones.
 */
package com.lanrelin.nookslist.presentation.view.villager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.villager.Villager
import com.lanrelin.nookslist.domain.model.villager.VillagerSearchOption
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter

import java.text.NumberFormat

class VillagerAdapter(val context: Context) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Villager>() {

    /**
     * Total count shown in the header. It is not derived from list, so the caller must set it and
     * rebind the header.
     */
    var maxSize = 0
    /**
     * Shared with the caller: the header reads and writes it, and item rows read order and
     * direction from it to decide on rank medals.
     */
    var searchOption = VillagerSearchOption()
    /**
     * Set only when a suggestion is picked from the search box's dropdown. Tapping the search icon
     * stores the keyword in searchOption.keyword instead.
     */
    var keyword: String? = null
    
    fun updateItem(villager: Villager) {
        // Matches by name. With duplicate names only the first is replaced, and an unknown name
        // (index -1) changes nothing. The list index goes through getAdapterPosition before
        // setItem.
        val position = this.list.indexOfFirst { it.name == villager.name }
        if (position > -1) {
            setItem(getAdapterPosition(position), villager)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType == TypeHeader) {
            true -> {
                // Inflated with no parent, so the row gets no layout params from the RecyclerView;
                // assigning params here supplies them.
                val view = LayoutInflater.from(context).inflate(R.layout.item_header_villager, null)
                view.layoutParams = params
                HeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_villager, null)
                view.layoutParams = params
                ViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // NumberFormat uses the default locale's grouping before the number goes into the
            // count_total format; for example, maxSize 1234 becomes 1,234 in an English locale.
            holder.tvCountTotal.text = String.format(context.getString(R.string.count_total), NumberFormat.getInstance().format(maxSize))

            // wish and mine count as on only at value 1, and the filter icon follows applied().
            // Every off state gets the dddddd tint.
            holder.ivWish.setColorFilter(context.resources.getColor(if (searchOption.wish == 1) R.color.ee586d else R.color.dddddd))
            holder.ivMine.setColorFilter(context.resources.getColor(if (searchOption.mine == 1) R.color.ee586d else R.color.dddddd))
            holder.ivFilter.setColorFilter(context.resources.getColor(if (searchOption.filter.applied()) R.color.ee586d else R.color.dddddd))

            try {
                // getIdentifier returns 0 when no string named villager_orderN exists, and
                // getString(0) then throws. So an unknown order such as 7 is reset to 0, and the
                // villager_order0 label is shown.
                val resId = context.resources.getIdentifier("villager_order${searchOption.order}", "string", context.packageName)
                holder.tvOrder.text = context.getString(resId)
            } catch (e: java.lang.Exception) {
                searchOption.order = 0
                holder.tvOrder.text = context.getString(R.string.villager_order0)
            }

            try {
                val resId = context.resources.getIdentifier("direction${searchOption.direction}", "string", context.packageName)
                holder.tvDirection.text = context.getString(resId)
            } catch (e: java.lang.Exception) {
                // Same fallback for direction: an unknown value such as 5 is written back as 1, so
                // later binds and item ranking see a valid direction.
                searchOption.direction = 1
                holder.tvDirection.text = context.getString(R.string.direction1)
            }

            holder.etSearch.setClearButton(holder.ivClear)
            // Restores the stored keyword on every rebind, then moves the cursor to its end so
            // typing continues after the text.
            holder.etSearch.setText(searchOption.keyword)
            holder.etSearch.text?.let { editable ->
                holder.etSearch.setSelection(editable.length)
            }

            // Picking a suggestion saves the trimmed text as keyword and runs the same path as
            // tapping the search icon. It then drops the suggestion adapter so the dropdown does
            // not reopen.
            holder.etSearch.setOnItemClickListener { _, _, _, _ ->
                keyword = holder.etSearch.text.trim().toString()
                holder.ivSearch.performClick()
                holder.etSearch.setAdapter(null)
            }

            holder.ivSearch.setOnClickListener { v ->
                searchOption.page = 1
                searchOption.keyword = holder.etSearch.text.toString().trim()
                headerItemClick?.onItemClick(v, 0)
                // Hides the keyboard, using the search box's window token, after the listener has
                // been told.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(holder.etSearch.windowToken, 0)
            }

            holder.etSearch.setOnEditorActionListener { _, actionId, _ -> //Enter KeyPress

                when (actionId) {
                    // Only the search action is consumed. Returning false for any other action
                    // leaves the default editor handling in place.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        holder.ivSearch.performClick()
                        true
                    }
                    else -> false
                }
            }

            // Direction, filter and order change nothing in searchOption here; the tap is only
            // forwarded.
            holder.llFilterDirection.setOnClickListener { v ->
                headerItemClick?.onItemClick(v, 0)
            }

            holder.llFilterWish.setOnClickListener { v ->
                searchOption.wish = if (searchOption.wish == 0) 1 else 0
                notifyItemChanged(0)
                headerItemClick?.onItemClick(v, 0)
            }

            holder.llFilterMine.setOnClickListener { v ->
                searchOption.mine = if (searchOption.mine == 0) 1 else 0
                notifyItemChanged(0)

                headerItemClick?.onItemClick(v, 0)
            }

            holder.llFilterFilter.setOnClickListener { v ->
                headerItemClick?.onItemClick(v, 0)
            }

            holder.llFilterOrder.setOnClickListener { v ->
                headerItemClick?.onItemClick(v, 0)
            }
        } else if (holder is ViewHolder) {
            val data = getItemAt(position)

            // Uses the raw adapter position; for example, position 5 for Bob shows "#5 Bob".
            holder.tvName.text = ("#$position ${data.name}")
            // Falls back to the name when nameKo is null or empty.
            holder.tvNameKo.text = if (data.nameKo.isNullOrEmpty()) {
                data.name
            } else {
                data.nameKo
            }

            holder.tvCatchPhrase.text = "${data.catchPhrase}!"
            holder.tvLikeCount.text = Util.coolFormat(data.likeCount.toLong())

            // wish count
            holder.tvWishCount.text = "${Util.coolFormat(data.wishCount.toLong())}+"

            holder.tvPersonality.text = data.personality
            holder.tvSpecies.text = data.species

            // gender 1 picks the blue male icon; every other value, including 0, picks the pink
            // female icon.
            holder.ivGender.setColorFilter(ContextCompat.getColor(context, if (data.gender == 1) R.color.blue else R.color.pink))
            holder.ivGender.setImageDrawable(ContextCompat.getDrawable(context, if (data.gender == 1) R.mipmap.ic_male else R.mipmap.ic_female))

            val imageLoader: ImageLoader = Coil.imageLoader(holder.ivImage.context)
            val request = LoadRequestBuilder(holder.ivImage.context).data(data.imageUrl).target(holder.ivImage)
            request.crossfade(true)
            // Each bind starts a new Coil request into this ImageView, sized to 150 and crossfaded
            // in.
            request.size(150)
            imageLoader.execute(request.build())

            holder.tvMyVillager.visibility = Util.isVisibleWhen(data.mine == 1)
            holder.ivMine.setColorFilter(context.resources.getColor(if (data.mine == 1) R.color.a3acf7d else R.color.dddddd))
            holder.ivWish.setColorFilter(context.resources.getColor(if (data.wish == 1) R.color.ffd71b else R.color.dddddd))

            // Medals show only when order is 0 or 2, direction is 1, the list has more than 3
            // items and the real position is 0, 1 or 2. With 10 items, order 0 and direction 1,
            // real position 1 gets the silver medal; with exactly 3 items, no row gets one.
            val hasPopularity = (searchOption.order == 2 || searchOption.order == 0) && getRealPosition(position) < 3 && list.size > 3 && searchOption.direction == 1

            // Rank and bar swap visibility, so each row shows exactly one of them.
            holder.tvRank.visibility = Util.isVisibleWhen(hasPopularity)
            holder.bar.visibility = Util.isVisibleWhen(!hasPopularity)

            //인기도
            if (hasPopularity) {
                // The rank number comes from position, while the medal below comes from
                // getRealPosition.
                holder.tvRank.text = String.format(context.getString(R.string.popularity_rank), position)
                holder.tvRank.background = when (getRealPosition(position)) {
                    0 -> ContextCompat.getDrawable(context, R.drawable.gold_medal)
                    1 -> ContextCompat.getDrawable(context, R.drawable.silver_medal)
                    else -> ContextCompat.getDrawable(context, R.drawable.bronze_medal)
                }
            }

            // position is captured when the row is bound, so the listeners report that value.
            holder.itemView.setOnClickListener { v ->
                itemClick?.onItemClick(v, position)
            }

            // Wish and mine are toggled by the listener, for a tap that it handles.
            holder.ivWish.setOnClickListener { v ->
                itemClick?.onItemClick(v, position)
            }

            // Same handler as the wish icon, with the icon itself passed as v.
            holder.ivMine.setOnClickListener { v ->
                itemClick?.onItemClick(v, position)
            }
        }
    }

    /**
     * Holds one villager row's views. ButterKnife.bind in init fills every lateinit field, so none
     * may be read before construction ends.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.iv_image) lateinit var ivImage: ImageView
        @BindView(R.id.tv_name) lateinit var tvName: TextView
        @BindView(R.id.tv_name_ko) lateinit var tvNameKo: TextView
        @BindView(R.id.tv_my_villager) lateinit var tvMyVillager: TextView
        @BindView(R.id.tv_like_count) lateinit var tvLikeCount: TextView
        @BindView(R.id.tv_wish_count) lateinit var tvWishCount: TextView
        @BindView(R.id.tv_species) lateinit var tvSpecies: TextView
        @BindView(R.id.tv_personality) lateinit var tvPersonality: TextView
        @BindView(R.id.tv_catch_phrase) lateinit var tvCatchPhrase: TextView
        @BindView(R.id.iv_wish) lateinit var ivWish: ImageView
        @BindView(R.id.iv_mine) lateinit var ivMine: ImageView
        @BindView(R.id.iv_gender) lateinit var ivGender: ImageView
        @BindView(R.id.tv_rank) lateinit var tvRank: TextView
        @BindView(R.id.bar) lateinit var bar: View
    }

    /**
     * Holds the header's views, filled the same way. Its iv_wish and iv_mine are the header's own
     * filter icons, not those of a row.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.et_search) lateinit var etSearch: RegularAutoCompleteTextView
        @BindView(R.id.iv_search) lateinit var ivSearch: ImageView
        @BindView(R.id.tv_count_total) lateinit var tvCountTotal: TextView
        @BindView(R.id.ll_filter_mine) lateinit var llFilterMine: View
        @BindView(R.id.ll_filter_wish) lateinit var llFilterWish: View
        @BindView(R.id.iv_wish) lateinit var ivWish: ImageView
        @BindView(R.id.iv_mine) lateinit var ivMine: ImageView
        @BindView(R.id.ll_filter_filter) lateinit var llFilterFilter: View
        @BindView(R.id.iv_filter) lateinit var ivFilter: ImageView
        @BindView(R.id.ll_filter_order) lateinit var llFilterOrder: View
        @BindView(R.id.tv_order) lateinit var tvOrder: TextView
        @BindView(R.id.ll_filter_direction) lateinit var llFilterDirection: View
        @BindView(R.id.tv_direction) lateinit var tvDirection: TextView
        @BindView(R.id.iv_clear) lateinit var ivClear: View
    }
}
