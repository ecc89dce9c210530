/*
 * Binds the dialog_3_choice layout: a LinearLayout root with three RoundRegularTextView children
 * under R.id.btn_1, R.id.btn_2 and R.id.btn_3, id names it shares with the one- and two-choice
 * bindings. inflate builds the tree and hands its root to bind, which looks up btn1, btn2 and btn3
 * in that order and throws a NullPointerException naming the first one absent.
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

public final class Dialog3ChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRegularTextView btn1;

  @NonNull
  public final RoundRegularTextView btn2;

  @NonNull
  public final RoundRegularTextView btn3;

  private Dialog3ChoiceBinding(@NonNull LinearLayout rootView, @NonNull RoundRegularTextView btn1,
      @NonNull RoundRegularTextView btn2, @NonNull RoundRegularTextView btn3) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog3ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_3_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3ChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // name tracks the view being sought so the throw below can report it; for example, with btn_1
    // present and btn_2 absent, the message names btn2 even if btn_3 is also missing.
    missingId: {
      id = R.id.btn_1;
      name = "btn1";
      RoundRegularTextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      name = "btn2";
      RoundRegularTextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      name = "btn3";
      RoundRegularTextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Dialog3ChoiceBinding((LinearLayout) rootView, btn1, btn2, btn3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
