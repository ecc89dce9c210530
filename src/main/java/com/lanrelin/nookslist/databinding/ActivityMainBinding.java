/*
 * Wraps the activity_main layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every listed child by id and hands them to the private constructor, and getRoot returns
 * the top LinearLayout. If any lookup fails, binding stops with a NullPointerException that names
 * the first missing field, so a layout/class mismatch shows up at inflation rather than at first
 * use. Each call yields a new instance holding only view references.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.ParentViewPager;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;
import com.google.android.gms.ads.AdView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a cast
   * from View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner view from Google Mobile Ads, found under the id adView; the lookup in bind casts the
   * found view to AdView.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout btnTabCreature;

  @NonNull
  public final LinearLayout btnTabDreamIsland;

  @NonNull
  public final LinearLayout btnTabItems;

  @NonNull
  public final LinearLayout btnTabMore;

  @NonNull
  public final LinearLayout btnTabVillager;

  @NonNull
  public final ImageView ivCreature;

  @NonNull
  public final ImageView ivDreamIsland;

  @NonNull
  public final ImageView ivItems;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVillager;

  /**
   * Typed as the app's own ParentViewPager, so bind needs the view under id pager to be that class
   * or a subclass.
   */
  @NonNull
  public final ParentViewPager pager;

  @NonNull
  public final RoundRegularTextView tvCreature;

  @NonNull
  public final RoundRegularTextView tvDreamIsland;

  @NonNull
  public final RoundRegularTextView tvItems;

  @NonNull
  public final RoundRegularTextView tvMore;

  @NonNull
  public final RoundRegularTextView tvVillager;

  /**
   * Private so that bind is the only way in, which guarantees every field below was checked
   * non-null before it is stored.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout btnTabCreature,
      @NonNull LinearLayout btnTabDreamIsland, @NonNull LinearLayout btnTabItems,
      @NonNull LinearLayout btnTabMore, @NonNull LinearLayout btnTabVillager,
      @NonNull ImageView ivCreature, @NonNull ImageView ivDreamIsland, @NonNull ImageView ivItems,
      @NonNull ImageView ivMore, @NonNull ImageView ivVillager, @NonNull ParentViewPager pager,
      @NonNull RoundRegularTextView tvCreature, @NonNull RoundRegularTextView tvDreamIsland,
      @NonNull RoundRegularTextView tvItems, @NonNull RoundRegularTextView tvMore,
      @NonNull RoundRegularTextView tvVillager) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.btnTabCreature = btnTabCreature;
    this.btnTabDreamIsland = btnTabDreamIsland;
    this.btnTabItems = btnTabItems;
    this.btnTabMore = btnTabMore;
    this.btnTabVillager = btnTabVillager;
    this.ivCreature = ivCreature;
    this.ivDreamIsland = ivDreamIsland;
    this.ivItems = ivItems;
    this.ivMore = ivMore;
    this.ivVillager = ivVillager;
    this.pager = pager;
    this.tvCreature = tvCreature;
    this.tvDreamIsland = tvDreamIsland;
    this.tvItems = tvItems;
    this.tvMore = tvMore;
    this.tvVillager = tvVillager;
  }

  /**
   * Returns the same view that was passed to bind, not a copy, so changes to it show on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater ignores the layout_ attributes on the XML root, and
   * the view is left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root instead of the parent; the parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so the single throw after the block can
    // report which view was absent.
    String missingId;
    // Labeled block: a break from any failed check skips the return and falls through to the throw
    // below it.
    missingId: {
      missingId = "adView";
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // AdView; a view of another class under this id raises ClassCastException rather than the
      // missing-view error.
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      // Reported names are the camelCase field names, not the raw ids: banner_container is
      // reported as bannerContainer.
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "btnTabCreature";
      LinearLayout btnTabCreature = rootView.findViewById(R.id.btn_tab_creature);
      if (btnTabCreature == null) {
        break missingId;
      }

      missingId = "btnTabDreamIsland";
      LinearLayout btnTabDreamIsland = rootView.findViewById(R.id.btn_tab_dream_island);
      if (btnTabDreamIsland == null) {
        break missingId;
      }

      missingId = "btnTabItems";
      LinearLayout btnTabItems = rootView.findViewById(R.id.btn_tab_items);
      if (btnTabItems == null) {
        break missingId;
      }

      missingId = "btnTabMore";
      LinearLayout btnTabMore = rootView.findViewById(R.id.btn_tab_more);
      if (btnTabMore == null) {
        break missingId;
      }

      missingId = "btnTabVillager";
      LinearLayout btnTabVillager = rootView.findViewById(R.id.btn_tab_villager);
      if (btnTabVillager == null) {
        break missingId;
      }

      missingId = "ivCreature";
      ImageView ivCreature = rootView.findViewById(R.id.iv_creature);
      if (ivCreature == null) {
        break missingId;
      }

      missingId = "ivDreamIsland";
      ImageView ivDreamIsland = rootView.findViewById(R.id.iv_dream_island);
      if (ivDreamIsland == null) {
        break missingId;
      }

      missingId = "ivItems";
      ImageView ivItems = rootView.findViewById(R.id.iv_items);
      if (ivItems == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "ivVillager";
      ImageView ivVillager = rootView.findViewById(R.id.iv_villager);
      if (ivVillager == null) {
        break missingId;
      }

      missingId = "pager";
      ParentViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tvCreature";
      RoundRegularTextView tvCreature = rootView.findViewById(R.id.tv_creature);
      if (tvCreature == null) {
        break missingId;
      }

      missingId = "tvDreamIsland";
      RoundRegularTextView tvDreamIsland = rootView.findViewById(R.id.tv_dream_island);
      if (tvDreamIsland == null) {
        break missingId;
      }

      missingId = "tvItems";
      RoundRegularTextView tvItems = rootView.findViewById(R.id.tv_items);
      if (tvItems == null) {
        break missingId;
      }

      missingId = "tvMore";
      RoundRegularTextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvVillager";
      RoundRegularTextView tvVillager = rootView.findViewById(R.id.tv_villager);
      if (tvVillager == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, adView, bannerContainer,
          btnTabCreature, btnTabDreamIsland, btnTabItems, btnTabMore, btnTabVillager, ivCreature,
          ivDreamIsland, ivItems, ivMore, ivVillager, pager, tvCreature, tvDreamIsland, tvItems,
          tvMore, tvVillager);
    }
    // Reached only by a break. Checks run in field order, so the first absent view wins: if only
    // tv_items is missing, the message ends in tvItems.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
