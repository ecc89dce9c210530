/*
 * Maps the item_dream_island_comment layout, a ConstraintLayout root with five text views, onto
 * typed fields. inflate builds the tree and hands it to bind. bind checks the five IDs in order
 * and throws on the first one it cannot find, so a constructed binding always has every field set.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemDreamIslandCommentBinding implements ViewBinding {
  /**
   * Root of the item; it is cast from the bound view and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRegularTextView tvDate;

  @NonNull
  public final RegularTextView tvDelete;

  @NonNull
  public final RoundRegularTextView tvIsland;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RoundBoldTextView tvNickname;

  /**
   * Reachable only from bind, after each text view has been found.
   */
  private ItemDreamIslandCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRegularTextView tvDate, @NonNull RegularTextView tvDelete,
      @NonNull RoundRegularTextView tvIsland, @NonNull RegularTextView tvMessage,
      @NonNull RoundBoldTextView tvNickname) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvIsland = tvIsland;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached item with no parent-derived layout params.
   */
  @NonNull
  public static ItemDreamIslandCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only to derive layout params, with the root added manually afterwards;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemDreamIslandCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dream_island_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all five IDs, or this throws.
   */
  @NonNull
  public static ItemDreamIslandCommentBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // For example, if tv_message is missing, tvDate, tvDelete and tvIsland resolve first,
    // missingId becomes tvMessage, and the break skips the return.
    missing: {
      missingId = "tvDate";
      RoundRegularTextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missing;
      }

      missingId = "tvDelete";
      RegularTextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missing;
      }

      missingId = "tvIsland";
      RoundRegularTextView tvIsland = rootView.findViewById(R.id.tv_island);
      if (tvIsland == null) {
        break missing;
      }

      missingId = "tvMessage";
      RegularTextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missing;
      }

      missingId = "tvNickname";
      RoundBoldTextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missing;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemDreamIslandCommentBinding((ConstraintLayout) rootView, tvDate, tvDelete,
          tvIsland, tvMessage, tvNickname);
    }
    // Reached only by a break, so the message names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
