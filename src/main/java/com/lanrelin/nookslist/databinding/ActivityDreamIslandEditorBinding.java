/*
 * Binds the activity_dream_island_editor layout, whose root is a LinearLayout, to thirteen typed,
 * final view references. Both inflate overloads pass the inflated root to bind. bind resolves each
 * ID in turn and either returns a fully populated instance or throws, naming the first view it
 * could not find. Callers keep the returned object and reach children through its fields instead
 * of repeating lookups.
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
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDreamIslandEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView btnDelete;

  @NonNull
  public final BoldTextView btnSubmit;

  @NonNull
  public final RegularEditText etCode0;

  @NonNull
  public final RegularEditText etCode1;

  @NonNull
  public final RegularEditText etCode2;

  @NonNull
  public final RegularEditText etDesc;

  @NonNull
  public final RegularEditText etTitle;

  @NonNull
  public final ImageView ivClearDesc;

  @NonNull
  public final ImageView ivClearImage;

  @NonNull
  public final ImageView ivClearTitle;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RegularTextView tvLabelTimeDesc;

  @NonNull
  public final RegularTextView tvWarning;

  /**
   * Assigns each argument without checks. The parameter order must match the call in bind, because
   * several parameters share a type and a swap would compile silently.
   */
  private ActivityDreamIslandEditorBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView btnDelete, @NonNull BoldTextView btnSubmit,
      @NonNull RegularEditText etCode0, @NonNull RegularEditText etCode1,
      @NonNull RegularEditText etCode2, @NonNull RegularEditText etDesc,
      @NonNull RegularEditText etTitle, @NonNull ImageView ivClearDesc,
      @NonNull ImageView ivClearImage, @NonNull ImageView ivClearTitle,
      @NonNull RoundedImageView ivImage, @NonNull RegularTextView tvLabelTimeDesc,
      @NonNull RegularTextView tvWarning) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.etCode0 = etCode0;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.ivClearDesc = ivClearDesc;
    this.ivClearImage = ivClearImage;
    this.ivClearTitle = ivClearTitle;
    this.ivImage = ivImage;
    this.tvLabelTimeDesc = tvLabelTimeDesc;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamIslandEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no layout parameters until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamIslandEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater. Passing false here and calling addView
    // below keeps the view handed to bind equal to the inflated root.
    View root = inflater.inflate(R.layout.activity_dream_island_editor, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamIslandEditorBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is missing, used in the exception message.
    String missingName;
    // A failed lookup breaks out of this block to the throw; falling through to the return means
    // all thirteen views were found.
    missingId: {
      id = R.id.btn_delete;
      BoldTextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        missingName = "btnDelete";
        break missingId;
      }

      id = R.id.btn_submit;
      BoldTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        missingName = "btnSubmit";
        break missingId;
      }

      // etCode0 to etCode2 share one type, so if their IDs were mixed up the binding would still
      // succeed without error.
      id = R.id.et_code0;
      RegularEditText etCode0 = rootView.findViewById(id);
      if (etCode0 == null) {
        missingName = "etCode0";
        break missingId;
      }

      id = R.id.et_code1;
      RegularEditText etCode1 = rootView.findViewById(id);
      if (etCode1 == null) {
        missingName = "etCode1";
        break missingId;
      }

      id = R.id.et_code2;
      RegularEditText etCode2 = rootView.findViewById(id);
      if (etCode2 == null) {
        missingName = "etCode2";
        break missingId;
      }

      id = R.id.et_desc;
      RegularEditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        missingName = "etDesc";
        break missingId;
      }

      id = R.id.et_title;
      RegularEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        missingName = "etTitle";
        break missingId;
      }

      id = R.id.iv_clear_desc;
      ImageView ivClearDesc = rootView.findViewById(id);
      if (ivClearDesc == null) {
        missingName = "ivClearDesc";
        break missingId;
      }

      id = R.id.iv_clear_image;
      ImageView ivClearImage = rootView.findViewById(id);
      if (ivClearImage == null) {
        missingName = "ivClearImage";
        break missingId;
      }

      id = R.id.iv_clear_title;
      ImageView ivClearTitle = rootView.findViewById(id);
      if (ivClearTitle == null) {
        missingName = "ivClearTitle";
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingName = "ivImage";
        break missingId;
      }

      id = R.id.tv_label_time_desc;
      RegularTextView tvLabelTimeDesc = rootView.findViewById(id);
      if (tvLabelTimeDesc == null) {
        missingName = "tvLabelTimeDesc";
        break missingId;
      }

      id = R.id.tv_warning;
      RegularTextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        missingName = "tvWarning";
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActivityDreamIslandEditorBinding((LinearLayout) rootView, btnDelete, btnSubmit,
          etCode0, etCode1, etCode2, etDesc, etTitle, ivClearDesc, ivClearImage, ivClearTitle,
          ivImage, tvLabelTimeDesc, tvWarning);
    }
    // For example, without R.id.iv_clear_image the message reads "Missing required view with ID:
    // ivClearImage", using the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
