/*
 * Binds the dialog_update layout: a LinearLayout root with a RegularTextView under R.id.btn_skip
 * and a BoldTextView under R.id.btn_update. inflate builds the tree and passes its root to bind,
 * which finds btnSkip and then btnUpdate and throws a NullPointerException naming the first one
 * absent.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView btnSkip;

  @NonNull
  public final BoldTextView btnUpdate;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull RegularTextView btnSkip,
      @NonNull BoldTextView btnUpdate) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.btn_skip;
      name = "btnSkip";
      RegularTextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // Looked up after btnSkip, so a layout missing both ids reports btnSkip.
      id = R.id.btn_update;
      name = "btnUpdate";
      BoldTextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The two views differ in class, so each id must point to a view of its field's type or the
      // assignment throws ClassCastException; the root cast likewise requires a LinearLayout.
      return new DialogUpdateBinding((LinearLayout) rootView, btnSkip, btnUpdate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
