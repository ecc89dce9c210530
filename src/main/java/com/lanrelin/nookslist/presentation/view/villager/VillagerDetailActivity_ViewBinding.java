/*
 * Routes taps on seven controls of VillagerDetailActivity to the activity's single onClick: the
 * wish button and icon, the mine icon, back, like, and the exterior and interior images. onClick
 * receives the tapped view and has to tell the controls apart by it. No fields are bound. The
 * class keeps each view only so unbind can remove its listener, and unbind throws once the binding
 * is cleared.
 */
package com.lanrelin.nookslist.presentation.view.villager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class VillagerDetailActivity_ViewBinding implements Unbinder {
  private VillagerDetailActivity target;

  private View viewBtnWish;

  private View viewIvWish;

  private View viewIvMine;

  private View viewBtnBack;

  private View viewBtnLike;

  private View viewIvExterior;

  private View viewIvInterior;

  /**
   * Searches under the window's decor view, so it must run after the content view is set. Every
   * one of the seven ids must be present, or the lookup throws.
   */
  public VillagerDetailActivity_ViewBinding(VillagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillagerDetailActivity_ViewBinding(final VillagerDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_wish, "method 'onClick'");
    viewBtnWish = view;
    // All seven listeners share ButterKnife's global debounce. After one fires, a tap on any other
    // is dropped until the main looper has run its re-enabling post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The wish button and the wish icon are separate views that both reach onClick, each passing
    // its own view.
    view = Utils.findRequiredView(source, R.id.iv_wish, "method 'onClick'");
    viewIvWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onClick'");
    viewIvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onClick'");
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exterior, "method 'onClick'");
    viewIvExterior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_interior, "method 'onClick'");
    viewIvInterior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VillagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, so a second call stops at the guard instead of touching the
    // views.
    this.target = null;

    // Each view's listener is removed before its field is nulled. Otherwise the view would keep
    // calling an unbound activity.
    viewBtnWish.setOnClickListener(null);
    viewBtnWish = null;
    viewIvWish.setOnClickListener(null);
    viewIvWish = null;
    viewIvMine.setOnClickListener(null);
    viewIvMine = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
    viewIvExterior.setOnClickListener(null);
    viewIvExterior = null;
    viewIvInterior.setOnClickListener(null);
    viewIvInterior = null;
  }
}
