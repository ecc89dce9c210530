/*
 * Binds the item_inhabit layout: a LinearLayout root holding another LinearLayout and a
 * RoundBoldTextView. Callers get an instance by inflating through either inflate overload or by
 * calling bind on an existing root, and bind returns one only when both views exist.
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
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class ItemInhabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RoundBoldTextView tvMonth;

  /**
   * Private; bind is the only caller.
   */
  private ItemInhabitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBackground,
      @NonNull RoundBoldTextView tvMonth) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInhabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws a NullPointerException from parent.addView when attachToParent is true and parent is
   * null.
   */
  @NonNull
  public static ItemInhabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inhabit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInhabitBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // llBackground is checked before tvMonth, so a missing ll_background reports "llBackground"
    // even if tv_month is also absent.
    missingId: {
      missingId = "llBackground";
      LinearLayout llBackground = rootView.findViewById(R.id.ll_background);
      if (llBackground == null) {
        break missingId;
      }

      missingId = "tvMonth";
      RoundBoldTextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException here.
      return new ItemInhabitBinding((LinearLayout) rootView, llBackground, tvMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
