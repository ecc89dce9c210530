/*
 * Binds the item_item layout, whose root is a ConstraintLayout, to thirteen views: three
 * ImageViews, two LinearLayouts, a RelativeLayout and seven text views of four custom classes.
 * Callers inflate through either overload or pass an existing root to bind. Both paths end in
 * bind, which constructs the binding only after every lookup has returned a view. The fields are
 * final and public, so callers read the views directly, while the root is reached only through
 * getRoot.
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

public final class ItemItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots beside it, so getRoot and the cast in
   * bind both use that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBuyContainer;

  /**
   * Held as a RelativeLayout. The view with id ll_image_container must be one, because the lookup
   * result is cast to this type on assignment.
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
   * Private; bind passes the views in the same order in which the fields are declared.
   */
  private ItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBuyContainer, @NonNull RelativeLayout llImageContainer,
      @NonNull LinearLayout llRecipe, @NonNull BoldTextView tvBuy, @NonNull BoldTextView tvLabelBuy,
      @NonNull BoldTextView tvLabelSell, @NonNull RoundRegularTextView tvName,
      @NonNull RoundBoldTextView tvNameKo, @NonNull RegularTextView tvPercentage,
      @NonNull BoldTextView tvSell) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.llBuyContainer = llBuyContainer;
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
    return rootView;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_item using parent only for layout params, then adds the view itself when asked.
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id; an id placed elsewhere in the view
   * hierarchy is not found and counts as missing.
   */
  @NonNull
  public static ItemItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups stop at the first null, in declaration order. Example: with tv_label_buy absent,
    // seven lookups succeed, the eighth breaks with missingId "tvLabelBuy", and the remaining five
    // are skipped.
    missingId: {
      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups have succeeded; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemItemBinding((ConstraintLayout) rootView, ivCheck, ivFavorite, ivImage,
          llBuyContainer, llImageContainer, llRecipe, tvBuy, tvLabelBuy, tvLabelSell, tvName,
          tvNameKo, tvPercentage, tvSell);
    }
    // The message carries the field name that was set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
