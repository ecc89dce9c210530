/*
 * Wires ItemDetailActivity's back button, favorite icon and check-all button to its onClick
 * through debouncing listeners and keeps each view so unbind can remove its listener. No view is
 * written into the activity itself; only click handling is set up.
 */
package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class ItemDetailActivity_ViewBinding implements Unbinder {
  private ItemDetailActivity target;

  private View viewBtnBack;

  private View viewIvFavorite;

  private View viewBtnCheckAll;

  public ItemDetailActivity_ViewBinding(ItemDetailActivity target) {
    // Searching the decor view means the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ItemDetailActivity_ViewBinding(final ItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // A layout missing any of the three ids makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "method 'onClick'");
    viewIvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_all, "method 'onClick'");
    viewBtnCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The check comes before any view field is touched, so a repeated call throws
    // IllegalStateException here instead of a NullPointerException on the already nulled
    // viewBtnBack.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvFavorite.setOnClickListener(null);
    viewIvFavorite = null;
    viewBtnCheckAll.setOnClickListener(null);
    viewBtnCheckAll = null;
  }
}
