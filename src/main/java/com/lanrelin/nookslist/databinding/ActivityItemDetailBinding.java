/*
 * Binds the item detail layout. inflate produces the activity_item_detail tree, and bind collects
 * nine views from it: an ad view, a check-all button, three LinearLayout sections, two
 * RecyclerViews, a TabLayout and an empty-state text. It then builds the binding with the root
 * cast to LinearLayout. The lookups run in a fixed order and stop at the first absent ID, whose
 * field name goes into a NullPointerException. The class sets no adapters, listeners or
 * visibility; it only stores the views found when bind ran.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; nothing here loads or configures an ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RoundRegularTextView btnCheckAll;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDetailInfoContainer;

  @NonNull
  public final LinearLayout llReform;

  /**
   * rvItem and rvReform are separate RecyclerViews, and the binding sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvReform;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RegularTextView tvReformEmptyState;

  /**
   * Argument order must match the call in bind. Two RecyclerView and three LinearLayout parameters
   * share types, so swapping two of the same type would still compile and bind the wrong view.
   */
  private ActivityItemDetailBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RoundRegularTextView btnCheckAll, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llDetailInfoContainer, @NonNull LinearLayout llReform,
      @NonNull RecyclerView rvItem, @NonNull RecyclerView rvReform, @NonNull TabLayout tabLayout,
      @NonNull RegularTextView tvReformEmptyState) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCheckAll = btnCheckAll;
    this.llDefault = llDefault;
    this.llDetailInfoContainer = llDetailInfoContainer;
    this.llReform = llReform;
    this.rvItem = rvItem;
    this.rvReform = rvReform;
    this.tabLayout = tabLayout;
    this.tvReformEmptyState = tvReformEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_item_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailBinding bind(@NonNull View rootView) {
    // The first missing view aborts the lookup; its field name goes into the exception.
    String missingName;
    missingId: {
      missingName = "adView";
      AdView adView = (AdView) rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingName = "btnCheckAll";
      // If a view with this ID exists but is not a RoundRegularTextView, the cast throws
      // ClassCastException instead of reaching the missing-view exception.
      RoundRegularTextView btnCheckAll = (RoundRegularTextView) rootView.findViewById(R.id.btn_check_all);
      if (btnCheckAll == null) {
        break missingId;
      }

      missingName = "llDefault";
      LinearLayout llDefault = (LinearLayout) rootView.findViewById(R.id.ll_default);
      if (llDefault == null) {
        break missingId;
      }

      missingName = "llDetailInfoContainer";
      LinearLayout llDetailInfoContainer = (LinearLayout) rootView.findViewById(R.id.ll_detail_info_container);
      if (llDetailInfoContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks ll_reform, the adView, btnCheckAll, llDefault and
      // llDetailInfoContainer lookups succeed and the message ends in "llReform".
      missingName = "llReform";
      LinearLayout llReform = (LinearLayout) rootView.findViewById(R.id.ll_reform);
      if (llReform == null) {
        break missingId;
      }

      missingName = "rvItem";
      RecyclerView rvItem = (RecyclerView) rootView.findViewById(R.id.rv_item);
      if (rvItem == null) {
        break missingId;
      }

      missingName = "rvReform";
      RecyclerView rvReform = (RecyclerView) rootView.findViewById(R.id.rv_reform);
      if (rvReform == null) {
        break missingId;
      }

      missingName = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "tvReformEmptyState";
      RegularTextView tvReformEmptyState = (RegularTextView) rootView.findViewById(R.id.tv_reform_empty_state);
      if (tvReformEmptyState == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException after every lookup has passed.
      return new ActivityItemDetailBinding((LinearLayout) rootView, adView, btnCheckAll,
          llDefault, llDetailInfoContainer, llReform, rvItem, rvReform, tabLayout,
          tvReformEmptyState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
