/*
 * Wraps the view tree of the activity_dream_island_detail layout and gives typed, non-null
 * references to its CoordinatorLayout root and sixteen child views. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an existing tree
 * to bind directly. bind looks up each child by resource ID in a fixed order. It constructs the
 * object only when every lookup succeeds, so a constructed instance never holds a null field. The
 * class holds nothing beyond these final references, which are set once.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.skyfishjy.library.RippleBackground;

/**
 * The constructor is private, so instances come only from bind. Each public field is the child
 * found under the matching ID at bind time and is not refreshed if the tree changes later.
 */
public final class ActivityDreamIslandDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final SwipeRefreshLayout commentSwipeRefreshLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivImageHeart;

  @NonNull
  public final ImageView ivLuna;

  @NonNull
  public final RippleBackground ivRippleHeart;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RoundBoldTextView textView;

  @NonNull
  public final RoundBoldTextView tvCode;

  @NonNull
  public final RegularTextView tvDesc;

  @NonNull
  public final RoundRegularTextView tvLikeCount2;

  @NonNull
  public final RoundRegularTextView tvLikeState;

  /**
   * Stores views that bind has already checked; it does no lookups or null checks of its own.
   */
  private ActivityDreamIslandDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adView, @NonNull ConstraintLayout btnLike,
      @NonNull SwipeRefreshLayout commentSwipeRefreshLayout, @NonNull View divider1,
      @NonNull ImageView ivImageHeart, @NonNull ImageView ivLuna,
      @NonNull RippleBackground ivRippleHeart, @NonNull LinearLayout llDefault,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvComments,
      @NonNull TabLayout tabLayout, @NonNull RoundBoldTextView textView,
      @NonNull RoundBoldTextView tvCode, @NonNull RegularTextView tvDesc,
      @NonNull RoundRegularTextView tvLikeCount2, @NonNull RoundRegularTextView tvLikeState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnLike = btnLike;
    this.commentSwipeRefreshLayout = commentSwipeRefreshLayout;
    this.divider1 = divider1;
    this.ivImageHeart = ivImageHeart;
    this.ivLuna = ivLuna;
    this.ivRippleHeart = ivRippleHeart;
    this.llDefault = llDefault;
    this.nestedScrollView = nestedScrollView;
    this.rvComments = rvComments;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvLikeCount2 = tvLikeCount2;
    this.tvLikeState = tvLikeState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamIslandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout parameters from a
    // container until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamIslandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout parameters from the
    // parent's type. Attachment is always false here and is handled below, so the view passed to
    // bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dream_island_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it; a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a view missing from the inflated layout surfaces as the
    // exception thrown there.
    return bind(root);
  }

  @NonNull
  public static ActivityDreamIslandDetailBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is missing, used in the exception message.
    String missingName;
    // Any failed lookup breaks out of this labeled block straight to the throw below; reaching the
    // return means all sixteen views were found.
    missingId: {
      // Lookups run in this order and only the first missing ID is reported: if both adView and
      // tvDesc are absent, the message names adView.
      id = R.id.adView;
      // findViewById searches rootView itself and all its descendants. The result is cast to the
      // declared type on assignment, so a view with this ID but of another class fails with
      // ClassCastException rather than the missing-view error.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        missingName = "adView";
        break missingId;
      }

      id = R.id.btn_like;
      ConstraintLayout btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        missingName = "btnLike";
        break missingId;
      }

      id = R.id.comment_swipe_refresh_layout;
      SwipeRefreshLayout commentSwipeRefreshLayout = rootView.findViewById(id);
      if (commentSwipeRefreshLayout == null) {
        missingName = "commentSwipeRefreshLayout";
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        missingName = "divider1";
        break missingId;
      }

      id = R.id.iv_image_heart;
      ImageView ivImageHeart = rootView.findViewById(id);
      if (ivImageHeart == null) {
        missingName = "ivImageHeart";
        break missingId;
      }

      id = R.id.iv_luna;
      ImageView ivLuna = rootView.findViewById(id);
      if (ivLuna == null) {
        missingName = "ivLuna";
        break missingId;
      }

      id = R.id.iv_ripple_heart;
      RippleBackground ivRippleHeart = rootView.findViewById(id);
      if (ivRippleHeart == null) {
        missingName = "ivRippleHeart";
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        missingName = "llDefault";
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        missingName = "nestedScrollView";
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        missingName = "rvComments";
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      id = R.id.textView;
      RoundBoldTextView textView = rootView.findViewById(id);
      if (textView == null) {
        missingName = "textView";
        break missingId;
      }

      id = R.id.tv_code;
      RoundBoldTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        missingName = "tvCode";
        break missingId;
      }

      id = R.id.tv_desc;
      RegularTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingName = "tvDesc";
        break missingId;
      }

      id = R.id.tv_like_count2;
      RoundRegularTextView tvLikeCount2 = rootView.findViewById(id);
      if (tvLikeCount2 == null) {
        missingName = "tvLikeCount2";
        break missingId;
      }

      id = R.id.tv_like_state;
      RoundRegularTextView tvLikeState = rootView.findViewById(id);
      if (tvLikeState == null) {
        missingName = "tvLikeState";
        break missingId;
      }

      // The root view itself must be a CoordinatorLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new ActivityDreamIslandDetailBinding((CoordinatorLayout) rootView, adView, btnLike,
          commentSwipeRefreshLayout, divider1, ivImageHeart, ivLuna, ivRippleHeart, llDefault,
          nestedScrollView, rvComments, tabLayout, textView, tvCode, tvDesc, tvLikeCount2,
          tvLikeState);
    }
    // The message carries the field name, not the resource name: a missing R.id.tv_like_count2
    // yields "Missing required view with ID: tvLikeCount2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
