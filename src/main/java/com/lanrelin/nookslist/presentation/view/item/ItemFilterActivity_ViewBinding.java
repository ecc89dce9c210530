package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ItemFilterActivity_ViewBinding implements Unbinder {
  private ItemFilterActivity target;

  private View viewFirst;

  private View viewSecond;

  public ItemFilterActivity_ViewBinding(ItemFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, and a layout without either literal id makes this constructor throw.
   */
  public ItemFilterActivity_ViewBinding(final ItemFilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131361882, "method 'onClick'");
    viewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both views route to the same onClick, so the handler has to compare the clicked view's id.
    view = Utils.findRequiredView(source, 2131361881, "method 'onClick'");
    viewSecond = view;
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
    this.target = null;

    // Each listener is removed before its view field is nulled; the reverse order would throw.
    viewFirst.setOnClickListener(null);
    viewFirst = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
  }
}
