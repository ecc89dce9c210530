/*
 * Ties the activity_my_profile layout, whose root is a CoordinatorLayout, to typed fields for its
 * banner, three scroll panels, three lists, a tab bar and several images and labels. The inflate
 * overloads create the tree and always route through bind, which resolves the listed ids one after
 * another and builds the object only when every one is found. A missing id aborts with a
 * NullPointerException naming that field; a view of the wrong class aborts with a
 * ClassCastException. The instance is immutable after construction and keeps nothing beyond these
 * references.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot callers get that class without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout btnCreateDreamIsland;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewStar;

  @NonNull
  public final LinearLayout llCompletionContainer;

  /**
   * Despite the ll prefix these three fields are NestedScrollView instances, and bind casts the
   * views under their ids to that type.
   */
  @NonNull
  public final NestedScrollView llTabCompletion;

  @NonNull
  public final NestedScrollView llTabDreamIsland;

  @NonNull
  public final NestedScrollView llTabVillager;

  /**
   * Three RecyclerView fields are bound; nothing here sets an adapter or layout manager, so they
   * show nothing until code using this binding attaches them.
   */
  @NonNull
  public final RecyclerView rvDreamIsland;

  @NonNull
  public final RecyclerView rvMyVillager;

  @NonNull
  public final RecyclerView rvWishVillager;

  /**
   * Material Components TabLayout, found under the id tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RoundBoldTextView tvWishCompletion;

  /**
   * Only bind calls this, after all fifteen child lookups have passed their null checks.
   */
  private ActivityMyProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout btnCreateDreamIsland,
      @NonNull ImageView imageViewHeart, @NonNull ImageView imageViewHome,
      @NonNull ImageView imageViewStar, @NonNull LinearLayout llCompletionContainer,
      @NonNull NestedScrollView llTabCompletion, @NonNull NestedScrollView llTabDreamIsland,
      @NonNull NestedScrollView llTabVillager, @NonNull RecyclerView rvDreamIsland,
      @NonNull RecyclerView rvMyVillager, @NonNull RecyclerView rvWishVillager,
      @NonNull TabLayout tabLayout, @NonNull RoundBoldTextView tvWishCompletion) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.btnCreateDreamIsland = btnCreateDreamIsland;
    this.imageViewHeart = imageViewHeart;
    this.imageViewHome = imageViewHome;
    this.imageViewStar = imageViewStar;
    this.llCompletionContainer = llCompletionContainer;
    this.llTabCompletion = llTabCompletion;
    this.llTabDreamIsland = llTabDreamIsland;
    this.llTabVillager = llTabVillager;
    this.rvDreamIsland = rvDreamIsland;
    this.rvMyVillager = rvMyVillager;
    this.rvWishVillager = rvWishVillager;
    this.tabLayout = tabLayout;
    this.tvWishCompletion = tvWishCompletion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // as its starting point; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // parent must not be null when attachToParent is true; with the one-argument overload it is
    // false, so the null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Tracks the name being looked up so the exception after the labeled block can report it.
    String missingId;
    missingId: {
      missingId = "adView";
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "btnCreateDreamIsland";
      LinearLayout btnCreateDreamIsland = rootView.findViewById(R.id.btn_create_dream_island);
      if (btnCreateDreamIsland == null) {
        break missingId;
      }

      missingId = "imageViewHeart";
      ImageView imageViewHeart = rootView.findViewById(R.id.image_view_heart);
      if (imageViewHeart == null) {
        break missingId;
      }

      missingId = "imageViewHome";
      ImageView imageViewHome = rootView.findViewById(R.id.image_view_home);
      if (imageViewHome == null) {
        break missingId;
      }

      missingId = "imageViewStar";
      ImageView imageViewStar = rootView.findViewById(R.id.image_view_star);
      if (imageViewStar == null) {
        break missingId;
      }

      missingId = "llCompletionContainer";
      // Reported as llCompletionContainer; each reported name is the camelCase form of the
      // snake_case id.
      LinearLayout llCompletionContainer = rootView.findViewById(R.id.ll_completion_container);
      if (llCompletionContainer == null) {
        break missingId;
      }

      missingId = "llTabCompletion";
      NestedScrollView llTabCompletion = rootView.findViewById(R.id.ll_tab_completion);
      if (llTabCompletion == null) {
        break missingId;
      }

      missingId = "llTabDreamIsland";
      NestedScrollView llTabDreamIsland = rootView.findViewById(R.id.ll_tab_dream_island);
      if (llTabDreamIsland == null) {
        break missingId;
      }

      missingId = "llTabVillager";
      NestedScrollView llTabVillager = rootView.findViewById(R.id.ll_tab_villager);
      if (llTabVillager == null) {
        break missingId;
      }

      missingId = "rvDreamIsland";
      RecyclerView rvDreamIsland = rootView.findViewById(R.id.rv_dream_island);
      if (rvDreamIsland == null) {
        break missingId;
      }

      missingId = "rvMyVillager";
      RecyclerView rvMyVillager = rootView.findViewById(R.id.rv_my_villager);
      if (rvMyVillager == null) {
        break missingId;
      }

      missingId = "rvWishVillager";
      RecyclerView rvWishVillager = rootView.findViewById(R.id.rv_wish_villager);
      if (rvWishVillager == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvWishCompletion";
      RoundBoldTextView tvWishCompletion = rootView.findViewById(R.id.tv_wish_completion);
      if (tvWishCompletion == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout assumes rootView is this layout's root; passing a child view
      // or a different layout's root fails here or at an earlier lookup.
      return new ActivityMyProfileBinding((CoordinatorLayout) rootView, adView, bannerContainer,
          btnCreateDreamIsland, imageViewHeart, imageViewHome, imageViewStar, llCompletionContainer,
          llTabCompletion, llTabDreamIsland, llTabVillager, rvDreamIsland, rvMyVillager,
          rvWishVillager, tabLayout, tvWishCompletion);
    }
    // Only a break reaches this line; for example, if every id up to rv_wish_villager resolves but
    // tab_layout does not, the message ends in tabLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
