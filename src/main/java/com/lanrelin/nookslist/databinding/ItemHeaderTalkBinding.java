/*
 * Binds the item_header_talk layout to typed fields: a LinearLayout root holding a BoldTextView, a
 * ConstraintLayout, a RegularEditText, two ImageViews and two RoundBoldTextViews. Both inflate
 * overloads end in bind, and callers that already hold an inflated root can call bind directly.
 * bind builds an instance only after all seven views are found, so each public field is set once
 * and is non-null afterwards.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class ItemHeaderTalkBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is not public: callers reach it through getRoot, and it is
   * the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RegularEditText etMessage;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundBoldTextView tvDesc;

  @NonNull
  public final RoundBoldTextView tvTitle;

  private ItemHeaderTalkBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView btnSubmit,
      @NonNull ConstraintLayout clHeader, @NonNull RegularEditText etMessage,
      @NonNull ImageView ivClear, @NonNull ImageView ivIcon, @NonNull RoundBoldTextView tvDesc,
      @NonNull RoundBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.etMessage = etMessage;
    this.ivClear = ivClear;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemHeaderTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, which leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.item_header_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTalkBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out to the throw with missingId naming that field, and full
    // success returns from inside the block. Example: if tv_desc is absent, the break runs with
    // missingId "tvDesc" and tv_title is never looked up.
    missingId: {
      missingId = "btnSubmit";
      BoldTextView btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "clHeader";
      ConstraintLayout clHeader = rootView.findViewById(R.id.cl_header);
      if (clHeader == null) {
        break missingId;
      }

      missingId = "etMessage";
      RegularEditText etMessage = rootView.findViewById(R.id.et_message);
      if (etMessage == null) {
        break missingId;
      }

      missingId = "ivClear";
      ImageView ivClear = rootView.findViewById(R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvDesc";
      RoundBoldTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvTitle";
      RoundBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemHeaderTalkBinding((LinearLayout) rootView, btnSubmit, clHeader, etMessage,
          ivClear, ivIcon, tvDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
