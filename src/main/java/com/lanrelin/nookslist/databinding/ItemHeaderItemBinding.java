/*
 * Binds R.layout.item_header_item, whose root is a LinearLayout, to fifteen typed child views held
 * in final fields, giving callers direct typed access to them. The two inflate overloads create
 * the view without attaching it, optionally add it to a parent by hand, and always end in bind.
 * bind looks up every child by ID in a fixed order; it builds an instance only when all fifteen
 * are found, and otherwise throws a NullPointerException naming the first field whose view is
 * absent.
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

public final class ItemHeaderItemBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as a LinearLayout.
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
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llFilterDirection;

  @NonNull
  public final LinearLayout llFilterFavorite;

  @NonNull
  public final LinearLayout llFilterFilter;

  @NonNull
  public final LinearLayout llFilterLayout;

  @NonNull
  public final LinearLayout llFilterOrder;

  @NonNull
  public final RoundBoldTextView tvCountTotal;

  @NonNull
  public final RegularTextView tvDirection;

  @NonNull
  public final RegularTextView tvOrder;

  /**
   * Private, so every instance comes from bind and holds fifteen views already checked for null.
   */
  private ItemHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RegularAutoCompleteTextView etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivFilter, @NonNull ImageView ivLayout,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llCheckAll,
      @NonNull LinearLayout llFilterDirection, @NonNull LinearLayout llFilterFavorite,
      @NonNull LinearLayout llFilterFilter, @NonNull LinearLayout llFilterLayout,
      @NonNull LinearLayout llFilterOrder, @NonNull RoundBoldTextView tvCountTotal,
      @NonNull RegularTextView tvDirection, @NonNull RegularTextView tvOrder) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFavorite = ivFavorite;
    this.ivFilter = ivFilter;
    this.ivLayout = ivLayout;
    this.ivSearch = ivSearch;
    this.llCheckAll = llCheckAll;
    this.llFilterDirection = llFilterDirection;
    this.llFilterFavorite = llFilterFavorite;
    this.llFilterFilter = llFilterFilter;
    this.llFilterLayout = llFilterLayout;
    this.llFilterOrder = llFilterOrder;
    this.tvCountTotal = tvCountTotal;
    this.tvDirection = tvDirection;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, with no copy made.
    return rootView;
  }

  @NonNull
  public static ItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller must add the returned root to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params until the
    // explicit add below.
    View root = inflater.inflate(R.layout.item_header_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderItemBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Each check stores its field name first, so a break always leaves missingId naming the lookup
    // that just returned null; rootView itself must not be null, or the first findViewById call
    // throws.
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

      missingId = "ivFavorite";
      ImageView ivFavorite = rootView.findViewById(R.id.iv_favorite);
      if (ivFavorite == null) {
        break missingId;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivLayout";
      ImageView ivLayout = rootView.findViewById(R.id.iv_layout);
      if (ivLayout == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llCheckAll";
      // Each lookup searches the whole tree under rootView; if two views share an ID, the first
      // one found is bound.
      LinearLayout llCheckAll = rootView.findViewById(R.id.ll_check_all);
      if (llCheckAll == null) {
        break missingId;
      }

      missingId = "llFilterDirection";
      LinearLayout llFilterDirection = rootView.findViewById(R.id.ll_filter_direction);
      if (llFilterDirection == null) {
        break missingId;
      }

      missingId = "llFilterFavorite";
      LinearLayout llFilterFavorite = rootView.findViewById(R.id.ll_filter_favorite);
      if (llFilterFavorite == null) {
        break missingId;
      }

      missingId = "llFilterFilter";
      LinearLayout llFilterFilter = rootView.findViewById(R.id.ll_filter_filter);
      if (llFilterFilter == null) {
        break missingId;
      }

      missingId = "llFilterLayout";
      LinearLayout llFilterLayout = rootView.findViewById(R.id.ll_filter_layout);
      if (llFilterLayout == null) {
        break missingId;
      }

      // Example: with R.id.ll_filter_order missing and all else present, the eleven lookups before
      // it succeed and the message ends in "llFilterOrder".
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

      // Reached only when all fifteen lookups succeeded; the cast throws a ClassCastException if
      // the bound root is not a LinearLayout.
      return new ItemHeaderItemBinding((LinearLayout) rootView, etSearch, ivClear, ivFavorite,
          ivFilter, ivLayout, ivSearch, llCheckAll, llFilterDirection, llFilterFavorite,
          llFilterFilter, llFilterLayout, llFilterOrder, tvCountTotal, tvDirection, tvOrder);
    }
    // Reached only by a break out of the block; the message carries the field name, e.g.
    // "ivLayout" rather than iv_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
