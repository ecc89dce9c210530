/*
 * Fills a GraphFragment's title, description, completion label, percentile, completion description
 * and count text views and its bar chart from a given root view, and unbinds by nulling the same
 * seven fields. There is no window-based constructor, so the caller passes the fragment's inflated
 * view as source.
 */
package com.lanrelin.nookslist.presentation.view.completion_graph;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;
import com.github.mikephil.charting.charts.BarChart;

public final class GraphFragment_ViewBinding implements Unbinder {
  private GraphFragment target;

  /**
   * Each lookup throws if the id is missing under source or names a view of another type, and
   * fields assigned before the failing lookup stay set.
   */
  public GraphFragment_ViewBinding(GraphFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLabelCompletion = Utils.findRequiredViewAsType(source, R.id.tv_label_completion, "field 'tvLabelCompletion'", TextView.class);
    target.tvPercentile = Utils.findRequiredViewAsType(source, R.id.tv_percentile, "field 'tvPercentile'", TextView.class);
    target.tvCompletionDesc = Utils.findRequiredViewAsType(source, R.id.tv_completion_desc, "field 'tvCompletionDesc'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    GraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws instead of re-nulling the fields.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLabelCompletion = null;
    target.tvPercentile = null;
    target.tvCompletionDesc = null;
    target.tvCount = null;
    target.chart = null;
  }
}
