/*
 * Exposes the activity_sign_up layout's sign-up button and four text inputs as typed fields under
 * a LinearLayout root. Both inflate overloads finish in bind, which looks up the five ids in a
 * fixed order and builds the object only if all are present; otherwise it throws a
 * NullPointerException with the first missing field's name. Lookups start from the given root, so
 * ids such as et_email that also appear in other layouts cause no clash.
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

/**
 * Five input views plus the root make up the whole instance; fields are final and never
 * reassigned.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnSignUp;

  @NonNull
  public final RegularEditText etConfirmPassword;

  @NonNull
  public final RegularEditText etEmail;

  @NonNull
  public final RegularEditText etPassword;

  @NonNull
  public final RegularEditText etRestoreCode;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnSignUp,
      @NonNull RegularEditText etConfirmPassword, @NonNull RegularEditText etEmail,
      @NonNull RegularEditText etPassword, @NonNull RegularEditText etRestoreCode) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRestoreCode = etRestoreCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent;
    // attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can report the field that failed.
    String missingId;
    // Every failed check breaks out of this block, which skips the return and reaches the throw.
    missingId: {
      missingId = "btnSignUp";
      BoldTextView btnSignUp = rootView.findViewById(R.id.btn_sign_up);
      if (btnSignUp == null) {
        break missingId;
      }

      missingId = "etConfirmPassword";
      RegularEditText etConfirmPassword = rootView.findViewById(R.id.et_confirm_password);
      if (etConfirmPassword == null) {
        break missingId;
      }

      missingId = "etEmail";
      // findViewById searches only within rootView, so this returns the input from this layout
      // even though et_email is also used in activity_reset.
      RegularEditText etEmail = rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etPassword";
      RegularEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etRestoreCode";
      // The last lookup; reaching the return means all five views were found.
      RegularEditText etRestoreCode = rootView.findViewById(R.id.et_restore_code);
      if (etRestoreCode == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; another root class throws
      // ClassCastException after all checks pass.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnSignUp, etConfirmPassword,
          etEmail, etPassword, etRestoreCode);
    }
    // For example, if et_confirm_password is the only absent id, the message ends in
    // etConfirmPassword.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
