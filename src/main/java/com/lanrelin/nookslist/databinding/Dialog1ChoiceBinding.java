/*
 * Binds the dialog_1_choice layout, a LinearLayout root holding one required RoundRegularTextView
 * found under R.id.btn_1. inflate builds the tree and hands it to bind, which throws a
 * NullPointerException naming btn1 if that id is missing.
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
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class Dialog1ChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRegularTextView btn1;

  private Dialog1ChoiceBinding(@NonNull LinearLayout rootView, @NonNull RoundRegularTextView btn1) {
    this.rootView = rootView;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog1ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog1ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root, not parent, reaches bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_1_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog1ChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // The single lookup sets name to btn1 first, so a missing btn_1 yields the message "Missing
    // required view with ID: btn1".
    missingId: {
      id = R.id.btn_1;
      name = "btn1";
      RoundRegularTextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Dialog1ChoiceBinding((LinearLayout) rootView, btn1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
