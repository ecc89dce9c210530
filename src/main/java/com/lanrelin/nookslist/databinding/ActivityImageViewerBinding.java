/*
 * Binds the image viewer layout to four typed fields: two ImageView buttons, a ViewPager and a
 * count TextView. inflate creates the activity_image_viewer tree and hands its root to bind. bind
 * searches for btnBack, btnDownload, pager and tvCount in that order and builds the binding only
 * if all four are found. getRoot returns the root cast to RelativeLayout.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrelin.nookslist.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDownload;

  /**
   * Typed as the androidx ViewPager, so the view with this ID must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvCount;

  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDownload, @NonNull ViewPager pager, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.pager = pager;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params only. The view is added afterwards, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // The first missing view aborts the lookup; its field name goes into the exception.
    String missingName;
    // Example: if pager is absent, both button lookups pass, the pager check breaks out, the
    // message ends in "pager", and tvCount is never searched.
    missingId: {
      missingName = "btnBack";
      ImageView btnBack = (ImageView) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingName = "btnDownload";
      ImageView btnDownload = (ImageView) rootView.findViewById(R.id.btn_download);
      if (btnDownload == null) {
        break missingId;
      }

      missingName = "pager";
      ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingName = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException at this cast.
      return new ActivityImageViewerBinding((RelativeLayout) rootView, btnBack, btnDownload, pager,
          tvCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
