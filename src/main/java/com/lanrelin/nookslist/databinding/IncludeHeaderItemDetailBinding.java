/*
 * Wraps the include_header_item_detail layout, whose ConstraintLayout root holds sixteen children
 * found by id: two images, an image container, text views of four custom types and a plain divider
 * view. inflate inflates the layout without attaching, optionally adds it to the parent, then
 * hands it to bind; only bind calls the private constructor. bind looks up the sixteen ids one
 * after another, stops at the first null and throws with that field's name. The order of the
 * checks therefore decides which name a caller sees when several views are gone.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Every public field is non-null for the life of the instance, because the constructor is private
 * and reached only after bind has checked each lookup.
 */
public final class IncludeHeaderItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout llImageContainer;

  @NonNull
  public final BoldTextView tvBuy;

  @NonNull
  public final BoldTextView tvColor1;

  @NonNull
  public final BoldTextView tvColor2;

  @NonNull
  public final BoldTextView tvLabelBuy;

  @NonNull
  public final BoldTextView tvLabelSell;

  @NonNull
  public final BoldTextView tvLabelSource;

  @NonNull
  public final RoundRegularTextView tvName;

  @NonNull
  public final RoundBoldTextView tvNameKo;

  @NonNull
  public final RegularTextView tvPercentage;

  @NonNull
  public final BoldTextView tvSell;

  @NonNull
  public final BoldTextView tvSource;

  @NonNull
  public final RegularTextView tvType;

  /**
   * Typed as plain View, so any widget carrying view_red_divider satisfies the lookup; changing
   * its type in the layout needs no change here.
   */
  @NonNull
  public final View viewRedDivider;

  private IncludeHeaderItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llImageContainer, @NonNull BoldTextView tvBuy,
      @NonNull BoldTextView tvColor1, @NonNull BoldTextView tvColor2,
      @NonNull BoldTextView tvLabelBuy, @NonNull BoldTextView tvLabelSell,
      @NonNull BoldTextView tvLabelSource, @NonNull RoundRegularTextView tvName,
      @NonNull RoundBoldTextView tvNameKo, @NonNull RegularTextView tvPercentage,
      @NonNull BoldTextView tvSell, @NonNull BoldTextView tvSource, @NonNull RegularTextView tvType,
      @NonNull View viewRedDivider) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.llImageContainer = llImageContainer;
    this.tvBuy = tvBuy;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvLabelBuy = tvLabelBuy;
    this.tvLabelSell = tvLabelSell;
    this.tvLabelSource = tvLabelSource;
    this.tvName = tvName;
    this.tvNameKo = tvNameKo;
    this.tvPercentage = tvPercentage;
    this.tvSell = tvSell;
    this.tvSource = tvSource;
    this.tvType = tvType;
    this.viewRedDivider = viewRedDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root from a container,
    // so the caller decides how it is sized when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, which always
    // receives false here; a true flag with a null parent therefore fails on parent.addView.
    View root = inflater.inflate(R.layout.include_header_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_favorite;
      missingName = "ivFavorite";
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_image;
      missingName = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      missingName = "llImageContainer";
      RelativeLayout llImageContainer = rootView.findViewById(id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      missingName = "tvBuy";
      // Each assignment casts to the declared widget class, so a view with the right id but a
      // different class throws ClassCastException instead of reaching the missing-view message.
      BoldTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      // Example of the order rule: if both tv_color1 and tv_color2 are absent, the block is left
      // at this check and the message reads "Missing required view with ID: tvColor1", never
      // mentioning tvColor2.
      id = R.id.tv_color1;
      missingName = "tvColor1";
      BoldTextView tvColor1 = rootView.findViewById(id);
      if (tvColor1 == null) {
        break missingId;
      }

      id = R.id.tv_color2;
      missingName = "tvColor2";
      BoldTextView tvColor2 = rootView.findViewById(id);
      if (tvColor2 == null) {
        break missingId;
      }

      id = R.id.tv_label_buy;
      missingName = "tvLabelBuy";
      BoldTextView tvLabelBuy = rootView.findViewById(id);
      if (tvLabelBuy == null) {
        break missingId;
      }

      id = R.id.tv_label_sell;
      missingName = "tvLabelSell";
      BoldTextView tvLabelSell = rootView.findViewById(id);
      if (tvLabelSell == null) {
        break missingId;
      }

      id = R.id.tv_label_source;
      missingName = "tvLabelSource";
      BoldTextView tvLabelSource = rootView.findViewById(id);
      if (tvLabelSource == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      RoundRegularTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_ko;
      missingName = "tvNameKo";
      RoundBoldTextView tvNameKo = rootView.findViewById(id);
      if (tvNameKo == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      missingName = "tvPercentage";
      RegularTextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      missingName = "tvSell";
      BoldTextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_source;
      missingName = "tvSource";
      BoldTextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingName = "tvType";
      RegularTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_red_divider;
      missingName = "viewRedDivider";
      View viewRedDivider = rootView.findViewById(id);
      if (viewRedDivider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, so a root of another class is detected only
      // after all sixteen children were found.
      return new IncludeHeaderItemDetailBinding((ConstraintLayout) rootView, ivFavorite, ivImage,
          llImageContainer, tvBuy, tvColor1, tvColor2, tvLabelBuy, tvLabelSell, tvLabelSource,
          tvName, tvNameKo, tvPercentage, tvSell, tvSource, tvType, viewRedDivider);
    }
    // The message carries the Java field name, such as tvLabelSell, not the resource id name
    // tv_label_sell, and the exception is a NullPointerException rather than an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
