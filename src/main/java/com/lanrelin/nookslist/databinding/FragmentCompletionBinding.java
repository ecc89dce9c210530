/*
 * Holds typed references into the fragment_completion layout: a root LinearLayout, a ViewPager, a
 * loading container and a nested binding for an included title action bar. Inflation always ends
 * in bind, which checks each required ID in a fixed order and stops at the first one that is
 * absent.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrelin.nookslist.R;

public final class FragmentCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ViewPager pager;

  private FragmentCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar, @NonNull LinearLayout llLoading,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llLoading = llLoading;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletionBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw. missingId is set before each
    // lookup, so it names the view that was not found: with action_bar present but ll_loading
    // absent, the message ends in llLoading.
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built from the found include view before the remaining lookups run.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      missingId = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      missingId = "pager";
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type raises
      // ClassCastException here.
      return new FragmentCompletionBinding((LinearLayout) rootView, binding_actionBar, llLoading,
          pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
