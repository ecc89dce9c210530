/*
 * Wraps the activity_check layout in a typed holder, so callers reach its action bar, AdView, two
 * BoldTextView buttons and type container through fields instead of repeated findViewById calls.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds every required
 * child and only then calls the private constructor, so no instance exists with a view missing.
 * getRoot returns that same root, which must be a LinearLayout.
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
import com.google.android.gms.ads.AdView;

public final class ActivityCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a View, so its child views are
   * reached through this object.
   */
  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BoldTextView btnCheckApply;

  @NonNull
  public final BoldTextView btnUncheckApply;

  @NonNull
  public final LinearLayout llTypeContainer;

  /**
   * Private, so bind is the only caller; bind calls it only after every lookup succeeded, which is
   * what lets each field be NonNull.
   */
  private ActivityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar, @NonNull AdView adView,
      @NonNull BoldTextView btnCheckApply, @NonNull BoldTextView btnUncheckApply,
      @NonNull LinearLayout llTypeContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adView = adView;
    this.btnCheckApply = btnCheckApply;
    this.btnUncheckApply = btnUncheckApply;
    this.llTypeContainer = llTypeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build LayoutParams for, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams match it; attaching is left to addView below, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by field name.
    String missingId;
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      missingId = "adView";
      AdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingId = "btnCheckApply";
      BoldTextView btnCheckApply = rootView.findViewById(R.id.btn_check_apply);
      if (btnCheckApply == null) {
        break missingId;
      }

      missingId = "btnUncheckApply";
      BoldTextView btnUncheckApply = rootView.findViewById(R.id.btn_uncheck_apply);
      if (btnUncheckApply == null) {
        break missingId;
      }

      missingId = "llTypeContainer";
      LinearLayout llTypeContainer = rootView.findViewById(R.id.ll_type_container);
      if (llTypeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityCheckBinding((LinearLayout) rootView, binding_actionBar, adView,
          btnCheckApply, btnUncheckApply, llTypeContainer);
    }
    // Reached only by a break, so missingId names the failed lookup: a tree with the action bar
    // but no R.id.ad_view gives "Missing required view with ID: adView", the field name rather
    // than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
