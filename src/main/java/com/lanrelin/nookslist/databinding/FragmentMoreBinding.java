/*
 * Binds the fragment_more layout: a LinearLayout root holding four ConstraintLayout rows, two
 * LinearLayout containers, a Switch and three text views. Both inflate methods feed the new tree
 * to bind, which finds the ten children in declaration order and either builds the binding or
 * throws, naming the first missing one. There is no included action bar, so every field is a view
 * found directly under the root.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clPurchase;

  @NonNull
  public final ConstraintLayout clReset;

  @NonNull
  public final ConstraintLayout clWeb;

  @NonNull
  public final LinearLayout llRestoreCode;

  @NonNull
  public final LinearLayout llTempUid;

  /**
   * Uses the platform android.widget.Switch, so bind requires the view under sw_push to be that
   * class or a subclass.
   */
  @NonNull
  public final Switch swPush;

  @NonNull
  public final RegularTextView tvFlashMessage;

  @NonNull
  public final BoldTextView tvTempUid;

  @NonNull
  public final BoldTextView tvVersion;

  /**
   * Private: instances come only from bind, after the root and all ten children have been found.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clPurchase,
      @NonNull ConstraintLayout clReset, @NonNull ConstraintLayout clWeb,
      @NonNull LinearLayout llRestoreCode, @NonNull LinearLayout llTempUid, @NonNull Switch swPush,
      @NonNull RegularTextView tvFlashMessage, @NonNull BoldTextView tvTempUid,
      @NonNull BoldTextView tvVersion) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
    this.clPurchase = clPurchase;
    this.clReset = clReset;
    this.clWeb = clWeb;
    this.llRestoreCode = llRestoreCode;
    this.llTempUid = llTempUid;
    this.swPush = swPush;
    this.tvFlashMessage = tvFlashMessage;
    this.tvTempUid = tvTempUid;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from that container, while attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so a break carries that name to the
    // throw. With the first six views found but sw_push absent, the message ends in swPush, and
    // the three text views are never looked up.
    missingId: {
      missingId = "clFeedback";
      ConstraintLayout clFeedback = rootView.findViewById(R.id.cl_feedback);
      if (clFeedback == null) {
        break missingId;
      }

      missingId = "clPurchase";
      ConstraintLayout clPurchase = rootView.findViewById(R.id.cl_purchase);
      if (clPurchase == null) {
        break missingId;
      }

      missingId = "clReset";
      ConstraintLayout clReset = rootView.findViewById(R.id.cl_reset);
      if (clReset == null) {
        break missingId;
      }

      missingId = "clWeb";
      ConstraintLayout clWeb = rootView.findViewById(R.id.cl_web);
      if (clWeb == null) {
        break missingId;
      }

      missingId = "llRestoreCode";
      LinearLayout llRestoreCode = rootView.findViewById(R.id.ll_restore_code);
      if (llRestoreCode == null) {
        break missingId;
      }

      missingId = "llTempUid";
      LinearLayout llTempUid = rootView.findViewById(R.id.ll_temp_uid);
      if (llTempUid == null) {
        break missingId;
      }

      missingId = "swPush";
      Switch swPush = rootView.findViewById(R.id.sw_push);
      if (swPush == null) {
        break missingId;
      }

      missingId = "tvFlashMessage";
      RegularTextView tvFlashMessage = rootView.findViewById(R.id.tv_flash_message);
      if (tvFlashMessage == null) {
        break missingId;
      }

      missingId = "tvTempUid";
      BoldTextView tvTempUid = rootView.findViewById(R.id.tv_temp_uid);
      if (tvTempUid == null) {
        break missingId;
      }

      missingId = "tvVersion";
      BoldTextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type fails
      // with ClassCastException.
      return new FragmentMoreBinding((LinearLayout) rootView, clFeedback, clPurchase, clReset, clWeb,
          llRestoreCode, llTempUid, swPush, tvFlashMessage, tvTempUid, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
