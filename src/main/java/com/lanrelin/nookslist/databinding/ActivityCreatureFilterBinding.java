/*
 * Binds the activity_creature_filter layout, whose root is a RelativeLayout, to typed fields. The
 * fields cover the included action bar, an AdView, a banner container, an apply button, a
 * load-my-time button, date and time edit fields, a type container, and three radio groups with
 * their buttons. inflate creates the tree and passes its root to bind. bind checks each child in
 * field-name order and only builds the object when all are present. The groups and their
 * individual RegularRadioButtons are both exposed, so a checked choice can be read from a group's
 * checked ID or from each button.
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
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText;
import com.lanrelin.nookslist.presentation.resource.ui.RegularRadioButton;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;
import com.google.android.gms.ads.AdView;

public final class ActivityCreatureFilterBinding implements ViewBinding {
  /**
   * Unlike the other screens this root is a RelativeLayout, which getRoot returns with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included title layout rather than a View, so its own views are reached
   * through it.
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
  public final RegularTextView btnLoadMyTime;

  @NonNull
  public final RegularEditText etDate;

  @NonNull
  public final RegularEditText etTime;

  @NonNull
  public final LinearLayout llTypeContainer;

  /**
   * The radio buttons are looked up by their own IDs anywhere under the root; bind does not check
   * that a button actually sits inside the RadioGroup its name suggests.
   */
  @NonNull
  public final RegularRadioButton rbCompleted0;

  @NonNull
  public final RegularRadioButton rbCompleted1;

  @NonNull
  public final RegularRadioButton rbCompleted2;

  @NonNull
  public final RegularRadioButton rbLocation;

  @NonNull
  public final RegularRadioButton rbLocation0;

  @NonNull
  public final RegularRadioButton rbLocation1;

  @NonNull
  public final RegularRadioButton rbTimeDeltaAll;

  @NonNull
  public final RegularRadioButton rbTimeDeltaManual;

  @NonNull
  public final RegularRadioButton rbTimeDeltaRealtime;

  /**
   * The three RadioGroups are fields separate from their buttons; a group's checked ID can be
   * compared against R.id constants such as R.id.rb_completed_0 to find the selected option.
   */
  @NonNull
  public final RadioGroup rgCompleted;

  @NonNull
  public final RadioGroup rgLocation;

  @NonNull
  public final RadioGroup rgTimeDelta;

  @NonNull
  public final RegularTextView tvLabelTimeDesc;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. Arguments
   * are positional and many share a type: nine RegularRadioButtons, three RadioGroups, two
   * RegularEditTexts, two LinearLayouts. Reordering them at the call in bind would still compile
   * but bind the wrong views, so keep this list and that call in step.
   */
  private ActivityCreatureFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull BoldTextView btnApply,
      @NonNull RegularTextView btnLoadMyTime, @NonNull RegularEditText etDate,
      @NonNull RegularEditText etTime, @NonNull LinearLayout llTypeContainer,
      @NonNull RegularRadioButton rbCompleted0, @NonNull RegularRadioButton rbCompleted1,
      @NonNull RegularRadioButton rbCompleted2, @NonNull RegularRadioButton rbLocation,
      @NonNull RegularRadioButton rbLocation0, @NonNull RegularRadioButton rbLocation1,
      @NonNull RegularRadioButton rbTimeDeltaAll, @NonNull RegularRadioButton rbTimeDeltaManual,
      @NonNull RegularRadioButton rbTimeDeltaRealtime, @NonNull RadioGroup rgCompleted,
      @NonNull RadioGroup rgLocation, @NonNull RadioGroup rgTimeDelta,
      @NonNull RegularTextView tvLabelTimeDesc) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.btnApply = btnApply;
    this.btnLoadMyTime = btnLoadMyTime;
    this.etDate = etDate;
    this.etTime = etTime;
    this.llTypeContainer = llTypeContainer;
    this.rbCompleted0 = rbCompleted0;
    this.rbCompleted1 = rbCompleted1;
    this.rbCompleted2 = rbCompleted2;
    this.rbLocation = rbLocation;
    this.rbLocation0 = rbLocation0;
    this.rbLocation1 = rbLocation1;
    this.rbTimeDeltaAll = rbTimeDeltaAll;
    this.rbTimeDeltaManual = rbTimeDeltaManual;
    this.rbTimeDeltaRealtime = rbTimeDeltaRealtime;
    this.rgCompleted = rgCompleted;
    this.rgLocation = rgLocation;
    this.rgTimeDelta = rgTimeDelta;
    this.tvLabelTimeDesc = tvLabelTimeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatureFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes cannot be turned into LayoutParams and are
    // dropped; this suits setContentView, where the window's container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens after inflation, so the
    // returned root is this layout's own RelativeLayout. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_creature_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatureFilterBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by field name.
    String missingId;
    // The lookups below follow the fields' alphabetical order, which is the order that decides
    // which name is reported when several views are missing.
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      // This nested binding is created before any later check runs; if a later view is absent, the
      // binding is discarded along with everything else already found.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      missingId = "adView";
      AdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "btnApply";
      BoldTextView btnApply = rootView.findViewById(R.id.btn_apply);
      if (btnApply == null) {
        break missingId;
      }

      missingId = "btnLoadMyTime";
      RegularTextView btnLoadMyTime = rootView.findViewById(R.id.btn_load_my_time);
      if (btnLoadMyTime == null) {
        break missingId;
      }

      missingId = "etDate";
      RegularEditText etDate = rootView.findViewById(R.id.et_date);
      if (etDate == null) {
        break missingId;
      }

      missingId = "etTime";
      RegularEditText etTime = rootView.findViewById(R.id.et_time);
      if (etTime == null) {
        break missingId;
      }

      missingId = "llTypeContainer";
      LinearLayout llTypeContainer = rootView.findViewById(R.id.ll_type_container);
      if (llTypeContainer == null) {
        break missingId;
      }

      missingId = "rbCompleted0";
      RegularRadioButton rbCompleted0 = rootView.findViewById(R.id.rb_completed_0);
      if (rbCompleted0 == null) {
        break missingId;
      }

      missingId = "rbCompleted1";
      RegularRadioButton rbCompleted1 = rootView.findViewById(R.id.rb_completed_1);
      if (rbCompleted1 == null) {
        break missingId;
      }

      missingId = "rbCompleted2";
      RegularRadioButton rbCompleted2 = rootView.findViewById(R.id.rb_completed_2);
      if (rbCompleted2 == null) {
        break missingId;
      }

      // rbLocation is looked up on its own before rbLocation0 and rbLocation1; if both
      // R.id.rb_location and R.id.rg_location are missing, only "rbLocation" is reported, since it
      // comes first.
      missingId = "rbLocation";
      RegularRadioButton rbLocation = rootView.findViewById(R.id.rb_location);
      if (rbLocation == null) {
        break missingId;
      }

      missingId = "rbLocation0";
      RegularRadioButton rbLocation0 = rootView.findViewById(R.id.rb_location_0);
      if (rbLocation0 == null) {
        break missingId;
      }

      missingId = "rbLocation1";
      RegularRadioButton rbLocation1 = rootView.findViewById(R.id.rb_location_1);
      if (rbLocation1 == null) {
        break missingId;
      }

      missingId = "rbTimeDeltaAll";
      RegularRadioButton rbTimeDeltaAll = rootView.findViewById(R.id.rb_time_delta_all);
      if (rbTimeDeltaAll == null) {
        break missingId;
      }

      missingId = "rbTimeDeltaManual";
      RegularRadioButton rbTimeDeltaManual = rootView.findViewById(R.id.rb_time_delta_manual);
      if (rbTimeDeltaManual == null) {
        break missingId;
      }

      missingId = "rbTimeDeltaRealtime";
      RegularRadioButton rbTimeDeltaRealtime = rootView.findViewById(R.id.rb_time_delta_realtime);
      if (rbTimeDeltaRealtime == null) {
        break missingId;
      }

      missingId = "rgCompleted";
      RadioGroup rgCompleted = rootView.findViewById(R.id.rg_completed);
      if (rgCompleted == null) {
        break missingId;
      }

      missingId = "rgLocation";
      RadioGroup rgLocation = rootView.findViewById(R.id.rg_location);
      if (rgLocation == null) {
        break missingId;
      }

      // rgTimeDelta and its three buttons are checked separately; a missing group is still
      // reported even after all three buttons were found above.
      missingId = "rgTimeDelta";
      RadioGroup rgTimeDelta = rootView.findViewById(R.id.rg_time_delta);
      if (rgTimeDelta == null) {
        break missingId;
      }

      // The final check: reaching the constructor needs this view and every one above it to be
      // present.
      missingId = "tvLabelTimeDesc";
      RegularTextView tvLabelTimeDesc = rootView.findViewById(R.id.tv_label_time_desc);
      if (tvLabelTimeDesc == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout at the top of the layout; a root of another type
      // throws ClassCastException here, after all lookups succeeded.
      return new ActivityCreatureFilterBinding((RelativeLayout) rootView, binding_actionBar, adView,
          bannerContainer, btnApply, btnLoadMyTime, etDate, etTime, llTypeContainer,
          rbCompleted0, rbCompleted1, rbCompleted2, rbLocation, rbLocation0, rbLocation1,
          rbTimeDeltaAll, rbTimeDeltaManual, rbTimeDeltaRealtime, rgCompleted, rgLocation, rgTimeDelta,
          tvLabelTimeDesc);
    }
    // Reached only by a break, so the message names exactly one field: a layout missing
    // R.id.et_time but nothing earlier produces "Missing required view with ID: etTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
