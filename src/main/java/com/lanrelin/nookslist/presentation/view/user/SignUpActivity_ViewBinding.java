/*
 * Binds SignUpActivity's email, password and confirm-password fields, and routes taps on back and
 * sign up to the activity's onClick with the tapped view. Fields are assigned before the listeners
 * are attached. unbind undoes both and throws if called twice.
 */
package com.lanrelin.nookslist.presentation.view.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View viewBtnBack;

  private View viewBtnSignUp;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // All three fields are required EditTexts. A layout without one of these ids, or with another
    // view type there, fails at bind time instead of later inside the activity.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClick'");
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    // Each listener is detached before its reference is dropped. After unbind, taps on these views
    // do nothing.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}
