/*
 * Binds the item_my_profile_completion layout, rooted at a RelativeLayout, to an ImageView, a
 * PercentageChartView from the percentagechartview library and four text views. Either inflate
 * overload inflates the layout and hands the root to bind, and callers that already have an
 * inflated root can call bind themselves. bind constructs the binding only after all six lookups
 * return a view, so each field of a returned instance is non-null.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.ramijemli.percentagechartview.PercentageChartView;

public final class ItemMyProfileCompletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCompletionImage;

  /**
   * A chart view from the percentagechartview library. Its lookup is checked like the others, and
   * a view of another class under pc_chart throws ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final PercentageChartView pcChart;

  @NonNull
  public final RegularTextView tvCompletionCategory;

  @NonNull
  public final RegularTextView tvCompletionCount;

  @NonNull
  public final RegularTextView tvCompletionRate;

  @NonNull
  public final RoundBoldTextView tvCompletionTitle;

  /**
   * Private; reached only from bind, after all six null checks.
   */
  private ItemMyProfileCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCompletionImage, @NonNull PercentageChartView pcChart,
      @NonNull RegularTextView tvCompletionCategory, @NonNull RegularTextView tvCompletionCount,
      @NonNull RegularTextView tvCompletionRate,
      @NonNull RoundBoldTextView tvCompletionTitle) {
    this.rootView = rootView;
    this.ivCompletionImage = ivCompletionImage;
    this.pcChart = pcChart;
    this.tvCompletionCategory = tvCompletionCategory;
    this.tvCompletionCount = tvCompletionCount;
    this.tvCompletionRate = tvCompletionRate;
    this.tvCompletionTitle = tvCompletionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemMyProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the check below, where a null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_profile_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileCompletionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Stops at the first missing view in field order. Example: if pc_chart is absent, missingId is
    // "pcChart" at the break and the four text views are not looked up.
    missingId: {
      missingId = "ivCompletionImage";
      ImageView ivCompletionImage = rootView.findViewById(R.id.iv_completion_image);
      if (ivCompletionImage == null) {
        break missingId;
      }

      missingId = "pcChart";
      PercentageChartView pcChart = rootView.findViewById(R.id.pc_chart);
      if (pcChart == null) {
        break missingId;
      }

      missingId = "tvCompletionCategory";
      RegularTextView tvCompletionCategory = rootView.findViewById(R.id.tv_completion_category);
      if (tvCompletionCategory == null) {
        break missingId;
      }

      missingId = "tvCompletionCount";
      RegularTextView tvCompletionCount = rootView.findViewById(R.id.tv_completion_count);
      if (tvCompletionCount == null) {
        break missingId;
      }

      missingId = "tvCompletionRate";
      RegularTextView tvCompletionRate = rootView.findViewById(R.id.tv_completion_rate);
      if (tvCompletionRate == null) {
        break missingId;
      }

      missingId = "tvCompletionTitle";
      RoundBoldTextView tvCompletionTitle = rootView.findViewById(R.id.tv_completion_title);
      if (tvCompletionTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so getRoot returns the same object that bind received.
      return new ItemMyProfileCompletionBinding((RelativeLayout) rootView, ivCompletionImage,
          pcChart, tvCompletionCategory, tvCompletionCount, tvCompletionRate, tvCompletionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
