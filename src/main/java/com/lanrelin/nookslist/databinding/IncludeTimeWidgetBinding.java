/*
 * Wraps the include_time_widget layout: a ConstraintLayout root with a nested ConstraintLayout and
 * five custom text views found by id. inflate inflates without attaching, adds the root to the
 * parent only when asked and delegates to bind. bind resolves the six ids in order and throws with
 * the name of the first one absent. Otherwise it casts the root and builds the holder through the
 * private constructor.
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
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class IncludeTimeWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this field and getRoot() are ConstraintLayouts; this one is found by the id
   * cl_time_widget, while getRoot() returns whatever view was passed to bind.
   */
  @NonNull
  public final ConstraintLayout clTimeWidget;

  @NonNull
  public final RoundBoldTextView tvAmpm;

  @NonNull
  public final RoundBoldTextView tvDate;

  @NonNull
  public final RoundRegularTextView tvLocation;

  @NonNull
  public final RoundBoldTextView tvTime;

  @NonNull
  public final RoundBoldTextView tvWeekday;

  private IncludeTimeWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeWidget, @NonNull RoundBoldTextView tvAmpm,
      @NonNull RoundBoldTextView tvDate, @NonNull RoundRegularTextView tvLocation,
      @NonNull RoundBoldTextView tvTime, @NonNull RoundBoldTextView tvWeekday) {
    this.rootView = rootView;
    this.clTimeWidget = clTimeWidget;
    this.tvAmpm = tvAmpm;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTimeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.include_time_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTimeWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // Example of the order rule: if tv_time and tv_weekday are both absent, tvAmpm through
      // tvLocation pass and the message names tvTime.
      id = R.id.cl_time_widget;
      missingName = "clTimeWidget";
      ConstraintLayout clTimeWidget = rootView.findViewById(id);
      if (clTimeWidget == null) {
        break missingId;
      }

      id = R.id.tv_ampm;
      missingName = "tvAmpm";
      RoundBoldTextView tvAmpm = rootView.findViewById(id);
      if (tvAmpm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingName = "tvDate";
      RoundBoldTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      missingName = "tvLocation";
      RoundRegularTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      RoundBoldTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      missingName = "tvWeekday";
      RoundBoldTextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
        break missingId;
      }

      // The cast runs only after all six lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException rather than the missing-view message.
      return new IncludeTimeWidgetBinding((ConstraintLayout) rootView, clTimeWidget, tvAmpm, tvDate,
          tvLocation, tvTime, tvWeekday);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
