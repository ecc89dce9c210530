/*
 * Binds the filter screen's layout to typed fields. inflate builds the activity_filter view tree
 * and hands its root to bind. bind finds 24 views by resource ID, stops at the first one that is
 * absent, and passes the rest to the private constructor. Callers either inflate a fresh tree or
 * call bind on one already inflated, then show getRoot. Besides the header, ad and container
 * views, the binding exposes four RadioGroup fields and fourteen RegularRadioButton fields, with
 * each button named by a group prefix and an index.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularRadioButton;
import com.google.android.gms.ads.AdView;

/**
 * Holds one final reference per view found. The constructor is private, so instances come only
 * from bind, directly or through inflate.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding over the included header view, not the raw view, so the header's child views
   * are reached through this field.
   */
  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final BoldTextView btnApply;

  @NonNull
  public final LinearLayout llSourceContainer;

  @NonNull
  public final LinearLayout llTypeContainer;

  @NonNull
  public final RegularRadioButton rbCatalog0;

  @NonNull
  public final RegularRadioButton rbCatalog1;

  @NonNull
  public final RegularRadioButton rbCatalog2;

  @NonNull
  public final RegularRadioButton rbCompleted0;

  @NonNull
  public final RegularRadioButton rbCompleted1;

  @NonNull
  public final RegularRadioButton rbCompleted2;

  @NonNull
  public final RegularRadioButton rbCompleted3;

  @NonNull
  public final RegularRadioButton rbCompleted4;

  @NonNull
  public final RegularRadioButton rbDiy0;

  @NonNull
  public final RegularRadioButton rbDiy1;

  @NonNull
  public final RegularRadioButton rbDiy2;

  @NonNull
  public final RegularRadioButton rbReform0;

  @NonNull
  public final RegularRadioButton rbReform1;

  @NonNull
  public final RegularRadioButton rbReform2;

  /**
   * The groups are exposed beside the individual buttons, so a caller can read a group's checked
   * ID or set a single button directly.
   */
  @NonNull
  public final RadioGroup rgCatalog;

  @NonNull
  public final RadioGroup rgCompleted;

  @NonNull
  public final RadioGroup rgDiy;

  @NonNull
  public final RadioGroup rgReform;

  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull IncludeActionBarTitleBinding actionBar,
      @NonNull AdView adView, @NonNull LinearLayout bannerContainer, @NonNull BoldTextView btnApply,
      @NonNull LinearLayout llSourceContainer, @NonNull LinearLayout llTypeContainer,
      @NonNull RegularRadioButton rbCatalog0, @NonNull RegularRadioButton rbCatalog1,
      @NonNull RegularRadioButton rbCatalog2, @NonNull RegularRadioButton rbCompleted0,
      @NonNull RegularRadioButton rbCompleted1, @NonNull RegularRadioButton rbCompleted2,
      @NonNull RegularRadioButton rbCompleted3, @NonNull RegularRadioButton rbCompleted4,
      @NonNull RegularRadioButton rbDiy0, @NonNull RegularRadioButton rbDiy1,
      @NonNull RegularRadioButton rbDiy2, @NonNull RegularRadioButton rbReform0,
      @NonNull RegularRadioButton rbReform1, @NonNull RegularRadioButton rbReform2,
      @NonNull RadioGroup rgCatalog, @NonNull RadioGroup rgCompleted, @NonNull RadioGroup rgDiy,
      @NonNull RadioGroup rgReform) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.btnApply = btnApply;
    this.llSourceContainer = llSourceContainer;
    this.llTypeContainer = llTypeContainer;
    this.rbCatalog0 = rbCatalog0;
    this.rbCatalog1 = rbCatalog1;
    this.rbCatalog2 = rbCatalog2;
    this.rbCompleted0 = rbCompleted0;
    this.rbCompleted1 = rbCompleted1;
    this.rbCompleted2 = rbCompleted2;
    this.rbCompleted3 = rbCompleted3;
    this.rbCompleted4 = rbCompleted4;
    this.rbDiy0 = rbDiy0;
    this.rbDiy1 = rbDiy1;
    this.rbDiy2 = rbDiy2;
    this.rbReform0 = rbReform0;
    this.rbReform1 = rbReform1;
    this.rbReform2 = rbReform2;
    this.rgCatalog = rgCatalog;
    this.rgCompleted = rgCompleted;
    this.rgDiy = rgDiy;
    this.rgReform = rgReform;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; bind has already cast the root, so this
   * cannot return a root of another type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so parent only supplies layout params.
    // With true, inflate would return the parent instead of the layout root, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, because a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs. findViewById searches the root and its
   * descendants, and each cast throws ClassCastException if an ID belongs to a view of a different
   * class.
   */
  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The first missing view aborts the lookup; its field name goes into the exception.
    String missingName;
    // Each lookup that succeeds falls through to the next one. A break skips the return at the end
    // of the block and lands on the throw, so the throw runs only when a view is absent.
    missingId: {
      // missingName is set before each lookup, so at a break it names the view just searched.
      // Example: if neither rb_diy1 nor rg_diy exists, rbDiy1 is searched first and the message
      // ends in "rbDiy1", which is the field name, not the rb_diy1 resource name.
      missingName = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      // Wraps the header view in its own binding before the remaining lookups run.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      missingName = "adView";
      AdView adView = (AdView) rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingName = "bannerContainer";
      LinearLayout bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingName = "btnApply";
      BoldTextView btnApply = (BoldTextView) rootView.findViewById(R.id.btn_apply);
      if (btnApply == null) {
        break missingId;
      }

      missingName = "llSourceContainer";
      LinearLayout llSourceContainer = (LinearLayout) rootView.findViewById(R.id.ll_source_container);
      if (llSourceContainer == null) {
        break missingId;
      }

      missingName = "llTypeContainer";
      LinearLayout llTypeContainer = (LinearLayout) rootView.findViewById(R.id.ll_type_container);
      if (llTypeContainer == null) {
        break missingId;
      }

      missingName = "rbCatalog0";
      RegularRadioButton rbCatalog0 = (RegularRadioButton) rootView.findViewById(R.id.rb_catalog0);
      if (rbCatalog0 == null) {
        break missingId;
      }

      missingName = "rbCatalog1";
      RegularRadioButton rbCatalog1 = (RegularRadioButton) rootView.findViewById(R.id.rb_catalog1);
      if (rbCatalog1 == null) {
        break missingId;
      }

      missingName = "rbCatalog2";
      RegularRadioButton rbCatalog2 = (RegularRadioButton) rootView.findViewById(R.id.rb_catalog2);
      if (rbCatalog2 == null) {
        break missingId;
      }

      missingName = "rbCompleted0";
      RegularRadioButton rbCompleted0 = (RegularRadioButton) rootView.findViewById(R.id.rb_completed0);
      if (rbCompleted0 == null) {
        break missingId;
      }

      missingName = "rbCompleted1";
      RegularRadioButton rbCompleted1 = (RegularRadioButton) rootView.findViewById(R.id.rb_completed1);
      if (rbCompleted1 == null) {
        break missingId;
      }

      missingName = "rbCompleted2";
      RegularRadioButton rbCompleted2 = (RegularRadioButton) rootView.findViewById(R.id.rb_completed2);
      if (rbCompleted2 == null) {
        break missingId;
      }

      missingName = "rbCompleted3";
      RegularRadioButton rbCompleted3 = (RegularRadioButton) rootView.findViewById(R.id.rb_completed3);
      if (rbCompleted3 == null) {
        break missingId;
      }

      missingName = "rbCompleted4";
      RegularRadioButton rbCompleted4 = (RegularRadioButton) rootView.findViewById(R.id.rb_completed4);
      if (rbCompleted4 == null) {
        break missingId;
      }

      missingName = "rbDiy0";
      RegularRadioButton rbDiy0 = (RegularRadioButton) rootView.findViewById(R.id.rb_diy0);
      if (rbDiy0 == null) {
        break missingId;
      }

      missingName = "rbDiy1";
      RegularRadioButton rbDiy1 = (RegularRadioButton) rootView.findViewById(R.id.rb_diy1);
      if (rbDiy1 == null) {
        break missingId;
      }

      missingName = "rbDiy2";
      RegularRadioButton rbDiy2 = (RegularRadioButton) rootView.findViewById(R.id.rb_diy2);
      if (rbDiy2 == null) {
        break missingId;
      }

      missingName = "rbReform0";
      RegularRadioButton rbReform0 = (RegularRadioButton) rootView.findViewById(R.id.rb_reform0);
      if (rbReform0 == null) {
        break missingId;
      }

      missingName = "rbReform1";
      RegularRadioButton rbReform1 = (RegularRadioButton) rootView.findViewById(R.id.rb_reform1);
      if (rbReform1 == null) {
        break missingId;
      }

      missingName = "rbReform2";
      RegularRadioButton rbReform2 = (RegularRadioButton) rootView.findViewById(R.id.rb_reform2);
      if (rbReform2 == null) {
        break missingId;
      }

      missingName = "rgCatalog";
      RadioGroup rgCatalog = (RadioGroup) rootView.findViewById(R.id.rg_catalog);
      if (rgCatalog == null) {
        break missingId;
      }

      missingName = "rgCompleted";
      RadioGroup rgCompleted = (RadioGroup) rootView.findViewById(R.id.rg_completed);
      if (rgCompleted == null) {
        break missingId;
      }

      missingName = "rgDiy";
      RadioGroup rgDiy = (RadioGroup) rootView.findViewById(R.id.rg_diy);
      if (rgDiy == null) {
        break missingId;
      }

      missingName = "rgReform";
      RadioGroup rgReform = (RadioGroup) rootView.findViewById(R.id.rg_reform);
      if (rgReform == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityFilterBinding((RelativeLayout) rootView, binding_actionBar, adView,
          bannerContainer, btnApply, llSourceContainer, llTypeContainer, rbCatalog0, rbCatalog1,
          rbCatalog2, rbCompleted0, rbCompleted1, rbCompleted2, rbCompleted3, rbCompleted4,
          rbDiy0, rbDiy1, rbDiy2, rbReform0, rbReform1, rbReform2, rgCatalog, rgCompleted, rgDiy,
          rgReform);
    }
    // Reached only through a break, with missingName still holding the last name recorded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
