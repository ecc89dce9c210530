/*
 * Binds the fragment_villager layout: a ConstraintLayout root with an included action bar, a top
 * button, a loading container, a villager RecyclerView and a SwipeRefreshLayout. The inflate
 * overloads create the tree and pass it to bind, which resolves the children in a fixed order and
 * throws, naming the first one missing, so a returned binding always has every field set.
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

public final class FragmentVillagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActionBarBinding actionBar;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvVillager;

  /**
   * Looked up last, but required like the others, so a layout without swipe_refresh_layout cannot
   * be bound at all.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentVillagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActionBarBinding actionBar, @NonNull ImageView btnTop,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvVillager,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnTop = btnTop;
    this.llLoading = llLoading;
    this.rvVillager = rvVillager;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVillagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVillagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout params, and
    // addView below runs only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_villager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVillagerBinding bind(@NonNull View rootView) {
    String missingId;
    // Any null lookup breaks to the throw with missingId naming that view. With action_bar,
    // btn_top and ll_loading present but rv_villager absent, the message ends in rvVillager, and
    // swipe_refresh_layout is not searched.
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

      missingId = "rvVillager";
      RecyclerView rvVillager = rootView.findViewById(R.id.rv_villager);
      if (rvVillager == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentVillagerBinding((ConstraintLayout) rootView, binding_actionBar, btnTop,
          llLoading, rvVillager, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
