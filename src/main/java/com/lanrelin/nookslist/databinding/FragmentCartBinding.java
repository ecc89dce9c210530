/*
 * Wraps the fragment_cart layout so callers reach its root LinearLayout and the tv_empty_state
 * text view through fields instead of repeated lookups. Both inflate overloads build the view tree
 * and hand it to bind, which finds the one child and either builds the instance or throws an
 * exception naming the missing view.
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
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView tvEmptyState;

  private FragmentCartBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView tvEmptyState) {
    this.rootView = rootView;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, but passing parent still lets the inflater create
    // layout params for the root from that parent. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvEmptyState";
      RegularTextView tvEmptyState = rootView.findViewById(R.id.tv_empty_state);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new FragmentCartBinding((LinearLayout) rootView, tvEmptyState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
