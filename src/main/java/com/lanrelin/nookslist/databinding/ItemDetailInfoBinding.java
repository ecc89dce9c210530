/*
 * Binds the item_detail_info layout, a LinearLayout root with an image, a content text and a title
 * text, to typed fields. Inflating or binding an existing view both go through bind, which
 * requires all three children to be present.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemDetailInfoBinding implements ViewBinding {
  /**
   * Held as a LinearLayout; bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RegularTextView tvContent;

  @NonNull
  public final RoundRegularTextView tvTitle;

  private ItemDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RegularTextView tvContent, @NonNull RoundRegularTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent only shapes the layout params, and addView is called
   * by hand when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the three views up under rootView and returns a new binding each call.
   */
  @NonNull
  public static ItemDetailInfoBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // For example, if tv_content is missing, ivImage resolves, missingId becomes tvContent, and
    // the block is left before tvTitle is even looked up.
    missing: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "tvContent";
      RegularTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvTitle";
      RoundRegularTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDetailInfoBinding((LinearLayout) rootView, ivImage, tvContent, tvTitle);
    }
    // Reached only through a break, naming the first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
