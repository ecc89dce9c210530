/*
 * Binds the fragment_dream_island layout: a ConstraintLayout root with an included action bar, a
 * top button, a loading container, and a RecyclerView under a SwipeRefreshLayout. The inflate
 * overloads create the tree and pass it to bind, which looks up each child in declaration order
 * and builds the binding only when every one is found.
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

public final class FragmentDreamIslandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActionBarBinding actionBar;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which calls it only after all five lookups have
   * returned non-null views.
   */
  private FragmentDreamIslandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActionBarBinding actionBar, @NonNull ImageView btnTop,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnTop = btnTop;
    this.llLoading = llLoading;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDreamIslandBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with a null parent and attachToParent false, so the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDreamIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root take layout params from that container;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_dream_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDreamIslandBinding bind(@NonNull View rootView) {
    String missingId;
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

      // If rv_list is missing while action_bar, btn_top and ll_loading exist, missingId is still
      // "rvList" at the break and the exception message ends in rvList; swipe_refresh_layout is
      // then never looked up.
      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDreamIslandBinding((ConstraintLayout) rootView, binding_actionBar, btnTop,
          llLoading, rvList, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
