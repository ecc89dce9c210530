/*
 * Binds the activity_feedback layout, a ConstraintLayout root holding one section found by
 * R.id.action_bar. That section is exposed as an IncludeActionBarTitleBinding rather than as a raw
 * view. Both inflate overloads end in bind, which throws NullPointerException if the section is
 * absent.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is no missingName variable; the message below always names
    // actionBar.
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The found view is passed to IncludeActionBarTitleBinding.bind, so its nested binding is
      // built only after this ID check has passed.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, binding_actionBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat("actionBar"));
  }
}
