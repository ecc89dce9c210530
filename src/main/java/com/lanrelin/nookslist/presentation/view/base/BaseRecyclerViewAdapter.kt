package com.lanrelin.nookslist.presentation.view.base

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.lanrelin.nookslist.domain.listener.ItemClick
import com.lanrelin.nookslist.presentation.resource.util.Util

/**
 * When headerItemClick is set, adapter position 0 is a header row and every list index is shifted
 * by one.
 */
abstract class BaseRecyclerViewAdapter<VH : RecyclerView.ViewHolder, T> :
    RecyclerView.Adapter<VH>() {

    var itemClick: ItemClick? = null
    var headerItemClick: ItemClick? = null
    var list: ArrayList<T> = arrayListOf()
    var emptyStateView: View? = null
    var recyclerView: RecyclerView? = null
    var columnCount = 1

    var isLoading = false
        set(isLoading) {
            field = isLoading
            // Redraws the last row of a grid. For example, itemCount 10 with columnCount 2 refreshes
            // positions 8 and 9.
            notifyItemRangeChanged(itemCount - columnCount, columnCount);
        }

    /**
     * The list that the page request in flight fills. clear() puts a new list in its place, so a
     * request sent before a refresh or a new search answers for a list no longer shown.
     */
    var loadingList: List<T>? = null

    /**
     * When clear() has replaced the list since the request in flight was sent, the caller held its
     * own load back on isLoading: that answer is to be dropped. isLoading is then cleared and
     * reload sends the current search's request in its place.
     */
    fun reloadIfCleared(reload: () -> Unit): Boolean {
        if (loadingList === list) return false
        isLoading = false
        reload()
        return true
    }

    open fun clear() {
        list = arrayListOf()
        notifyDataSetChanged()
    }

    open fun setList(list: List<T>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    open fun addList(list: List<T>) {
        val start: Int = getAdapterPosition(this.list.size)
        this.list.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    open fun addItem(item: T?) {
        item?.let {
            list.add(it)
            notifyDataSetChanged()
        }
    }

    /**
     * index is an adapter position. It is converted for the list but notified unchanged.
     */
    open fun setItem(index: Int, item: T?) {
        item?.let {
            list[getRealPosition(index)] = it
            notifyItemChanged(index)
        }
    }

    open fun getItemAt(position: Int): T {
        return list[getRealPosition(position)]
    }

    fun addItem(item: T?, position: Int) {
        item?.let {
            list.add(getRealPosition(position), it)
            notifyDataSetChanged()
        }
    }

    fun removeItem(position: Int) {
        list.removeAt(getRealPosition(position))
        notifyItemRemoved(position)
    }

    fun changeItem(item: T?, position: Int) {
        item?.let {
            list[getRealPosition(position)] = it
            notifyItemChanged(position)
        }
    }

    /**
     * With a header, adapter position 3 maps to list index 2. Without one, both are equal.
     */
    open fun getRealPosition(position: Int): Int {
        return position - (if (headerItemClick == null) 0 else 1)
    }

    open fun getAdapterPosition(position: Int): Int {
        return position + (if (headerItemClick == null) 0 else 1)
    }

    /**
     * Exactly one of the empty view and the list is visible.
     */
    fun showEmptyStateWhenEmpty() {
        val isEmpty = list.isEmpty()
        emptyStateView?.visibility = Util.isVisibleWhen(isEmpty)
        recyclerView?.visibility = Util.isVisibleWhen(!isEmpty)
    }

    fun showEmptyState(isEmpty: Boolean) {
        emptyStateView?.visibility = Util.isVisibleWhen(isEmpty)
        recyclerView?.visibility = Util.isVisibleWhen(!isEmpty)
    }

    var params: LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

    companion object {
        const val TypeHeader = 1
        const val TypeItem = 2
        const val TypeLoading = 3
    }

    override fun getItemCount(): Int {
        // The header adds one row beyond the list.
        return if (headerItemClick == null) list.size else list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if ((headerItemClick == null || position != 0)) TypeItem else TypeHeader
    }
}
