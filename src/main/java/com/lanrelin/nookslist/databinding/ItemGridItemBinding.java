/*
 * Wraps the root of R.layout.item_grid_item together with thirteen child views found inside it, so
 * callers reach them as typed final fields instead of repeated lookups. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent by hand, and then pass
 * the root to bind. bind resolves every child by ID in a fixed order and then either builds the
 * object through the private constructor or throws, so an instance never holds a null view.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemGridItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBuyContainer;

  @NonNull
  public final LinearLayout llBuyWrapper;

  /**
   * Typed as RelativeLayout, so bind needs a RelativeLayout (or subclass) at
   * R.id.ll_image_container; any other view type there fails with a ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout llImageContainer;

  @NonNull
  public final LinearLayout llRecipe;

  @NonNull
  public final BoldTextView tvBuy;

  @NonNull
  public final BoldTextView tvLabelBuy;

  @NonNull
  public final BoldTextView tvLabelSell;

  @NonNull
  public final RoundRegularTextView tvName;

  @NonNull
  public final RoundBoldTextView tvNameKo;

  @NonNull
  public final RegularTextView tvPercentage;

  @NonNull
  public final BoldTextView tvSell;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ItemGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBuyContainer,
      @NonNull LinearLayout llBuyWrapper, @NonNull RelativeLayout llImageContainer,
      @NonNull LinearLayout llRecipe, @NonNull BoldTextView tvBuy,
      @NonNull BoldTextView tvLabelBuy, @NonNull BoldTextView tvLabelSell,
      @NonNull RoundRegularTextView tvName, @NonNull RoundBoldTextView tvNameKo,
      @NonNull RegularTextView tvPercentage, @NonNull BoldTextView tvSell) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.llBuyContainer = llBuyContainer;
    this.llBuyWrapper = llBuyWrapper;
    this.llImageContainer = llImageContainer;
    this.llRecipe = llRecipe;
    this.tvBuy = tvBuy;
    this.tvLabelBuy = tvLabelBuy;
    this.tvLabelSell = tvLabelSell;
    this.tvName = tvName;
    this.tvNameKo = tvNameKo;
    this.tvPercentage = tvPercentage;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the freshly inflated layout root
    // when the object came from inflate.
    return rootView;
  }

  @NonNull
  public static ItemGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_grid_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridItemBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // Any failed lookup breaks out of this block straight to the throw, carrying the name stored
    // in missingId just before that lookup.
    missingId: {
      missingId = "ivFavorite";
      ImageView ivFavorite = rootView.findViewById(R.id.iv_favorite);
      if (ivFavorite == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llBuyContainer";
      LinearLayout llBuyContainer = rootView.findViewById(R.id.ll_buy_container);
      if (llBuyContainer == null) {
        break missingId;
      }

      missingId = "llBuyWrapper";
      LinearLayout llBuyWrapper = rootView.findViewById(R.id.ll_buy_wrapper);
      if (llBuyWrapper == null) {
        break missingId;
      }

      missingId = "llImageContainer";
      RelativeLayout llImageContainer = rootView.findViewById(R.id.ll_image_container);
      if (llImageContainer == null) {
        break missingId;
      }

      missingId = "llRecipe";
      LinearLayout llRecipe = rootView.findViewById(R.id.ll_recipe);
      if (llRecipe == null) {
        break missingId;
      }

      missingId = "tvBuy";
      BoldTextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvLabelBuy";
      BoldTextView tvLabelBuy = rootView.findViewById(R.id.tv_label_buy);
      if (tvLabelBuy == null) {
        break missingId;
      }

      missingId = "tvLabelSell";
      BoldTextView tvLabelSell = rootView.findViewById(R.id.tv_label_sell);
      if (tvLabelSell == null) {
        break missingId;
      }

      // Example: if the layout has no R.id.tv_name, the nine lookups above succeed, missingId
      // becomes "tvName", and the break sends control to the throw with that name.
      missingId = "tvName";
      RoundRegularTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNameKo";
      RoundBoldTextView tvNameKo = rootView.findViewById(R.id.tv_name_ko);
      if (tvNameKo == null) {
        break missingId;
      }

      missingId = "tvPercentage";
      RegularTextView tvPercentage = rootView.findViewById(R.id.tv_percentage);
      if (tvPercentage == null) {
        break missingId;
      }

      missingId = "tvSell";
      BoldTextView tvSell = rootView.findViewById(R.id.tv_sell);
      if (tvSell == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws a
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemGridItemBinding((ConstraintLayout) rootView, ivFavorite, ivImage,
          llBuyContainer, llBuyWrapper, llImageContainer, llRecipe, tvBuy, tvLabelBuy, tvLabelSell,
          tvName, tvNameKo, tvPercentage, tvSell);
    }
    // Reached only through a break; the message holds the field name, not the resource ID name,
    // e.g. "tvName" rather than tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
