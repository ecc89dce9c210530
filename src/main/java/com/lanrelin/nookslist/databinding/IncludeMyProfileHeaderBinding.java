/*
 * Wraps the include_my_profile_header layout, whose LinearLayout root holds nine children found by
 * id: four LinearLayouts, an ImageView and four custom text views. inflate builds the view tree
 * unattached, optionally adds it to a parent and passes it to bind. bind checks each id in
 * declaration order and throws with the first missing field's name. Otherwise it casts the root
 * and calls the private constructor, so the layout root must be a LinearLayout and all nine ids
 * must be present.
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
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;

public final class IncludeMyProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCopy and btnEdit are typed as LinearLayout, so a layout that turned either into a Button
   * would fail with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llDesignCode;

  @NonNull
  public final LinearLayout llFriendCode;

  @NonNull
  public final RegularTextView tvDesignCode;

  @NonNull
  public final RegularTextView tvFriendCode;

  @NonNull
  public final RoundBoldTextView tvIsland;

  @NonNull
  public final RoundBoldTextView tvNickname;

  private IncludeMyProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnEdit, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llDesignCode, @NonNull LinearLayout llFriendCode,
      @NonNull RegularTextView tvDesignCode, @NonNull RegularTextView tvFriendCode,
      @NonNull RoundBoldTextView tvIsland, @NonNull RoundBoldTextView tvNickname) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.ivLocation = ivLocation;
    this.llDesignCode = llDesignCode;
    this.llFriendCode = llFriendCode;
    this.tvDesignCode = tvDesignCode;
    this.tvFriendCode = tvFriendCode;
    this.tvIsland = tvIsland;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a caller with no container; the root is returned detached and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_my_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyProfileHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_copy;
      missingName = "btnCopy";
      // Lookups run in field order; if btn_copy and tv_nickname were both missing, the block is
      // left here and the message names btnCopy only.
      LinearLayout btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      missingName = "btnEdit";
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_location;
      missingName = "ivLocation";
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_design_code;
      missingName = "llDesignCode";
      LinearLayout llDesignCode = rootView.findViewById(id);
      if (llDesignCode == null) {
        break missingId;
      }

      id = R.id.ll_friend_code;
      missingName = "llFriendCode";
      LinearLayout llFriendCode = rootView.findViewById(id);
      if (llFriendCode == null) {
        break missingId;
      }

      id = R.id.tv_design_code;
      missingName = "tvDesignCode";
      RegularTextView tvDesignCode = rootView.findViewById(id);
      if (tvDesignCode == null) {
        break missingId;
      }

      id = R.id.tv_friend_code;
      missingName = "tvFriendCode";
      RegularTextView tvFriendCode = rootView.findViewById(id);
      if (tvFriendCode == null) {
        break missingId;
      }

      id = R.id.tv_island;
      missingName = "tvIsland";
      RoundBoldTextView tvIsland = rootView.findViewById(id);
      if (tvIsland == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingName = "tvNickname";
      RoundBoldTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // All nine children were found by this point; the cast requires the root view passed to bind
      // to be a LinearLayout.
      return new IncludeMyProfileHeaderBinding((LinearLayout) rootView, btnCopy, btnEdit, ivLocation,
          llDesignCode, llFriendCode, tvDesignCode, tvFriendCode, tvIsland, tvNickname);
    }
    // missingName always holds the name set just before the failing lookup, because each check
    // reassigns it before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
