/*
 * Inflates or wraps the include_action_bar layout and holds typed references to its CardView root
 * and five child views found by id. Both inflate overloads funnel into bind. bind looks up each
 * view by id in a fixed order. It either builds an instance through the private constructor or
 * throws naming the first field it could not find. The root handed to bind must be a CardView,
 * since bind casts it once the lookups succeed.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;

/**
 * Instances exist only through bind, so every public field has passed a null check and can be read
 * without testing.
 */
public final class IncludeActionBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView btnLeftTop;

  @NonNull
  public final BoldTextView btnRightTop;

  @NonNull
  public final LinearLayout icLogo;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivRightTop;

  private IncludeActionBarBinding(@NonNull CardView rootView, @NonNull BoldTextView btnLeftTop,
      @NonNull BoldTextView btnRightTop, @NonNull LinearLayout icLogo,
      @NonNull ImageView ivLeftTop, @NonNull ImageView ivRightTop) {
    this.rootView = rootView;
    this.btnLeftTop = btnLeftTop;
    this.btnRightTop = btnRightTop;
    this.icLogo = icLogo;
    this.ivLeftTop = ivLeftTop;
    this.ivRightTop = ivRightTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated standalone and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // from it while attaching is left to the addView below; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.include_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_left_top;
      missingName = "btnLeftTop";
      BoldTextView btnLeftTop = rootView.findViewById(id);
      if (btnLeftTop == null) {
        break missingId;
      }

      id = R.id.btn_right_top;
      missingName = "btnRightTop";
      BoldTextView btnRightTop = rootView.findViewById(id);
      if (btnRightTop == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      missingName = "icLogo";
      LinearLayout icLogo = rootView.findViewById(id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iv_left_top;
      missingName = "ivLeftTop";
      ImageView ivLeftTop = rootView.findViewById(id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      missingName = "ivRightTop";
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      return new IncludeActionBarBinding((CardView) rootView, btnLeftTop, btnRightTop, icLogo,
          ivLeftTop, ivRightTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
