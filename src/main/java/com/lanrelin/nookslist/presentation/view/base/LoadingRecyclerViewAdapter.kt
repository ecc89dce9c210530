/*
 * Base adapter for lists that end in a loading footer. The item count adds one footer slot, plus a
 * header slot when headerItemClick is set. View types mark position 0 as the header in that case
 * and the last position as the footer. Subclasses create the footer with onCreateLoadingViewHolder
 * and show or hide it through onBindLoadingViewHolder according to isLoading.
 */
package com.lanrelin.nookslist.presentation.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.lanrelin.nookslist.R

abstract class LoadingRecyclerViewAdapter<VH : RecyclerView.ViewHolder, T> : BaseRecyclerViewAdapter<VH, T>() {

    // 1: header, 3: loading footer (last item), 2: content
    override fun getItemViewType(position: Int): Int {
        return when {
            // The header check comes first, so with a header and an empty list (count 2) position
            // 0 is the header and position 1 the footer.
            headerItemClick != null && position == 0 -> TypeHeader
            // Example: with a header and 3 items the count is 5, so positions 1 to 3 are content
            // and 4 is the footer.
            position == itemCount - 1 -> TypeLoading
            else -> TypeItem
        }
    }

    override fun getItemCount(): Int {
        return when {
            headerItemClick != null -> list.size + 2
            else -> list.size + 1
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.ll_loading)
        lateinit var llLoading: LinearLayout
    }

    fun onBindLoadingViewHolder(holder: RecyclerView.ViewHolder) {
        // Unchecked cast: the holder must come from onCreateLoadingViewHolder, or this throws
        // ClassCastException.
        val loadingViewHolder = holder as LoadingViewHolder
        if (isLoading) {
            loadingViewHolder.llLoading.visibility = View.VISIBLE
        } else {
            loadingViewHolder.llLoading.visibility = View.GONE
        }
    }

    open fun onCreateLoadingViewHolder(context: Context): LoadingViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_loading, null)
        view.layoutParams = params
        return LoadingViewHolder(view)
    }

}
