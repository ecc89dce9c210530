/*
 * Wraps the item_brief_item layout so its root and fourteen child views can be reached as typed
 * fields. Both inflate overloads end in bind. bind looks up each view by ID in a fixed order. It
 * then either builds the object through the private constructor or throws, naming the first view
 * it could not find. Because the constructor is private, bind is the only way to get an instance,
 * so every public field is set once and is never null afterwards.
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

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ItemBriefItemBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the root to that type; getRoot hands this same
   * instance out every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field below is final and is filled once from the matching lookup in bind; none can
   * be null, because bind throws rather than build with a missing view.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBuyContainer;

  @NonNull
  public final LinearLayout llBuyWrapper;

  /**
   * Typed as RelativeLayout, so the view under ll_image_container must be one, or the assignment
   * in bind fails with a ClassCastException.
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
   * Private so that instances only come from bind, which has already checked every argument; it
   * only stores references and does no lookups itself.
   */
  private ItemBriefItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBuyContainer, @NonNull LinearLayout llBuyWrapper,
      @NonNull RelativeLayout llImageContainer, @NonNull LinearLayout llRecipe,
      @NonNull BoldTextView tvBuy, @NonNull BoldTextView tvLabelBuy,
      @NonNull BoldTextView tvLabelSell, @NonNull RoundRegularTextView tvName,
      @NonNull RoundBoldTextView tvNameKo, @NonNull RegularTextView tvPercentage,
      @NonNull BoldTextView tvSell) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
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
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params for, so the root's layout_
   * attributes are dropped and the view is left unattached until the caller adds getRoot
   * somewhere.
   */
  @NonNull
  public static ItemBriefItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
   * params that suit it, and the manual addView afterwards means the layout's own root, not the
   * parent, is what reaches bind.
   */
  @NonNull
  public static ItemBriefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brief_item, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the IDs, such as a row inflated elsewhere; the root
   * itself must be a ConstraintLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemBriefItemBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // The first null lookup breaks out of this labeled block and skips the return, so only the
    // first missing view is reported. For example, if tv_buy is absent, the lookups through
    // llRecipe succeed, missingId becomes tvBuy, and the throw reads Missing required view with
    // ID: tvBuy.
    missing: {
      missingId = "ivCheck";
      // findViewById searches rootView and its descendants; a view of the wrong type under this ID
      // causes a ClassCastException here rather than a null.
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missing;
      }

      missingId = "ivFavorite";
      ImageView ivFavorite = rootView.findViewById(R.id.iv_favorite);
      if (ivFavorite == null) {
        break missing;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "llBuyContainer";
      LinearLayout llBuyContainer = rootView.findViewById(R.id.ll_buy_container);
      if (llBuyContainer == null) {
        break missing;
      }

      missingId = "llBuyWrapper";
      LinearLayout llBuyWrapper = rootView.findViewById(R.id.ll_buy_wrapper);
      if (llBuyWrapper == null) {
        break missing;
      }

      missingId = "llImageContainer";
      RelativeLayout llImageContainer = rootView.findViewById(R.id.ll_image_container);
      if (llImageContainer == null) {
        break missing;
      }

      missingId = "llRecipe";
      LinearLayout llRecipe = rootView.findViewById(R.id.ll_recipe);
      if (llRecipe == null) {
        break missing;
      }

      missingId = "tvBuy";
      BoldTextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missing;
      }

      missingId = "tvLabelBuy";
      BoldTextView tvLabelBuy = rootView.findViewById(R.id.tv_label_buy);
      if (tvLabelBuy == null) {
        break missing;
      }

      missingId = "tvLabelSell";
      BoldTextView tvLabelSell = rootView.findViewById(R.id.tv_label_sell);
      if (tvLabelSell == null) {
        break missing;
      }

      missingId = "tvName";
      RoundRegularTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missing;
      }

      missingId = "tvNameKo";
      RoundBoldTextView tvNameKo = rootView.findViewById(R.id.tv_name_ko);
      if (tvNameKo == null) {
        break missing;
      }

      missingId = "tvPercentage";
      RegularTextView tvPercentage = rootView.findViewById(R.id.tv_percentage);
      if (tvPercentage == null) {
        break missing;
      }

      missingId = "tvSell";
      BoldTextView tvSell = rootView.findViewById(R.id.tv_sell);
      if (tvSell == null) {
        break missing;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemBriefItemBinding((ConstraintLayout) rootView, ivCheck, ivFavorite, ivImage,
          llBuyContainer, llBuyWrapper, llImageContainer, llRecipe, tvBuy, tvLabelBuy, tvLabelSell,
          tvName, tvNameKo, tvPercentage, tvSell);
    }
    // Only reachable through a break, so missingId holds the name set just before the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
