/*
 * Wraps the include_action_bar_title layout, exposing its CardView root and three child views
 * found by id. Both inflate overloads end in bind. bind checks btn_back, btn_right_top and
 * tv_action_bar_title in that order and throws on the first one absent. A layout edit that drops
 * one of these ids therefore fails at bind time rather than at first use.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class IncludeActionBarTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BoldTextView btnRightTop;

  @NonNull
  public final RoundBoldTextView tvActionBarTitle;

  private IncludeActionBarTitleBinding(@NonNull CardView rootView, @NonNull ImageView btnBack,
      @NonNull BoldTextView btnRightTop, @NonNull RoundBoldTextView tvActionBarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRightTop = btnRightTop;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_action_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_back;
      missingName = "btnBack";
      // findViewById assigns to the declared type, so a view with this id that is not an ImageView
      // throws ClassCastException here rather than being reported as missing.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right_top;
      missingName = "btnRightTop";
      BoldTextView btnRightTop = rootView.findViewById(id);
      if (btnRightTop == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_title;
      missingName = "tvActionBarTitle";
      RoundBoldTextView tvActionBarTitle = rootView.findViewById(id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // The root cast comes only after all lookups succeed, so a missing child is reported before
      // a root that is not a CardView, which would throw ClassCastException.
      return new IncludeActionBarTitleBinding((CardView) rootView, btnBack, btnRightTop,
          tvActionBarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
