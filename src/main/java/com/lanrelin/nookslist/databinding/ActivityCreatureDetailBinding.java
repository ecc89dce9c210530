/*
 * Holds the views of the activity_creature_detail layout: an AdView, two ImageViews, three
 * LinearLayout containers, two RecyclerViews and three custom text views. Unlike the screens with
 * a title bar, this layout has no included action bar, so every field is a plain view found
 * directly under the root. Callers get an instance from inflate or bind. bind either finds every
 * view or throws before anything is built, so code using the fields never needs null checks.
 * getRoot hands back the LinearLayout that was bound, for use as the activity's content view.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.google.android.gms.ads.AdView;

public final class ActivityCreatureDetailBinding implements ViewBinding {
  /**
   * The exact view given to bind, kept so getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView ivFurnitureImage;

  @NonNull
  public final ImageView ivIconImage;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDetailInfoContainer;

  @NonNull
  public final LinearLayout llRealtime;

  /**
   * The two RecyclerViews are looked up like any other view; bind sets no adapter or layout
   * manager on either list.
   */
  @NonNull
  public final RecyclerView rvNorthTime;

  @NonNull
  public final RecyclerView rvSouthTime;

  @NonNull
  public final RegularTextView tvAvailable;

  @NonNull
  public final RoundBoldTextView tvNorthTime;

  @NonNull
  public final RoundBoldTextView tvSouthTime;

  /**
   * Arguments are positional and several share a type (two ImageViews, three LinearLayouts, two
   * RecyclerViews, two RoundBoldTextViews), so swapping two of them at the call in bind still
   * compiles but binds the wrong view to a field.
   */
  private ActivityCreatureDetailBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView ivFurnitureImage, @NonNull ImageView ivIconImage,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llDetailInfoContainer,
      @NonNull LinearLayout llRealtime, @NonNull RecyclerView rvNorthTime,
      @NonNull RecyclerView rvSouthTime, @NonNull RegularTextView tvAvailable,
      @NonNull RoundBoldTextView tvNorthTime, @NonNull RoundBoldTextView tvSouthTime) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivFurnitureImage = ivFurnitureImage;
    this.ivIconImage = ivIconImage;
    this.llDefault = llDefault;
    this.llDetailInfoContainer = llDetailInfoContainer;
    this.llRealtime = llRealtime;
    this.rvNorthTime = rvNorthTime;
    this.rvSouthTime = rvSouthTime;
    this.tvAvailable = tvAvailable;
    this.tvNorthTime = tvNorthTime;
    this.tvSouthTime = tvSouthTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Handy when the caller sets the result as an activity's content view; it then depends on the
    // content container to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root LayoutParams for that parent without
    // adding it; the addView below does the adding, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_creature_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatureDetailBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by field name.
    String missingId;
    // The labelled block gives every failed check one exit to the throw after it, while full
    // success returns from inside and never reaches that throw.
    missingId: {
      missingId = "adView";
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      AdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingId = "ivFurnitureImage";
      ImageView ivFurnitureImage = rootView.findViewById(R.id.iv_furniture_image);
      if (ivFurnitureImage == null) {
        break missingId;
      }

      missingId = "ivIconImage";
      ImageView ivIconImage = rootView.findViewById(R.id.iv_icon_image);
      if (ivIconImage == null) {
        break missingId;
      }

      missingId = "llDefault";
      LinearLayout llDefault = rootView.findViewById(R.id.ll_default);
      if (llDefault == null) {
        break missingId;
      }

      missingId = "llDetailInfoContainer";
      LinearLayout llDetailInfoContainer = rootView.findViewById(R.id.ll_detail_info_container);
      if (llDetailInfoContainer == null) {
        break missingId;
      }

      missingId = "llRealtime";
      LinearLayout llRealtime = rootView.findViewById(R.id.ll_realtime);
      if (llRealtime == null) {
        break missingId;
      }

      missingId = "rvNorthTime";
      RecyclerView rvNorthTime = rootView.findViewById(R.id.rv_north_time);
      if (rvNorthTime == null) {
        break missingId;
      }

      missingId = "rvSouthTime";
      RecyclerView rvSouthTime = rootView.findViewById(R.id.rv_south_time);
      if (rvSouthTime == null) {
        break missingId;
      }

      missingId = "tvAvailable";
      RegularTextView tvAvailable = rootView.findViewById(R.id.tv_available);
      if (tvAvailable == null) {
        break missingId;
      }

      missingId = "tvNorthTime";
      RoundBoldTextView tvNorthTime = rootView.findViewById(R.id.tv_north_time);
      if (tvNorthTime == null) {
        break missingId;
      }

      missingId = "tvSouthTime";
      RoundBoldTextView tvSouthTime = rootView.findViewById(R.id.tv_south_time);
      if (tvSouthTime == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout; a root of another
      // type throws ClassCastException here after all lookups succeeded.
      return new ActivityCreatureDetailBinding((LinearLayout) rootView, adView, ivFurnitureImage,
          ivIconImage, llDefault, llDetailInfoContainer, llRealtime, rvNorthTime, rvSouthTime,
          tvAvailable, tvNorthTime, tvSouthTime);
    }
    // missingId always holds the last name assigned before the break: a layout lacking only
    // R.id.tv_south_time runs all ten earlier lookups and then reports "tvSouthTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
