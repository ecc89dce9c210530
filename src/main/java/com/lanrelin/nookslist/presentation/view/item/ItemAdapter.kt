/*
 * Adapts a list of Item records to a RecyclerView, with a search-and-filter header as row 0 when
 * headerItemClick is set. The header reads and writes the shared searchOption (keyword, page,
 * favorite, order, direction) and passes each tap to headerItemClick, so the caller can reload.
 * Item rows show names, prices, a progress count and the favorite state, and pass taps to
 * itemClick. layoutType chooses between the list and brief row layouts; toggling it saves the
 * value through AppStorage and rebinds every row. The completion and favorite toggles change the
 * Item object in place before the caller is notified.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.domain.model.item.ItemSearchOption
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView
import com.lanrelin.nookslist.presentation.resource.util.Animator
import com.lanrelin.nookslist.presentation.resource.util.Util
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter

import java.lang.ref.WeakReference

class ItemAdapter(val context: Context): BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Item>() {
    /**
     * Set from the trimmed search text when an autocomplete suggestion is picked, just before the
     * search runs.
     */
    var keyword: String? = null
    /**
     * Called on every change to the header search text. It gets a WeakReference, which does not by
     * itself keep the search field reachable.
     */
    var onKeywordChanged: (OnKeywordChanged)? = null
    interface OnKeywordChanged { fun onChanged(etSearchRef: WeakReference<RegularAutoCompleteTextView>) }
    var MAX_COUNT = 30
    /**
     * Search state shared with the caller. The header writes keyword, page and favorite into it,
     * and resets order or direction to 0 when no string resource matches the value.
     */
    var searchOption = ItemSearchOption()
    var maxSize = 0
    /**
     * Holds viewTypeList or viewTypeBrief; getItemViewType treats any value other than
     * viewTypeList as brief.
     */
    var layoutType = viewTypeList
        /**
         * Stores layoutType under the "layoutType" key when the header layout toggle is tapped.
         */
        private var storage = AppStorage(context)

    /**
     * Finds the first entry whose name equals item.name by a linear scan. Names are the only match
     * key, so with duplicate names only the first is replaced, and an item with no match is
     * ignored. The list index goes through getAdapterPosition before setItem.
     */
    fun updateItem(item: Item) {
        var index = -1
        for((i, data) in list.withIndex()) {
            if(data.name == item.name) {
                index = i
                break
            }
        }

        if(index > -1) setItem(getAdapterPosition(index), item)
    }

    /**
     * Switches between empty and complete: 3/5 becomes 5/5, and 5/5 becomes 0/5. With maxCount 0
     * the item already counts as complete and stays 0/0.
     */
    private fun toggleComplete(item: Item) {
        item.currentCount = if(item.maxCount == item.currentCount) 0 else item.maxCount
        updateItem(item)
    }

    /**
     * The header type goes to position 0 only, and only when headerItemClick is set; all other
     * rows follow layoutType.
     */
    override fun getItemViewType(position: Int): Int {
        // 1 is the header row view type
        return if(headerItemClick !== null && position == 0) TypeHeader
               else if(layoutType != viewTypeList) viewTypeBrief
               else viewTypeList
    }

    /**
     * Views are inflated with a null parent, so no layout params come from the RecyclerView; the
     * shared params are set by hand on each view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        if(viewType == TypeHeader) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_header_item, null)
            view.layoutParams = params
            holder = HeaderViewHolder(view)
        } else {
            var view = LayoutInflater.from(context).inflate(R.layout.item_item, null)
            // For the brief type, the brief layout takes the place of the list layout inflated
            // just above.
            if(viewType == viewTypeBrief) view = LayoutInflater.from(context).inflate(R.layout.item_brief_item, null)
            view.layoutParams = params
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemAdapter.HeaderViewHolder) {
            // maxSize is formatted with the default locale's grouping, so 1234 shows as 1,234 in
            // an English locale.
            holder.tvCountTotal.text = context.getString(R.string.count_total).format(java.text.NumberFormat.getInstance().format(maxSize))
            holder.ivFavorite.setColorFilter(context.resources.getColor(if(searchOption.favorite == 1) R.color.ee586d else R.color.dddddd))
            holder.ivFilter.setColorFilter(context.resources.getColor(if(searchOption.filter.applied()) R.color.ee586d else R.color.dddddd))
            // The label resource is found by name: order 2 looks up the string "order2". An
            // unknown value gives id 0, getString throws, and the catch falls back to order 0.
            try {
                holder.tvOrder.text = context.getString(context.resources.getIdentifier("order${searchOption.order}", "string", context.packageName))
            } catch(e: Exception) {
                searchOption.order = 0
                holder.tvOrder.text = context.getString(R.string.order0)
            }
            // Same lookup for direction: direction 1 looks up "direction1", and an unknown value
            // resets to direction 0.
            try {
                holder.tvDirection.text = context.getString(context.resources.getIdentifier("direction${searchOption.direction}", "string", context.packageName))
            } catch(e: Exception) {
                searchOption.direction = 0
                holder.tvDirection.text = context.getString(R.string.direction0)
            }
            // The header binds again on each load, so the watcher of the last bind is replaced.
            holder.keywordWatcher?.let { holder.etSearch.removeTextChangedListener(it) }
            holder.keywordWatcher = object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}
                override fun beforeTextChanged(str: CharSequence?, p0: Int, p1: Int, p2: Int) { }
                // The watcher is added before setText below, so restoring the stored keyword also
                // fires this callback.
                override fun onTextChanged(str: CharSequence?, p0: Int, p1: Int, p2: Int) { onKeywordChanged?.onChanged(WeakReference(holder.etSearch)) }
            }
            holder.etSearch.addTextChangedListener(holder.keywordWatcher)
            holder.etSearch.setClearButton(holder.ivClear)
            holder.etSearch.setText(searchOption.keyword)
            // Moves the cursor to the end of the restored keyword.
            if(holder.etSearch.text !== null) holder.etSearch.setSelection(holder.etSearch.text!!.length)
            // Picking a suggestion saves the trimmed text to keyword, runs the same search as the
            // search icon, then removes the suggestion adapter.
            holder.etSearch.setOnItemClickListener { _, _, _, _ -> keyword = holder.etSearch.text.trim().toString(); holder.ivSearch.performClick(); holder.etSearch.setAdapter(null) }
            holder.ivSearch.setOnClickListener {
                // A new search starts again at page 1 with the trimmed text. The caller is
                // notified with position 0, then the soft keyboard is hidden.
                searchOption.page = 1
                searchOption.keyword = holder.etSearch.text.toString().trim()
                headerItemClick?.onItemClick(it, 0)
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(holder.etSearch.windowToken, 0)
            }
            // The IME search action is routed to the search icon. Other actions return false, so
            // default handling goes on.
            holder.etSearch.setOnEditorActionListener { _, actionId, _ -> when(actionId) { EditorInfo.IME_ACTION_SEARCH -> { holder.ivSearch.performClick(); true }; else -> false } }
            holder.ivLayout.setImageDrawable(ContextCompat.getDrawable(context, if(layoutType == viewTypeList) R.mipmap.ic_list else R.mipmap.ic_brief))
            holder.llFilterLayout.setOnClickListener {
                // Every row's view type depends on layoutType, so the whole list is rebound rather
                // than only the header.
                layoutType = if(layoutType == viewTypeList) viewTypeBrief else viewTypeList
                storage.put("layoutType", layoutType)
                notifyDataSetChanged()
            }
            holder.llFilterDirection.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            holder.llFilterFavorite.setOnClickListener {
                // The favorite filter flips between 0 and 1. The header is redrawn to retint its
                // icon, then the caller reloads.
                searchOption.favorite = if (searchOption.favorite == 0) 1 else 0
                notifyItemChanged(0)
                headerItemClick?.onItemClick(it, 0)
            }
            holder.llFilterFilter.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            holder.llFilterOrder.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
            holder.llCheckAll.setOnClickListener { headerItemClick?.onItemClick(it, 0) }
        } else if(holder is ItemAdapter.ViewHolder) {
            val data = getItemAt(position)

            holder.tvName.text = data.name
            // Falls back to name when nameKo is null or empty.
            holder.tvNameko.text = if(data.nameKo.isNullOrEmpty()) data.name else data.nameKo
            Glide.with(context).load(data.imageUrl).placeholder(R.drawable.nook_placeholder).skipMemoryCache(true).into(holder.ivImage)
            holder.llRecipe.visibility = Util.isVisibleWhen(data.diy == 1)
            holder.ivFavorite.setColorFilter(context.resources.getColor(if(data.favorite == 1) R.color.ffd71b else R.color.dddddd))
            // Priority is miles price if positive, then buy price if positive, else the
            // not-for-sale text. For example, milesPrice 0 and buy 1200 gives the currency string
            // with 1,200.
            holder.tvBuy.text = if(data.milesPrice > 0) context.getString(R.string.currency_mile).format(java.text.NumberFormat.getInstance().format(data.milesPrice))
            else if(data.buy > 0) context.getString(R.string.currency).format(java.text.NumberFormat.getInstance().format(data.buy))
            else context.getString(R.string.not_for_sale)
            holder.tvSell.text = context.getString(R.string.currency).format(java.text.NumberFormat.getInstance().format(data.sell))

            val count = "${data.currentCount}/${data.maxCount}"
            holder.tvPercentage.text = count
            // Complete means currentCount equals maxCount; this sets the badge background, the
            // text color and the image border.
            val isCompleted = data.currentCount == data.maxCount
            holder.tvPercentage.background = ContextCompat.getDrawable(context, if(isCompleted) R.drawable.sharp_round_3acf7d else R.drawable.sharp_round_white)
            holder.tvPercentage.setTextColor(ContextCompat.getColor(context, if(isCompleted) R.color.white else R.color.grayNavy))
            updateCheckView(holder.llImageContainer, isCompleted)

            // The listeners capture the position at bind time, and that value is what callers
            // receive.
            holder.itemView.setOnClickListener { itemClick?.onItemClick(it, position) }
            // Animates the tap, toggles the counts in place and replaces the row through
            // updateItem, then notifies the caller.
            holder.ivCheck.setOnClickListener { it.startAnimation(Animator.getClickAnimation(context)); toggleComplete(data); itemClick?.onItemClick(it, position) }
            holder.ivFavorite.setOnClickListener {
                // The favorite is flipped on the Item object itself, then the row is redrawn and
                // the caller notified.
                data.favorite = if(data.favorite == 1) 0 else 1
                notifyItemChanged(position)
                itemClick?.onItemClick(it, position)
            }
        }
    }

    /**
     * Header row views, bound by ButterKnife in init. keywordWatcher keeps the last TextWatcher
     * added so the next bind can remove it.
     */
    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.et_search) lateinit var etSearch: RegularAutoCompleteTextView
        @BindView(R.id.iv_search) lateinit var ivSearch: ImageView
        @BindView(R.id.iv_clear) lateinit var ivClear: View
        @BindView(R.id.tv_order) lateinit var tvOrder: TextView
        @BindView(R.id.tv_direction) lateinit var tvDirection: TextView
        @BindView(R.id.tv_count_total) lateinit var tvCountTotal: TextView
        @BindView(R.id.ll_filter_layout) lateinit var llFilterLayout: View
        @BindView(R.id.iv_layout) lateinit var ivLayout: ImageView
        @BindView(R.id.ll_filter_favorite) lateinit var llFilterFavorite: View
        @BindView(R.id.iv_favorite) lateinit var ivFavorite: ImageView
        @BindView(R.id.ll_filter_filter) lateinit var llFilterFilter: View
        @BindView(R.id.iv_filter) lateinit var ivFilter: ImageView
        @BindView(R.id.ll_filter_order) lateinit var llFilterOrder: View
        @BindView(R.id.ll_filter_direction) lateinit var llFilterDirection: View
        @BindView(R.id.ll_check_all) lateinit var llCheckAll: View
        var keywordWatcher: TextWatcher? = null

        init { ButterKnife.bind(this, itemView) }
    }

    /**
     * Used for both list and brief rows, so both layouts must contain every id bound here.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_image)           lateinit var ivImage: ImageView
        @BindView(R.id.tv_name)            lateinit var tvName: TextView
        @BindView(R.id.tv_name_ko)         lateinit var tvNameko: TextView
        @BindView(R.id.tv_buy)             lateinit var tvBuy: TextView
        @BindView(R.id.ll_recipe)          lateinit var llRecipe: View
        @BindView(R.id.tv_sell)            lateinit var tvSell: TextView
        @BindView(R.id.iv_favorite)        lateinit var ivFavorite: ImageView
        @BindView(R.id.tv_percentage)      lateinit var tvPercentage: TextView
        @BindView(R.id.ll_image_container) lateinit var llImageContainer: View
        @BindView(R.id.iv_check)           lateinit var ivCheck: View

        init { ButterKnife.bind(this, itemView) }
    }

    companion object {
        /**
         * The two row view types; layoutType holds one of them.
         */
        @JvmField val viewTypeList = 5
        @JvmField val viewTypeBrief = 6
    }

    /**
     * Swaps the image container's border between the completed drawable and the default one.
     */
    private fun updateCheckView(llImageContainer: View, isCompleted: Boolean) {
        llImageContainer.background = ContextCompat.getDrawable(context, if(isCompleted) R.drawable.border_completed else R.drawable.border_f1f1f1_d9d9d9)
    }
}
