/*
 * Looks up the line chart, loading layout, pager and ad view in a GraphActivity's view tree and
 * writes them into the activity's fields; unbind nulls the same four fields. The one-argument
 * constructor searches the window's decor view, so the content view must already be set, and
 * unbind works only once.
 */
package com.lanrelin.nookslist.presentation.view.completion_graph;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;

public final class GraphActivity_ViewBinding implements Unbinder {
  private GraphActivity target;

  public GraphActivity_ViewBinding(GraphActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GraphActivity_ViewBinding(GraphActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found there is not of the requested type.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    GraphActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.chart = null;
    target.llLoading = null;
    target.pager = null;
    target.adView = null;
  }
}
