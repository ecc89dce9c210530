/*
 * Binds the login layout. inflate produces the activity_login tree, and bind finds the login
 * button, the email and password fields and three text views by ID. The private constructor stores
 * them with the root cast to LinearLayout. The first absent view stops bind with a
 * NullPointerException that names its field. The etEmail here and the one in the find-password
 * binding are separate fields, each resolved within its own view tree through the same et_email
 * ID.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

/**
 * Each field holds the view found at bind time; the binding reads and writes no text, so callers
 * read the email and password fields themselves.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnLogin;

  @NonNull
  public final RegularEditText etEmail;

  @NonNull
  public final RegularEditText etPassword;

  @NonNull
  public final RegularTextView tvFindPassword;

  @NonNull
  public final RegularTextView tvLeave;

  @NonNull
  public final RegularTextView tvSignUp;

  /**
   * The three RegularTextView parameters share a type, so their order must match the call in bind
   * or the wrong views would land in tvFindPassword, tvLeave and tvSignUp.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnLogin,
      @NonNull RegularEditText etEmail, @NonNull RegularEditText etPassword,
      @NonNull RegularTextView tvFindPassword, @NonNull RegularTextView tvLeave,
      @NonNull RegularTextView tvSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvFindPassword = tvFindPassword;
    this.tvLeave = tvLeave;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view aborts the lookup; its field name goes into the exception.
    String missingName;
    // Lookups run from btnLogin to tvSignUp. Example: if both tv_leave and tv_sign_up are missing,
    // the message names tvLeave because it is searched first.
    missingId: {
      missingName = "btnLogin";
      BoldTextView btnLogin = (BoldTextView) rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingName = "etEmail";
      RegularEditText etEmail = (RegularEditText) rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      missingName = "etPassword";
      RegularEditText etPassword = (RegularEditText) rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingName = "tvFindPassword";
      RegularTextView tvFindPassword = (RegularTextView) rootView.findViewById(R.id.tv_find_password);
      if (tvFindPassword == null) {
        break missingId;
      }

      missingName = "tvLeave";
      RegularTextView tvLeave = (RegularTextView) rootView.findViewById(R.id.tv_leave);
      if (tvLeave == null) {
        break missingId;
      }

      missingName = "tvSignUp";
      RegularTextView tvSignUp = (RegularTextView) rootView.findViewById(R.id.tv_sign_up);
      if (tvSignUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etEmail, etPassword,
          tvFindPassword, tvLeave, tvSignUp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
