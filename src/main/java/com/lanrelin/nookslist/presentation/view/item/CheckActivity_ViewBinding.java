/*
 * Attaches a debouncing click listener to CheckActivity's check-apply, back and uncheck-apply
 * buttons, each forwarding to the activity's one onClick, which has to tell them apart by the
 * clicked view. The buttons are kept in fields so unbind can detach them, and a second unbind
 * throws.
 */
package com.lanrelin.nookslist.presentation.view.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  private View btnCheckApply;

  private View btnBack;

  private View btnUncheckApply;

  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_apply, "method 'onClick'");
    btnCheckApply = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // passed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uncheck_apply, "method 'onClick'");
    btnUncheckApply = view;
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

    // The listeners hold the constructor's final target, not the field, so nulling this.target
    // alone would leave them able to call the activity; removing them cuts that link.
    btnCheckApply.setOnClickListener(null);
    btnCheckApply = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnUncheckApply.setOnClickListener(null);
    btnUncheckApply = null;
  }
}
