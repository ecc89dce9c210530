/*
 * Holds typed references to the root and eight child views of the item_dream_island layout. The
 * inflate overloads create the tree, optionally add it to a parent by hand, and then pass it to
 * bind. bind resolves each child in order and either constructs the object or throws for the first
 * missing ID. Every field is final and is filled only through that path.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDreamIslandBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind cast and getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentCount;

  /**
   * The image under iv_image must be a RoundedImageView; a plain ImageView there would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivLikeCount;

  @NonNull
  public final BoldTextView tvCommentCount;

  @NonNull
  public final RegularTextView tvDate;

  @NonNull
  public final BoldTextView tvLikeCount;

  @NonNull
  public final BoldTextView tvNickname;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only stores the references; the null checks have already happened in bind.
   */
  private ItemDreamIslandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentCount, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivLikeCount, @NonNull BoldTextView tvCommentCount,
      @NonNull RegularTextView tvDate, @NonNull BoldTextView tvLikeCount,
      @NonNull BoldTextView tvNickname, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivCommentCount = ivCommentCount;
    this.ivImage = ivImage;
    this.ivLikeCount = ivLikeCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view whose root layout_ attributes are not applied, because there is no
   * parent to build params for.
   */
  @NonNull
  public static ItemDreamIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; when attachToParent is true the root is added with addView
   * afterwards, so bind still receives the item root, and parent must not be null.
   */
  @NonNull
  public static ItemDreamIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dream_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a view that already exists, provided its root is a ConstraintLayout and its subtree
   * holds all eight IDs.
   */
  @NonNull
  public static ItemDreamIslandBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // The lookups stop at the first null. For example, if tv_date is absent, the first four views
    // resolve, missingId is set to tvDate, and control jumps past the return to the throw.
    missing: {
      missingId = "ivCommentCount";
      ImageView ivCommentCount = rootView.findViewById(R.id.iv_comment_count);
      if (ivCommentCount == null) {
        break missing;
      }

      missingId = "ivImage";
      // The generic findViewById result takes the RoundedImageView type from this assignment.
      RoundedImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "ivLikeCount";
      ImageView ivLikeCount = rootView.findViewById(R.id.iv_like_count);
      if (ivLikeCount == null) {
        break missing;
      }

      missingId = "tvCommentCount";
      BoldTextView tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
      if (tvCommentCount == null) {
        break missing;
      }

      missingId = "tvDate";
      RegularTextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missing;
      }

      missingId = "tvLikeCount";
      BoldTextView tvLikeCount = rootView.findViewById(R.id.tv_like_count);
      if (tvLikeCount == null) {
        break missing;
      }

      missingId = "tvNickname";
      BoldTextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missing;
      }

      missingId = "tvTitle";
      BoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemDreamIslandBinding((ConstraintLayout) rootView, ivCommentCount, ivImage,
          ivLikeCount, tvCommentCount, tvDate, tvLikeCount, tvNickname, tvTitle);
    }
    // missingId is always the view name set just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
