package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ItemDetailActivity_ViewBinding implements Unbinder {
  private ItemDetailActivity target;

  private View viewFirst;

  private View viewSecond;

  private View viewThird;

  public ItemDetailActivity_ViewBinding(ItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; unbind can only detach those
   * listeners.
   */
  public ItemDetailActivity_ViewBinding(final ItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // All three ids are literals, and a layout missing any of them makes this constructor throw.
    view = Utils.findRequiredView(source, 2131361882, "method 'onClick'");
    viewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClick receives the clicked view and must branch on its id to tell the three apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131362036, "method 'onClick'");
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131361883, "method 'onClick'");
    viewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw before it reaches the already-nulled
    // views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewFirst.setOnClickListener(null);
    viewFirst = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewThird.setOnClickListener(null);
    viewThird = null;
  }
}
