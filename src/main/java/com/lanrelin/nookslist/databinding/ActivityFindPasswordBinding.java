/*
 * Binds the find-password layout. inflate builds the activity_find_password tree and passes its
 * root to bind. bind finds the send button and the email field by ID, fails with the field name of
 * the first one missing, and stores both with the root cast to LinearLayout.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnSend;

  @NonNull
  public final RegularEditText etEmail;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnSend,
      @NonNull RegularEditText etEmail) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root and a parent only
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // The first missing view aborts the lookup; its field name goes into the exception.
    String missingName;
    // btnSend is searched before etEmail, so if both are absent the message names btnSend.
    missingId: {
      missingName = "btnSend";
      BoldTextView btnSend = (BoldTextView) rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      missingName = "etEmail";
      RegularEditText etEmail = (RegularEditText) rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, btnSend, etEmail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
