/*
 * Ties R.layout.item_header_creature to a LinearLayout root and eleven typed child views held in
 * final fields. The inflate overloads turn the layout into a view without attaching it, add it to
 * a parent only on request, and always finish in bind. bind looks up each child by ID in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first missing field.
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
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class ItemHeaderCreatureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RegularAutoCompleteTextView, so the view at R.id.et_search must be of that type or
   * bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final RegularAutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llFilterDirection;

  @NonNull
  public final LinearLayout llFilterFilter;

  @NonNull
  public final LinearLayout llFilterOrder;

  @NonNull
  public final RoundBoldTextView tvCountTotal;

  @NonNull
  public final RegularTextView tvDirection;

  @NonNull
  public final RegularTextView tvOrder;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ItemHeaderCreatureBinding(@NonNull LinearLayout rootView,
      @NonNull RegularAutoCompleteTextView etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull LinearLayout llCheckAll,
      @NonNull LinearLayout llFilterDirection, @NonNull LinearLayout llFilterFilter,
      @NonNull LinearLayout llFilterOrder, @NonNull RoundBoldTextView tvCountTotal,
      @NonNull RegularTextView tvDirection, @NonNull RegularTextView tvOrder) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llCheckAll = llCheckAll;
    this.llFilterDirection = llFilterDirection;
    this.llFilterFilter = llFilterFilter;
    this.llFilterOrder = llFilterOrder;
    this.tvCountTotal = tvCountTotal;
    this.tvDirection = tvDirection;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ItemHeaderCreatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCreatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params without adding the
    // view; adding is left to the next step.
    View root = inflater.inflate(R.layout.item_header_creature, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCreatureBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Each lookup first records its field name, so a break out of this block always reports the
    // lookup that just failed.
    missingId: {
      missingId = "etSearch";
      RegularAutoCompleteTextView etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "ivClear";
      ImageView ivClear = rootView.findViewById(R.id.iv_clear);
      if (ivClear == null) {
        break missingId;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llCheckAll";
      LinearLayout llCheckAll = rootView.findViewById(R.id.ll_check_all);
      if (llCheckAll == null) {
        break missingId;
      }

      // Example: when only R.id.ll_filter_direction is absent, the five lookups before it succeed
      // and the exception message ends in "llFilterDirection".
      missingId = "llFilterDirection";
      LinearLayout llFilterDirection = rootView.findViewById(R.id.ll_filter_direction);
      if (llFilterDirection == null) {
        break missingId;
      }

      missingId = "llFilterFilter";
      LinearLayout llFilterFilter = rootView.findViewById(R.id.ll_filter_filter);
      if (llFilterFilter == null) {
        break missingId;
      }

      missingId = "llFilterOrder";
      LinearLayout llFilterOrder = rootView.findViewById(R.id.ll_filter_order);
      if (llFilterOrder == null) {
        break missingId;
      }

      missingId = "tvCountTotal";
      RoundBoldTextView tvCountTotal = rootView.findViewById(R.id.tv_count_total);
      if (tvCountTotal == null) {
        break missingId;
      }

      missingId = "tvDirection";
      RegularTextView tvDirection = rootView.findViewById(R.id.tv_direction);
      if (tvDirection == null) {
        break missingId;
      }

      missingId = "tvOrder";
      RegularTextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; the cast throws a ClassCastException if the
      // bound root is not a LinearLayout.
      return new ItemHeaderCreatureBinding((LinearLayout) rootView, etSearch, ivClear, ivFilter,
          ivSearch, llCheckAll, llFilterDirection, llFilterFilter, llFilterOrder, tvCountTotal,
          tvDirection, tvOrder);
    }
    // Reached only by a break from the block; the NullPointerException message ends with the field
    // name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
