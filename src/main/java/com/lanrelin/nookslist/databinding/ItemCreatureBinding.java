/*
 * Gives typed access to the root and fourteen child views of the item_creature layout. inflate
 * creates the view tree and passes it to bind. bind resolves each child by ID, one after another,
 * and builds the object only when all of them exist. Otherwise it throws a NullPointerException
 * naming the view it could not find. The private constructor just stores what bind found, so the
 * fields never change and are never null.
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
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

/**
 * Any code that takes a ViewBinding can use this through getRoot alone.
 */
public final class ItemCreatureBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout because bind casts the root view to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type under R.id.bar is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  /**
   * Must be a RelativeLayout in the layout, since the lookup result is assigned to that type.
   */
  @NonNull
  public final RelativeLayout llImageContainer;

  @NonNull
  public final LinearLayout llLikeCount;

  /**
   * tvColor1 and tvColor2 come from the separate IDs tv_color_1 and tv_color_2, and bind requires
   * both to exist.
   */
  @NonNull
  public final BoldTextView tvColor1;

  @NonNull
  public final BoldTextView tvColor2;

  @NonNull
  public final BoldTextView tvLabelPersonality;

  @NonNull
  public final BoldTextView tvLabelSpecies;

  @NonNull
  public final RoundRegularTextView tvName;

  @NonNull
  public final RoundBoldTextView tvNameKo;

  @NonNull
  public final BoldTextView tvSell;

  @NonNull
  public final BoldTextView tvSpawnRates;

  @NonNull
  public final RoundRegularTextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are already known to
   * be non-null.
   */
  private ItemCreatureBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llImageContainer, @NonNull LinearLayout llLikeCount,
      @NonNull BoldTextView tvColor1, @NonNull BoldTextView tvColor2,
      @NonNull BoldTextView tvLabelPersonality, @NonNull BoldTextView tvLabelSpecies,
      @NonNull RoundRegularTextView tvName, @NonNull RoundBoldTextView tvNameKo,
      @NonNull BoldTextView tvSell, @NonNull BoldTextView tvSpawnRates,
      @NonNull RoundRegularTextView tvType) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.llImageContainer = llImageContainer;
    this.llLikeCount = llLikeCount;
    this.tvColor1 = tvColor1;
    this.tvColor2 = tvColor2;
    this.tvLabelPersonality = tvLabelPersonality;
    this.tvLabelSpecies = tvLabelSpecies;
    this.tvName = tvName;
    this.tvNameKo = tvNameKo;
    this.tvSell = tvSell;
    this.tvSpawnRates = tvSpawnRates;
    this.tvType = tvType;
  }

  /**
   * Returns the root passed to bind, which is what a caller adds to a parent or returns as an item
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached, and without a parent the root's layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static ItemCreatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to derive matching layout params; attachToRoot stays false,
   * and the root is added by hand so that bind receives the item root rather than parent.
   */
  @NonNull
  public static ItemCreatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_creature, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every ID below; bind does not inflate
   * anything, so it can rebind a view that already exists.
   */
  @NonNull
  public static ItemCreatureBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // Lookups run in constructor-parameter order and stop at the first null. For example, with
    // ll_like_count missing, bar through llImageContainer resolve, missingId is set to
    // llLikeCount, and the block is left before the return.
    missing: {
      missingId = "bar";
      // findViewById checks rootView itself and then its descendants, returning null when no view
      // carries the ID.
      View bar = rootView.findViewById(R.id.bar);
      if (bar == null) {
        break missing;
      }

      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missing;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "llImageContainer";
      RelativeLayout llImageContainer = rootView.findViewById(R.id.ll_image_container);
      if (llImageContainer == null) {
        break missing;
      }

      missingId = "llLikeCount";
      LinearLayout llLikeCount = rootView.findViewById(R.id.ll_like_count);
      if (llLikeCount == null) {
        break missing;
      }

      missingId = "tvColor1";
      BoldTextView tvColor1 = rootView.findViewById(R.id.tv_color_1);
      if (tvColor1 == null) {
        break missing;
      }

      missingId = "tvColor2";
      BoldTextView tvColor2 = rootView.findViewById(R.id.tv_color_2);
      if (tvColor2 == null) {
        break missing;
      }

      missingId = "tvLabelPersonality";
      BoldTextView tvLabelPersonality = rootView.findViewById(R.id.tv_label_personality);
      if (tvLabelPersonality == null) {
        break missing;
      }

      missingId = "tvLabelSpecies";
      BoldTextView tvLabelSpecies = rootView.findViewById(R.id.tv_label_species);
      if (tvLabelSpecies == null) {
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

      missingId = "tvSell";
      BoldTextView tvSell = rootView.findViewById(R.id.tv_sell);
      if (tvSell == null) {
        break missing;
      }

      missingId = "tvSpawnRates";
      BoldTextView tvSpawnRates = rootView.findViewById(R.id.tv_spawn_rates);
      if (tvSpawnRates == null) {
        break missing;
      }

      missingId = "tvType";
      RoundRegularTextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missing;
      }

      // The cast throws ClassCastException if the root is some other ViewGroup, even when all
      // fourteen children were found.
      return new ItemCreatureBinding((ConstraintLayout) rootView, bar, ivCheck, ivImage,
          llImageContainer, llLikeCount, tvColor1, tvColor2, tvLabelPersonality, tvLabelSpecies,
          tvName, tvNameKo, tvSell, tvSpawnRates, tvType);
    }
    // Runs only after a break, so the message names the one view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
