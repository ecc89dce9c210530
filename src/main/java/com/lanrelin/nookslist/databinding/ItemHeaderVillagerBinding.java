/*
 * Binds the item_header_villager layout to fourteen typed fields under a LinearLayout root: a
 * RegularAutoCompleteTextView, five ImageViews, five LinearLayouts, a RoundBoldTextView and two
 * RegularTextViews. Instances come only from bind, which callers reach directly with an inflated
 * root or through either inflate overload after it inflates the layout. bind checks all fourteen
 * lookups before constructing, so every field of a returned binding is non-null. The fields are
 * final, so they keep pointing at the same views for the binding's life.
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

public final class ItemHeaderVillagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularAutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWish;

  @NonNull
  public final LinearLayout llFilterDirection;

  @NonNull
  public final LinearLayout llFilterFilter;

  @NonNull
  public final LinearLayout llFilterMine;

  @NonNull
  public final LinearLayout llFilterOrder;

  @NonNull
  public final LinearLayout llFilterWish;

  @NonNull
  public final RoundBoldTextView tvCountTotal;

  @NonNull
  public final RegularTextView tvDirection;

  @NonNull
  public final RegularTextView tvOrder;

  /**
   * Private and only called from bind, after every argument has passed its null check; it only
   * stores the references.
   */
  private ItemHeaderVillagerBinding(@NonNull LinearLayout rootView,
      @NonNull RegularAutoCompleteTextView etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilter, @NonNull ImageView ivMine, @NonNull ImageView ivSearch,
      @NonNull ImageView ivWish, @NonNull LinearLayout llFilterDirection,
      @NonNull LinearLayout llFilterFilter, @NonNull LinearLayout llFilterMine,
      @NonNull LinearLayout llFilterOrder, @NonNull LinearLayout llFilterWish,
      @NonNull RoundBoldTextView tvCountTotal, @NonNull RegularTextView tvDirection,
      @NonNull RegularTextView tvOrder) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.ivMine = ivMine;
    this.ivSearch = ivSearch;
    this.ivWish = ivWish;
    this.llFilterDirection = llFilterDirection;
    this.llFilterFilter = llFilterFilter;
    this.llFilterMine = llFilterMine;
    this.llFilterOrder = llFilterOrder;
    this.llFilterWish = llFilterWish;
    this.tvCountTotal = tvCountTotal;
    this.tvDirection = tvDirection;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static ItemHeaderVillagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false; a null parent with
   * attachToParent true fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemHeaderVillagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_villager, parent, false);
    // The view is attached here, after inflation, so that bind receives the inflated root itself
    // rather than the parent that inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is searched for by id within rootView's tree, so the iv_clear id shared with the
   * talk header resolves to this layout's own view. findViewById's result is cast to the declared
   * field type, so a view of another class under an id throws ClassCastException at that
   * assignment.
   */
  @NonNull
  public static ItemHeaderVillagerBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order and stop at the first null. Example: if only ll_filter_order is
    // missing, nine lookups succeed, the tenth breaks with missingId "llFilterOrder", and the last
    // four views are not searched.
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

      missingId = "ivMine";
      ImageView ivMine = rootView.findViewById(R.id.iv_mine);
      if (ivMine == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "ivWish";
      ImageView ivWish = rootView.findViewById(R.id.iv_wish);
      if (ivWish == null) {
        break missingId;
      }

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

      missingId = "llFilterMine";
      LinearLayout llFilterMine = rootView.findViewById(R.id.ll_filter_mine);
      if (llFilterMine == null) {
        break missingId;
      }

      missingId = "llFilterOrder";
      LinearLayout llFilterOrder = rootView.findViewById(R.id.ll_filter_order);
      if (llFilterOrder == null) {
        break missingId;
      }

      missingId = "llFilterWish";
      LinearLayout llFilterWish = rootView.findViewById(R.id.ll_filter_wish);
      if (llFilterWish == null) {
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

      // rootView must be a LinearLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new ItemHeaderVillagerBinding((LinearLayout) rootView, etSearch, ivClear, ivFilter,
          ivMine, ivSearch, ivWish, llFilterDirection, llFilterFilter, llFilterMine, llFilterOrder,
          llFilterWish, tvCountTotal, tvDirection, tvOrder);
    }
    // Reached only through a break; the message names the Java field, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
