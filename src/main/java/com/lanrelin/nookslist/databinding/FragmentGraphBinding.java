/*
 * Binds the fragment_graph layout, a ConstraintLayout holding a charting library's BarChart and
 * six text views of the app's own text view types, so callers fill the chart and labels through
 * fields. Either inflate method builds the tree and passes it to bind. bind resolves the seven
 * children in declaration order and returns a binding only when all of them are present.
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
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view found under R.id.chart. findViewById returns it typed as BarChart, so a view of
   * another class under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final RegularTextView tvCompletionDesc;

  @NonNull
  public final BoldTextView tvCount;

  @NonNull
  public final RoundRegularTextView tvDesc;

  @NonNull
  public final RoundBoldTextView tvLabelCompletion;

  @NonNull
  public final RoundBoldTextView tvPercentile;

  @NonNull
  public final RoundBoldTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * all seven views.
   */
  private FragmentGraphBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull RegularTextView tvCompletionDesc, @NonNull BoldTextView tvCount,
      @NonNull RoundRegularTextView tvDesc, @NonNull RoundBoldTextView tvLabelCompletion,
      @NonNull RoundBoldTextView tvPercentile, @NonNull RoundBoldTextView tvTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvCompletionDesc = tvCompletionDesc;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvLabelCompletion = tvLabelCompletion;
    this.tvPercentile = tvPercentile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; attaching happens solely through
    // the explicit addView when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its field name before searching. If chart and tv_completion_desc exist
    // but tv_count does not, the break leaves missingId as "tvCount" and the throw reports
    // "Missing required view with ID: tvCount"; the later lookups are skipped.
    missingId: {
      missingId = "chart";
      BarChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        break missingId;
      }

      missingId = "tvCompletionDesc";
      RegularTextView tvCompletionDesc = rootView.findViewById(R.id.tv_completion_desc);
      if (tvCompletionDesc == null) {
        break missingId;
      }

      missingId = "tvCount";
      BoldTextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDesc";
      RoundRegularTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvLabelCompletion";
      RoundBoldTextView tvLabelCompletion = rootView.findViewById(R.id.tv_label_completion);
      if (tvLabelCompletion == null) {
        break missingId;
      }

      missingId = "tvPercentile";
      RoundBoldTextView tvPercentile = rootView.findViewById(R.id.tv_percentile);
      if (tvPercentile == null) {
        break missingId;
      }

      missingId = "tvTitle";
      RoundBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentGraphBinding((ConstraintLayout) rootView, chart, tvCompletionDesc, tvCount,
          tvDesc, tvLabelCompletion, tvPercentile, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
