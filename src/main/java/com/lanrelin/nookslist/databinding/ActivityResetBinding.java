/*
 * Binds the activity_reset layout's submit button and two text inputs to typed fields under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnSubmit;

  @NonNull
  public final RegularEditText etEmail;

  @NonNull
  public final RegularEditText etPassword;

  /**
   * Private, so an instance only exists once bind has confirmed all three views.
   */
  private ActivityResetBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnSubmit,
      @NonNull RegularEditText etEmail, @NonNull RegularEditText etPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; it is added to parent only when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from any check below jumps past the return to the throw that reports missingId.
    missingId: {
      missingId = "btnSubmit";
      // The view under btn_submit must be a BoldTextView or a subclass, or this cast throws
      // ClassCastException.
      BoldTextView btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "etEmail";
      RegularEditText etEmail = rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etPassword";
      RegularEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other root class fails this cast
      // after the lookups pass.
      return new ActivityResetBinding((LinearLayout) rootView, btnSubmit, etEmail, etPassword);
    }
    // Reports the name of the first absent view, such as etPassword when only et_password is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
