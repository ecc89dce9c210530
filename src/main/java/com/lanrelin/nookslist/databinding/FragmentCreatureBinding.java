/*
 * Gives a fragment typed access to the fragment_creature layout: a ConstraintLayout root holding a
 * RecyclerView, its SwipeRefreshLayout, a loading container, a top button and an included action
 * bar. Callers either inflate through one of the two inflate methods or pass an existing tree to
 * bind. Both paths end in bind, which resolves the five children in order and throws if any is
 * absent.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;

public final class FragmentCreatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included action bar, wrapped from the view found under action_bar rather than
   * kept as the raw view.
   */
  @NonNull
  public final IncludeActionBarBinding actionBar;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvCreature;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCreatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActionBarBinding actionBar, @NonNull ImageView btnTop,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvCreature,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnTop = btnTop;
    this.llLoading = llLoading;
    this.rvCreature = rvCreature;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentCreatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creature, parent, false);
    // The inflater is never told to attach, so this call is the only way the root gets attached.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatureBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block turns every failed findViewById into a break to the throw below. Because
    // missingId is reassigned before each lookup, it names the first absent view in the order
    // action_bar, btn_top, ll_loading, rv_creature, swipe_refresh_layout.
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      IncludeActionBarBinding binding_actionBar = IncludeActionBarBinding.bind(actionBar);

      missingId = "btnTop";
      ImageView btnTop = rootView.findViewById(R.id.btn_top);
      if (btnTop == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout llLoading = rootView.findViewById(R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      missingId = "rvCreature";
      RecyclerView rvCreature = rootView.findViewById(R.id.rv_creature);
      if (rvCreature == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCreatureBinding((ConstraintLayout) rootView, binding_actionBar, btnTop,
          llLoading, rvCreature, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
