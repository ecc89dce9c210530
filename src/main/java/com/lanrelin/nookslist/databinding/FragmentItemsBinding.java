/*
 * Binds the fragment_items layout: a ConstraintLayout root with an included action bar, a top
 * button, a loading container, a RecyclerView for items and a SwipeRefreshLayout. Both inflate
 * paths funnel into bind, which resolves the five children one after another and throws, naming
 * the first one it cannot find, instead of returning a partly filled binding.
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

public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included action bar; it is created in bind from the view under action_bar
   * before the other children are looked up.
   */
  @NonNull
  public final IncludeActionBarBinding actionBar;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActionBarBinding actionBar, @NonNull ImageView btnTop,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvItem,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnTop = btnTop;
    this.llLoading = llLoading;
    this.rvItem = rvItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root gets its parent's layout params but is added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out of the labeled block with missingId still holding that field's
    // name. For example, a layout lacking btn_top yields "Missing required view with ID: btnTop",
    // and ll_loading, rv_item and swipe_refresh_layout are never searched.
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

      missingId = "rvItem";
      RecyclerView rvItem = rootView.findViewById(R.id.rv_item);
      if (rvItem == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentItemsBinding((ConstraintLayout) rootView, binding_actionBar, btnTop,
          llLoading, rvItem, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
