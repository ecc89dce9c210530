/*
 * Binds LoginActivity's email and password fields and its login button to the activity's fields.
 * Taps on sign up, find password, leave, login and close all go to the activity's single onClick.
 * The constructor sets the fields first, then the listeners. unbind nulls the fields on the
 * activity and removes every listener, so the views no longer call into it.
 */
package com.lanrelin.nookslist.presentation.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvSignUp;

  private View viewTvFindPassword;

  private View viewTvLeave;

  private View viewBtnLogin;

  private View viewBtnClose;

  /**
   * Views are looked up under the window's decor view, so the layout must already be set when this
   * constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onClick'");
    viewTvFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "method 'onClick'");
    viewTvLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_login is looked up a second time, here as a plain View for its click listener. It is the
    // same view stored in btnLogin above, and unbind clears both references.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw IllegalStateException here
    // rather than fail later on the view references below.
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    // The anonymous listener holds the activity. Detaching it keeps a view that outlives the
    // screen from keeping the activity reachable.
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewTvFindPassword.setOnClickListener(null);
    viewTvFindPassword = null;
    viewTvLeave.setOnClickListener(null);
    viewTvLeave = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
