/*
 * Binds six views of an item variation row to the fields of ItemVariationAdapter.ViewHolder, and
 * later clears them. The constructor looks up each id under the row's root view and casts it to
 * the field's type. unbind nulls the same fields and works only once per binding.
 */
package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class ItemVariationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemVariationAdapter.ViewHolder target;

  public ItemVariationAdapter$ViewHolder_ViewBinding(final ItemVariationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws at once, so the
    // row layout must keep all six ids.
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    target.cbCompleted = Utils.findRequiredViewAsType(source, R.id.cb_completed, "field 'cbCompleted'", CheckBox.class);
    target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", View.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvVariation = Utils.findRequiredViewAsType(source, R.id.tv_variation, "field 'tvVariation'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemVariationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind stops at the guard above instead of nulling the
    // fields again.
    this.target = null;

    target.rlImageContainer = null;
    target.cbCompleted = null;
    target.llCompleted = null;
    target.tvNumber = null;
    target.tvVariation = null;
    target.ivImage = null;
  }
}
