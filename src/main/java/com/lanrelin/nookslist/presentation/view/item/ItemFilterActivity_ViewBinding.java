/*
 * Routes ItemFilterActivity's back and apply buttons to its onClick through debouncing listeners
 * and keeps both views so unbind can detach them. Both share one handler, so onClick receives the
 * clicked view to tell them apart.
 */
package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class ItemFilterActivity_ViewBinding implements Unbinder {
  private ItemFilterActivity target;

  private View viewBtnBack;

  private View viewBtnApply;

  public ItemFilterActivity_ViewBinding(ItemFilterActivity target) {
    // The decor view is the root searched, so this needs the content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, and a layout without either id makes this constructor throw.
   */
  public ItemFilterActivity_ViewBinding(final ItemFilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call fails the check above because target is now null.
    this.target = null;

    // Detaching the listeners drops their references to the activity, which the captured target
    // parameter would otherwise keep reachable from the buttons.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
