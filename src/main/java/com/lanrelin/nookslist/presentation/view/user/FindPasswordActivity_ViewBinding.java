/*
 * Sends taps on FindPasswordActivity's close and send buttons to the activity's one onClick
 * handler, which receives the tapped view. The one-argument constructor searches the activity's
 * whole window, so it must run after the content view is set. unbind detaches both listeners and
 * drops the view references, and a second unbind throws.
 */
package com.lanrelin.nookslist.presentation.view.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View viewBtnClose;

  private View viewBtnSend;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    // ButterKnife's debouncing listener ignores a tap on any debounced view until the main looper
    // runs its re-enabling post. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
