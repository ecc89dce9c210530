/*
 * Links the ten ViewHolder fields to views in an item row by id. Both the list and the brief row
 * layouts come through here, so each must provide all ten ids. A missing id or a view of the wrong
 * class makes the constructor throw with a message naming the field.
 */
package com.lanrelin.nookslist.presentation.view.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lanrelin.nookslist.R

class `ItemAdapter$ViewHolder_ViewBinding`(target: ItemAdapter.ViewHolder, source: View): Unbinder {
  private var target: ItemAdapter.ViewHolder? = target

  init {
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView::class.java)
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView::class.java)
    target.tvNameko = Utils.findRequiredViewAsType(source, R.id.tv_name_ko, "field 'tvNameko'", TextView::class.java)
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView::class.java)
    // Plain View fields such as llRecipe need only the id to exist; no cast is checked.
    target.llRecipe = Utils.findRequiredView(source, R.id.ll_recipe, "field 'llRecipe'")
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView::class.java)
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView::class.java)
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView::class.java)
    target.llImageContainer = Utils.findRequiredView(source, R.id.ll_image_container, "field 'llImageContainer'")
    target.ivCheck = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck'")
  }

  /**
   * Clears the stored holder; calling this again finds it null and throws IllegalStateException.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
