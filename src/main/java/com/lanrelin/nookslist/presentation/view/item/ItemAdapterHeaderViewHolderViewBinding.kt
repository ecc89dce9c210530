/*
 * Links each HeaderViewHolder field to its view in the header layout by id, casting to the field's
 * widget type where it has one. Every lookup is required, so a missing id or a view of the wrong
 * class makes the constructor throw, with a message naming the field. unbind drops the stored
 * holder, and a second call throws IllegalStateException.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView

class `ItemAdapter$HeaderViewHolder_ViewBinding`(target: ItemAdapter.HeaderViewHolder, source: View): Unbinder {
  private var target: ItemAdapter.HeaderViewHolder? = target

  init {
    // findRequiredViewAsType finds the id under source and casts the view to the given class; the
    // quoted field name goes into the error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", RegularAutoCompleteTextView::class.java)
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView::class.java)
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView::class.java)
    // Fields typed as plain View use findRequiredView, which checks only that the id is present.
    target.llFilterLayout = Utils.findRequiredView(source, R.id.ll_filter_layout, "field 'llFilterLayout'")
    target.ivLayout = Utils.findRequiredViewAsType(source, R.id.iv_layout, "field 'ivLayout'", ImageView::class.java)
    target.llFilterFavorite = Utils.findRequiredView(source, R.id.ll_filter_favorite, "field 'llFilterFavorite'")
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView::class.java)
    target.llFilterFilter = Utils.findRequiredView(source, R.id.ll_filter_filter, "field 'llFilterFilter'")
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView::class.java)
    target.llFilterOrder = Utils.findRequiredView(source, R.id.ll_filter_order, "field 'llFilterOrder'")
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView::class.java)
    target.llFilterDirection = Utils.findRequiredView(source, R.id.ll_filter_direction, "field 'llFilterDirection'")
    target.llCheckAll = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll'")
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView::class.java)
    target.ivClear = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear'")
  }

  /**
   * The holder reference is cleared, so a second call finds null and throws.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
