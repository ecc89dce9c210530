/*
 * Gives typed access to the activity_completion layout: an included action bar, an AdView, a
 * banner container, a loading container and a ViewPager. inflate builds the tree and hands the
 * root to bind. bind checks each child in a fixed order and either builds the binding or throws
 * naming the first absent one. The root and every field stay fixed for the object's lifetime.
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
import com.google.android.gms.ads.AdView;

public final class ActivityCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Only the ViewPager itself is bound; bind sets no adapter on it, and the pages are left to
   * other code.
   */
  @NonNull
  public final ViewPager pager;

  private ActivityCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout llLoading,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.llLoading = llLoading;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below only when asked, which
    // keeps bind working on the layout's own root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletionBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by field name.
    String missingId;
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built before the later checks, so if a view further down is missing,
      // this object is thrown away and the exception names that later field instead.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      missingId = "adView";
      AdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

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

      // rootView must be the LinearLayout at the top of the layout; passing a child view, or a
      // root of another type, fails this cast.
      return new ActivityCompletionBinding((LinearLayout) rootView, binding_actionBar, adView,
          bannerContainer, llLoading, pager);
    }
    // When only the pager is absent, the four earlier lookups succeed and missingId was last set
    // to "pager", so the message ends in "pager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
