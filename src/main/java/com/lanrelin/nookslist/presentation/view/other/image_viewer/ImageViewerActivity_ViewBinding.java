/*
 * Binds ImageViewerActivity's pager and count text into its fields and sends clicks on the back
 * button to its onClick through a debouncing listener. unbind reverses both: it nulls the two
 * fields, then removes the listener, and throws if called a second time.
 */
package com.lanrelin.nookslist.presentation.view.other.image_viewer;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View viewBtnBack;

  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the found view has a different type than
    // requested.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The only click view is kept in viewBtnBack so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    ImageViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tvCount = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
