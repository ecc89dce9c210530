/*
 * Binds R.layout.item_header_dream_island_comment, whose root is a ConstraintLayout, to five typed
 * child views held in final fields. inflate builds the view unattached, adds it to a parent on
 * request, and passes it to bind, which looks up each child by ID in order and throws on the first
 * one missing.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemHeaderDreamIslandCommentBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BoldTextView, so the view at R.id.btn_submit must be one or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final BoldTextView btnSubmit;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RoundBoldTextView tvLabel1;

  @NonNull
  public final RoundRegularTextView tvLabel2;

  @NonNull
  public final RegularTextView tvLoginRequired;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ItemHeaderDreamIslandCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btnSubmit, @NonNull EditText etMessage,
      @NonNull RoundBoldTextView tvLabel1, @NonNull RoundRegularTextView tvLabel2,
      @NonNull RegularTextView tvLoginRequired) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLoginRequired = tvLoginRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderDreamIslandCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderDreamIslandCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attaching is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_header_dream_island_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderDreamIslandCommentBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // A failed lookup breaks out to the throw with the field name stored just before it.
    missingId: {
      missingId = "btnSubmit";
      BoldTextView btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "etMessage";
      EditText etMessage = rootView.findViewById(R.id.et_message);
      if (etMessage == null) {
        break missingId;
      }

      missingId = "tvLabel1";
      RoundBoldTextView tvLabel1 = rootView.findViewById(R.id.tv_label_1);
      if (tvLabel1 == null) {
        break missingId;
      }

      missingId = "tvLabel2";
      RoundRegularTextView tvLabel2 = rootView.findViewById(R.id.tv_label_2);
      if (tvLabel2 == null) {
        break missingId;
      }

      // Example: if only R.id.tv_login_required is absent, the four earlier lookups succeed and
      // the message ends in "tvLoginRequired".
      missingId = "tvLoginRequired";
      RegularTextView tvLoginRequired = rootView.findViewById(R.id.tv_login_required);
      if (tvLoginRequired == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemHeaderDreamIslandCommentBinding((ConstraintLayout) rootView, btnSubmit,
          etMessage, tvLabel1, tvLabel2, tvLoginRequired);
    }
    // Reached only through a break, never after a successful construction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
