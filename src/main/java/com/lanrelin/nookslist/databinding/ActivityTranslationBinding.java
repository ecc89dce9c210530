/*
 * Binds the activity_translation layout, whose ConstraintLayout root holds an included title bar.
 * bind finds the include's root by id and wraps it in its own IncludeActionBarTitleBinding, so the
 * bar's children are reached through that nested object rather than through fields here.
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

public final class ActivityTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included action bar; its child views are reached as actionBar fields,
   * not from this class.
   */
  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  private ActivityTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    // With a single required view, one direct check replaces the labeled block used when there are
    // several lookups.
    View actionBar = rootView.findViewById(R.id.action_bar);
    if (actionBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("actionBar"));
    }
    // The nested bind takes the view found by id action_bar as its own root; nothing here catches
    // what it throws, so its errors reach the caller unchanged.
    IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

    return new ActivityTranslationBinding((ConstraintLayout) rootView, binding_actionBar);
  }
}
