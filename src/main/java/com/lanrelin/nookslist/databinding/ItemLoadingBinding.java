/*
 * Binds the item_loading layout, a LinearLayout root with one required LinearLayout, through the
 * same inflate-then-bind path as the other bindings.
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

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  private ItemLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view there is nothing to track, so the lookup throws directly instead of using a
   * labeled block; the message reads "Missing required view with ID: llLoading".
   */
  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
    if (llLoading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llLoading"));
    }

    // Only reached when ll_loading exists; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ItemLoadingBinding((LinearLayout) rootView, llLoading);
  }
}
