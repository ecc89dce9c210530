/*
 * Binds the item_my_profile_villager layout: a RelativeLayout root holding a ConstraintLayout, an
 * ImageView and a RoundBoldTextView. Callers inflate through either overload or call bind on an
 * existing root, and bind returns a binding only when all three views are present.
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
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class ItemMyProfileVillagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clIconImage;

  @NonNull
  public final ImageView ivIconImage;

  @NonNull
  public final RoundBoldTextView tvVillagerName;

  private ItemMyProfileVillagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clIconImage, @NonNull ImageView ivIconImage,
      @NonNull RoundBoldTextView tvVillagerName) {
    this.rootView = rootView;
    this.clIconImage = clIconImage;
    this.ivIconImage = ivIconImage;
    this.tvVillagerName = tvVillagerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileVillagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is passed to the inflater for layout
   * params, and the view is added to it afterwards only when requested.
   */
  @NonNull
  public static ItemMyProfileVillagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_profile_villager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileVillagerBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run clIconImage, ivIconImage, tvVillagerName, and the first null breaks out with
    // that field's name. Example: with cl_icon_image absent, the error names "clIconImage" and
    // neither later view is searched.
    missingId: {
      missingId = "clIconImage";
      ConstraintLayout clIconImage = rootView.findViewById(R.id.cl_icon_image);
      if (clIconImage == null) {
        break missingId;
      }

      missingId = "ivIconImage";
      ImageView ivIconImage = rootView.findViewById(R.id.iv_icon_image);
      if (ivIconImage == null) {
        break missingId;
      }

      missingId = "tvVillagerName";
      RoundBoldTextView tvVillagerName = rootView.findViewById(R.id.tv_villager_name);
      if (tvVillagerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemMyProfileVillagerBinding((RelativeLayout) rootView, clIconImage, ivIconImage,
          tvVillagerName);
    }
    // Reached only through a break, never after all three lookups have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
