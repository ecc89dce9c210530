/*
 * Binds VillagerFragment's list, its optional pull-to-refresh layout, the top-right button and the
 * loading view. Taps on five controls go to the fragment's onClick. There is only the two-argument
 * constructor, so the caller supplies the root to search, and that root must already be inflated.
 * unbind nulls the fields and detaches every listener.
 */
package com.lanrelin.nookslist.presentation.view.villager;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class VillagerFragment_ViewBinding implements Unbinder {
  private VillagerFragment target;

  private View viewBtnRightTop;

  private View viewIcLogo;

  private View viewIvLeftTop;

  private View viewBtnTop;

  private View viewIvRightTop;

  public VillagerFragment_ViewBinding(final VillagerFragment target, View source) {
    this.target = target;

    target.rvVillager = Utils.findRequiredViewAsType(source, R.id.rv_villager, "field 'rvVillager'", RecyclerView.class);
    // This is the only optional lookup in these bindings. A layout without swipe_refresh_layout
    // leaves the field null instead of throwing, so fragment code has to check it for null.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnRightTop = Utils.findRequiredViewAsType(source, R.id.btn_right_top, "field 'btnRightTop'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", View.class);
    View view;
    // btn_right_top is found a second time as a plain View for its listener. It is the same view
    // bound to btnRightTop above.
    view = Utils.findRequiredView(source, R.id.btn_right_top, "method 'onClick'");
    viewBtnRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The logo is a tap target too. Like the buttons, it reaches onClick with its own view.
    view = Utils.findRequiredView(source, R.id.ic_logo, "method 'onClick'");
    viewIcLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_top, "method 'onClick'");
    viewIvLeftTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top, "method 'onClick'");
    viewBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_top, "method 'onClick'");
    viewIvRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VillagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVillager = null;
    // Assigning null works whether or not the optional view was found.
    target.swipeRefreshLayout = null;
    target.btnRightTop = null;
    target.llLoading = null;
    viewBtnRightTop.setOnClickListener(null);
    viewBtnRightTop = null;
    viewIcLogo.setOnClickListener(null);
    viewIcLogo = null;
    viewIvLeftTop.setOnClickListener(null);
    viewIvLeftTop = null;
    viewBtnTop.setOnClickListener(null);
    viewBtnTop = null;
    viewIvRightTop.setOnClickListener(null);
    viewIvRightTop = null;
  }
}
