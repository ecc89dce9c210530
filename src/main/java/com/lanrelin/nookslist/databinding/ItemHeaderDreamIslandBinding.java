/*
 * Binds R.layout.item_header_dream_island, whose root is a LinearLayout, to nine typed child views
 * kept in final fields. The inflate overloads produce the view without attaching it, add it to a
 * parent on request, and hand it to bind. bind finds every child by ID in a fixed order and
 * returns a new instance only if none is missing; otherwise it throws, naming the first absent
 * field.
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

public final class ItemHeaderDreamIslandBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view at R.id.btn_my_dream_island must be a LinearLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMyDreamIsland;

  @NonNull
  public final RegularAutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFilterDirection;

  @NonNull
  public final LinearLayout llFilterOrder;

  @NonNull
  public final RoundBoldTextView tvCountTotal;

  @NonNull
  public final RegularTextView tvDirection;

  @NonNull
  public final RegularTextView tvOrder;

  /**
   * Private, so instances exist only after bind has checked all nine views for null.
   */
  private ItemHeaderDreamIslandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMyDreamIsland, @NonNull RegularAutoCompleteTextView etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llFilterDirection, @NonNull LinearLayout llFilterOrder,
      @NonNull RoundBoldTextView tvCountTotal, @NonNull RegularTextView tvDirection,
      @NonNull RegularTextView tvOrder) {
    this.rootView = rootView;
    this.btnMyDreamIsland = btnMyDreamIsland;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llFilterDirection = llFilterDirection;
    this.llFilterOrder = llFilterOrder;
    this.tvCountTotal = tvCountTotal;
    this.tvDirection = tvDirection;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind.
    return rootView;
  }

  @NonNull
  public static ItemHeaderDreamIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDreamIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only shapes layout params until the
    // explicit add that follows.
    View root = inflater.inflate(R.layout.item_header_dream_island, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDreamIslandBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // A break from any check below skips construction and falls to the throw with the latest
    // missingId.
    missingId: {
      missingId = "btnMyDreamIsland";
      LinearLayout btnMyDreamIsland = rootView.findViewById(R.id.btn_my_dream_island);
      if (btnMyDreamIsland == null) {
        break missingId;
      }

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

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llFilterDirection";
      LinearLayout llFilterDirection = rootView.findViewById(R.id.ll_filter_direction);
      if (llFilterDirection == null) {
        break missingId;
      }

      missingId = "llFilterOrder";
      LinearLayout llFilterOrder = rootView.findViewById(R.id.ll_filter_order);
      if (llFilterOrder == null) {
        break missingId;
      }

      // Example: if R.id.tv_count_total is missing, the six earlier lookups succeed and the
      // exception ends in "tvCountTotal".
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

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the
      // bound root is not a LinearLayout.
      return new ItemHeaderDreamIslandBinding((LinearLayout) rootView, btnMyDreamIsland, etSearch,
          ivClear, ivSearch, llFilterDirection, llFilterOrder, tvCountTotal, tvDirection, tvOrder);
    }
    // Reports the field name, e.g. "etSearch", rather than the resource ID name et_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
