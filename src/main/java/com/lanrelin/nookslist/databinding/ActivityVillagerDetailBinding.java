/*
 * Wraps the activity_villager_detail layout in an object whose public final fields hold its 27
 * required child views, so callers can reach them without their own findViewById calls. Callers
 * start from one of the two inflate methods or call bind directly, and inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up every child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that field. The private constructor runs only after all lookups succeed, so each instance
 * holds a non-null view in every field.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; to get views for a new tree, inflate or bind again.
 */
public final class ActivityVillagerDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; it is typed as
   * CoordinatorLayout because bind casts the given root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Ad banner from the Google Mobile Ads library; like each public field below, it is the view
   * that bind matched by id, here R.id.ad_view.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final ConstraintLayout btnWish;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivExterior;

  @NonNull
  public final ImageView ivImageHeart;

  @NonNull
  public final ImageView ivImageWish;

  @NonNull
  public final ImageView ivInterior;

  /**
   * Declared as RippleBackground from com.skyfishjy.library, so callers get that class's methods
   * rather than ImageView's.
   */
  @NonNull
  public final RippleBackground ivRippleHeart;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDefaultContainer;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rvGift and rvTalk are plain RecyclerView references; no adapter or layout manager is set on
   * them anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvTalk;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Swipe-to-refresh container found under R.id.talkSwipeRefreshLayout; no refresh listener is
   * attached here.
   */
  @NonNull
  public final SwipeRefreshLayout talkSwipeRefreshLayout;

  @NonNull
  public final RegularTextView tvEmptyState;

  @NonNull
  public final RoundBoldTextView tvExterior;

  @NonNull
  public final RoundBoldTextView tvGift;

  @NonNull
  public final RoundBoldTextView tvInterior;

  @NonNull
  public final RoundBoldTextView tvReason;

  @NonNull
  public final RoundBoldTextView tvVillagerCatchPhrase;

  @NonNull
  public final RoundRegularTextView tvVillagerLikeCount;

  @NonNull
  public final RoundRegularTextView tvVillagerWishCount;

  /**
   * Private, so bind is the only way to build an instance; bind passes only views it has already
   * checked for null, in the same order as this parameter list.
   */
  private ActivityVillagerDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout btnLike, @NonNull ConstraintLayout btnWish,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivExterior,
      @NonNull ImageView ivImageHeart, @NonNull ImageView ivImageWish, @NonNull ImageView ivInterior,
      @NonNull RippleBackground ivRippleHeart, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llDefaultContainer, @NonNull LinearLayout llHouse,
      @NonNull LinearLayout llReasonContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvTalk, @NonNull TabLayout tabLayout,
      @NonNull SwipeRefreshLayout talkSwipeRefreshLayout, @NonNull RegularTextView tvEmptyState,
      @NonNull RoundBoldTextView tvExterior, @NonNull RoundBoldTextView tvGift,
      @NonNull RoundBoldTextView tvInterior, @NonNull RoundBoldTextView tvReason,
      @NonNull RoundBoldTextView tvVillagerCatchPhrase,
      @NonNull RoundRegularTextView tvVillagerLikeCount,
      @NonNull RoundRegularTextView tvVillagerWishCount) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnLike = btnLike;
    this.btnWish = btnWish;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivExterior = ivExterior;
    this.ivImageHeart = ivImageHeart;
    this.ivImageWish = ivImageWish;
    this.ivInterior = ivInterior;
    this.ivRippleHeart = ivRippleHeart;
    this.llDefault = llDefault;
    this.llDefaultContainer = llDefaultContainer;
    this.llHouse = llHouse;
    this.llReasonContainer = llReasonContainer;
    this.nestedScrollView = nestedScrollView;
    this.rvGift = rvGift;
    this.rvTalk = rvTalk;
    this.tabLayout = tabLayout;
    this.talkSwipeRefreshLayout = talkSwipeRefreshLayout;
    this.tvEmptyState = tvEmptyState;
    this.tvExterior = tvExterior;
    this.tvGift = tvGift;
    this.tvInterior = tvInterior;
    this.tvReason = tvReason;
    this.tvVillagerCatchPhrase = tvVillagerCatchPhrase;
    this.tvVillagerLikeCount = tvVillagerLikeCount;
    this.tvVillagerWishCount = tvVillagerWishCount;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call; this is the view to hand to the
   * host, for example to Activity.setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element are not
   * resolved against any container and the result is left detached.
   */
  @NonNull
  public static ActivityVillagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVillagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams from it, and attachToRoot
    // stays false; inflating with true would return parent instead of the layout's root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_villager_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // when it is false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so inflate fails in the same way as
    // bind when the layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts a view tree built elsewhere, such as one inflated for another container; rootView must
   * itself be a CoordinatorLayout and must contain all 27 ids, or this throws.
   */
  @NonNull
  public static ActivityVillagerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    // id and name are reassigned before each lookup, so when a lookup returns null and the block
    // is left, name still holds the field being sought; id is kept alongside it, but the message
    // uses only name.
    String name;
    // Labeled block: break missingId jumps past the return to the throw after the block, so a
    // single throw serves every check; the block ends in a return, so control reaches the throw
    // only through a break.
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest one in this sequence, for example adView before btnLike.
      id = R.id.ad_view;
      name = "adView";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; a view of another class under this id makes the assignment throw ClassCastException
      // rather than yield null.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_like;
      name = "btnLike";
      ConstraintLayout btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_wish;
      name = "btnWish";
      ConstraintLayout btnWish = rootView.findViewById(id);
      if (btnWish == null) {
        break missingId;
      }

      id = R.id.divider1;
      name = "divider1";
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      name = "divider2";
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_exterior;
      name = "ivExterior";
      ImageView ivExterior = rootView.findViewById(id);
      if (ivExterior == null) {
        break missingId;
      }

      id = R.id.iv_image_heart;
      name = "ivImageHeart";
      ImageView ivImageHeart = rootView.findViewById(id);
      if (ivImageHeart == null) {
        break missingId;
      }

      id = R.id.iv_image_wish;
      name = "ivImageWish";
      ImageView ivImageWish = rootView.findViewById(id);
      if (ivImageWish == null) {
        break missingId;
      }

      id = R.id.iv_interior;
      name = "ivInterior";
      ImageView ivInterior = rootView.findViewById(id);
      if (ivInterior == null) {
        break missingId;
      }

      id = R.id.iv_ripple_heart;
      name = "ivRippleHeart";
      RippleBackground ivRippleHeart = rootView.findViewById(id);
      if (ivRippleHeart == null) {
        break missingId;
      }

      id = R.id.ll_default;
      name = "llDefault";
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_default_container;
      name = "llDefaultContainer";
      LinearLayout llDefaultContainer = rootView.findViewById(id);
      if (llDefaultContainer == null) {
        break missingId;
      }

      id = R.id.ll_house;
      name = "llHouse";
      LinearLayout llHouse = rootView.findViewById(id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.ll_reason_container;
      name = "llReasonContainer";
      LinearLayout llReasonContainer = rootView.findViewById(id);
      if (llReasonContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      name = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      name = "rvGift";
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_talk;
      name = "rvTalk";
      RecyclerView rvTalk = rootView.findViewById(id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      name = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.talkSwipeRefreshLayout;
      name = "talkSwipeRefreshLayout";
      SwipeRefreshLayout talkSwipeRefreshLayout = rootView.findViewById(id);
      if (talkSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      name = "tvEmptyState";
      RegularTextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_exterior;
      name = "tvExterior";
      RoundBoldTextView tvExterior = rootView.findViewById(id);
      if (tvExterior == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      name = "tvGift";
      RoundBoldTextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_interior;
      name = "tvInterior";
      RoundBoldTextView tvInterior = rootView.findViewById(id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      name = "tvReason";
      RoundBoldTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_villager_catchPhrase;
      name = "tvVillagerCatchPhrase";
      RoundBoldTextView tvVillagerCatchPhrase = rootView.findViewById(id);
      if (tvVillagerCatchPhrase == null) {
        break missingId;
      }

      id = R.id.tv_villager_like_count;
      name = "tvVillagerLikeCount";
      RoundRegularTextView tvVillagerLikeCount = rootView.findViewById(id);
      if (tvVillagerLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_villager_wish_count;
      name = "tvVillagerWishCount";
      RoundRegularTextView tvVillagerWishCount = rootView.findViewById(id);
      if (tvVillagerWishCount == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast still throws ClassCastException if
      // rootView is not a CoordinatorLayout, even when every child was found.
      return new ActivityVillagerDetailBinding((CoordinatorLayout) rootView, adView, btnLike,
          btnWish, divider1, divider2, ivExterior, ivImageHeart, ivImageWish, ivInterior,
          ivRippleHeart, llDefault, llDefaultContainer, llHouse, llReasonContainer, nestedScrollView,
          rvGift, rvTalk, tabLayout, talkSwipeRefreshLayout, tvEmptyState, tvExterior, tvGift,
          tvInterior, tvReason, tvVillagerCatchPhrase, tvVillagerLikeCount, tvVillagerWishCount);
    }
    // Reached only through a break; for example, if ad_view and btn_like exist but btn_wish does
    // not, the message reads "Missing required view with ID: btnWish", and any later missing views
    // go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
