/*
 * Shows dream islands in a RecyclerView with a search header. The header row reads and writes a
 * shared DreamIslandSearchOption (keyword, order, direction, page) and reports its taps through
 * headerItemClick, while each item row shows one DreamIsland and reports taps through itemClick.
 * The caller runs the query from those callbacks and feeds results back through insert, update,
 * delete and clear, which change the backing list and notify the RecyclerView. searchOption and
 * maxSize are read only when the header binds, so a change to them shows after that row is
 * rebound.
 */
package com.lanrelin.nookslist.presentation.view.dream_island

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.dream_island.DreamIsland
import com.lanrelin.nookslist.domain.model.dream_island.DreamIslandSearchOption
import com.lanrelin.nookslist.presentation.resource.util.Logger
import com.lanrelin.nookslist.presentation.view.base.BaseRecyclerViewAdapter

import kotlinx.android.synthetic.main.item_dream_island.view.*
import kotlinx.android.synthetic.main.item_header_dream_island.view.*

import java.text.NumberFormat

class DreamIslandAdapter(private val context: Context) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder, DreamIsland>() {
    /**
     * The header writes keyword, page, order and direction into this object and clear resets page
     * to 1, so the owner reads it to build the next query.
     */
    var searchOption: DreamIslandSearchOption = DreamIslandSearchOption()

    /**
     * Total count shown in the header; changing it has no visible effect until the header row
     * binds again.
     */
    var maxSize: Int = 0

    /**
     * Both layouts are inflated with a null root, which drops the root's own layout parameters, so
     * the shared params are set on each view by hand.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TypeHeader -> {
                HeaderViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_header_dream_island, null).also {
                        it.layoutParams = params
                    }
                )
            }
            else -> {
                ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_dream_island, null).also {
                        it.layoutParams = params
                    }
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.onBind()
            is ViewHolder -> holder.onBind(position)
        }
    }

    fun insert(dreamIsland: DreamIsland) {
        list.add(0, dreamIsland)
        notifyItemInserted(0)
    }

    /**
     * Matches by id, so an island missing from the list is ignored; the list index goes through
     * getAdapterPosition rather than straight to notifyItemChanged.
     */
    fun update(dreamIsland: DreamIsland) {
        val index = list.indexOfFirst { it.id == dreamIsland.id }
        Logger.e("Test", "Update Index: $index")
        if (index == -1) return
        list[index] = dreamIsland
        notifyItemChanged(getAdapterPosition(index))
    }

    fun delete(id: Int) {
        val index = list.indexOfFirst { it.id == id }
        Logger.e("Test", "Delete Index: $index")
        if (index == -1) return
        list.removeAt(index)
        notifyItemRemoved(getAdapterPosition(index))
    }

    /**
     * Resets paging to the first page and rebinds row 0 so the header redraws from searchOption.
     */
    override fun clear() {
        super.clear()
        searchOption.page = 1
        notifyItemChanged(0)
        super.clear()
    }

    /**
     * With clearKeyword true the keyword is emptied before clear, so the rebound header shows an
     * empty search field.
     */
    fun clear(clearKeyword: Boolean = false) {
        if (clearKeyword)
            searchOption.keyword = ""

        clear()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind() {
            itemView.et_search.setText(searchOption.keyword)
            itemView.et_search.setSelection(searchOption.keyword.length)
            // The keyboard's search action reuses the search icon's click, so both take one path;
            // returning true consumes that action.
            itemView.et_search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    itemView.iv_search.performClick()
                    true
                } else
                    false
            }
            itemView.et_search.setClearButton(itemView.iv_clear)
            // Labels are looked up by resource name; an unknown value falls back to the default
            try {
                itemView.tv_order.text = itemView.context.getString(
                    itemView.context.resources.getIdentifier(
                        "dream_island_order${searchOption.order}",
                        "string",
                        itemView.context.packageName
                    )
                )
            } catch (e: Exception) {
                // getIdentifier returns 0 for an unknown name and getString(0) throws; for example
                // order 7 with no dream_island_order7 string resets order to 0, so the next query
                // matches the label shown.
                searchOption.order = 0
                itemView.tv_order.text =
                    itemView.context.getString(R.string.dream_island_order0)
            }
            try {
                itemView.tv_direction.text = itemView.context.getString(
                    itemView.context.resources.getIdentifier(
                        "direction${searchOption.direction}",
                        "string",
                        itemView.context.packageName
                    )
                )
            } catch (e: Exception) {
                // Same fallback as order: an unknown direction is reset to 0 so the stored value
                // agrees with the label.
                searchOption.direction = 0
                itemView.tv_direction.text =
                    itemView.context.getString(R.string.direction0)
            }
            itemView.iv_search.setOnClickListener {
                // Page and trimmed keyword are stored before the callback, so the listener already
                // sees the new search.
                searchOption.page = 1
                searchOption.keyword = itemView.et_search.text.toString().trim()
                headerItemClick?.onItemClick(it, 0)
            }
            itemView.ll_filter_direction.setOnClickListener {
                // Every header tap passes position 0; the listener tells them apart by the clicked
                // view.
                headerItemClick?.onItemClick(it, 0)
            }
            itemView.ll_filter_order.setOnClickListener {
                headerItemClick?.onItemClick(it, 0)
            }
            itemView.btn_my_dream_island.setOnClickListener {
                headerItemClick?.onItemClick(it, 0)
            }

            // The total is grouped for the default locale, for example maxSize 12345 becomes
            // 12,345 in an English locale, then placed into the count_total format.
            itemView.tv_count_total.text =
                String.format(
                    itemView.context.getString(R.string.count_total),
                    NumberFormat.getInstance().format(this@DreamIslandAdapter.maxSize)
                )
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(position: Int) {
            val item = getItemAt(position)
            itemView.tv_title.text = item.title
            itemView.tv_date.text = item.date
            itemView.tv_nickname.text = item.nickname
            itemView.tv_comment_count.text =
                NumberFormat.getInstance().format(item.commentCount)
            itemView.tv_like_count.text =
                NumberFormat.getInstance().format(item.likeCount)

            // A null imageUrl loads the placeholder instead, so a recycled row never keeps the
            // previous island's picture.
            if (item.imageUrl != null)
                Glide
                    .with(itemView.context)
                    .load(item.imageUrl)
                    .into(itemView.iv_image)
            else
                Glide
                    .with(itemView.context)
                    .load(R.mipmap.dream_placeholder)
                    .into(itemView.iv_image)

            // The position is read at tap time: an insert or delete above moves this row without
            // binding it again.
            itemView.setOnClickListener { itemClick?.onItemClick(it, adapterPosition) }
        }
    }
}
