/*
 * Binds the activity_edit_my_profile layout, rooted at a LinearLayout, to fifteen typed
 * references: ten RegularEditText fields, two RegularTextView fields, a RadioGroup and two
 * RegularRadioButton views. The two inflate overloads inflate the layout and pass its root to
 * bind. bind checks each ID in a fixed order and throws on the first missing one, so every
 * returned instance has all fields set. The references are final and fixed at bind time.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularEditText;
import com.lanrelin.nookslist.presentation.resource.ui.RegularRadioButton;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

public final class ActivityEditMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RegularTextView, not a button class; any click handling must be attached by the
   * caller.
   */
  @NonNull
  public final RegularTextView btnLoadRealtime;

  @NonNull
  public final RegularEditText etDate;

  @NonNull
  public final RegularEditText etDesignCode0;

  @NonNull
  public final RegularEditText etDesignCode1;

  @NonNull
  public final RegularEditText etDesignCode2;

  @NonNull
  public final RegularEditText etFriendCode0;

  @NonNull
  public final RegularEditText etFriendCode1;

  @NonNull
  public final RegularEditText etFriendCode2;

  @NonNull
  public final RegularEditText etIsland;

  @NonNull
  public final RegularEditText etNickname;

  @NonNull
  public final RegularEditText etTime;

  /**
   * rbLocation0, rbLocation1 and rgLocation are resolved independently. bind does not check that
   * the buttons sit inside the group, and a RadioGroup manages single selection only for its own
   * child buttons.
   */
  @NonNull
  public final RegularRadioButton rbLocation0;

  @NonNull
  public final RegularRadioButton rbLocation1;

  @NonNull
  public final RadioGroup rgLocation;

  @NonNull
  public final RegularTextView tvLabelTimeDesc;

  /**
   * The ten RegularEditText parameters must stay in the order used by bind, since swapping any two
   * would still compile.
   */
  private ActivityEditMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView btnLoadRealtime, @NonNull RegularEditText etDate,
      @NonNull RegularEditText etDesignCode0, @NonNull RegularEditText etDesignCode1,
      @NonNull RegularEditText etDesignCode2, @NonNull RegularEditText etFriendCode0,
      @NonNull RegularEditText etFriendCode1, @NonNull RegularEditText etFriendCode2,
      @NonNull RegularEditText etIsland, @NonNull RegularEditText etNickname,
      @NonNull RegularEditText etTime, @NonNull RegularRadioButton rbLocation0,
      @NonNull RegularRadioButton rbLocation1, @NonNull RadioGroup rgLocation,
      @NonNull RegularTextView tvLabelTimeDesc) {
    this.rootView = rootView;
    this.btnLoadRealtime = btnLoadRealtime;
    this.etDate = etDate;
    this.etDesignCode0 = etDesignCode0;
    this.etDesignCode1 = etDesignCode1;
    this.etDesignCode2 = etDesignCode2;
    this.etFriendCode0 = etFriendCode0;
    this.etFriendCode1 = etFriendCode1;
    this.etFriendCode2 = etFriendCode2;
    this.etIsland = etIsland;
    this.etNickname = etNickname;
    this.etTime = etTime;
    this.rbLocation0 = rbLocation0;
    this.rbLocation1 = rbLocation1;
    this.rgLocation = rgLocation;
    this.tvLabelTimeDesc = tvLabelTimeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the view passed to bind is always the inflated
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_my_profile, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that is missing, used in the exception message.
    String missingName;
    // Each failed lookup jumps out of this labeled block to the throw; only a complete set of
    // fifteen views reaches the return.
    missingId: {
      // IDs are checked in this order, so when several are absent, for example et_date and
      // et_time, the error names etDate.
      id = R.id.btn_load_realtime;
      RegularTextView btnLoadRealtime = rootView.findViewById(id);
      if (btnLoadRealtime == null) {
        missingName = "btnLoadRealtime";
        break missingId;
      }

      id = R.id.et_date;
      RegularEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        missingName = "etDate";
        break missingId;
      }

      id = R.id.et_design_code0;
      RegularEditText etDesignCode0 = rootView.findViewById(id);
      if (etDesignCode0 == null) {
        missingName = "etDesignCode0";
        break missingId;
      }

      id = R.id.et_design_code1;
      RegularEditText etDesignCode1 = rootView.findViewById(id);
      if (etDesignCode1 == null) {
        missingName = "etDesignCode1";
        break missingId;
      }

      id = R.id.et_design_code2;
      RegularEditText etDesignCode2 = rootView.findViewById(id);
      if (etDesignCode2 == null) {
        missingName = "etDesignCode2";
        break missingId;
      }

      id = R.id.et_friend_code0;
      RegularEditText etFriendCode0 = rootView.findViewById(id);
      if (etFriendCode0 == null) {
        missingName = "etFriendCode0";
        break missingId;
      }

      id = R.id.et_friend_code1;
      RegularEditText etFriendCode1 = rootView.findViewById(id);
      if (etFriendCode1 == null) {
        missingName = "etFriendCode1";
        break missingId;
      }

      id = R.id.et_friend_code2;
      RegularEditText etFriendCode2 = rootView.findViewById(id);
      if (etFriendCode2 == null) {
        missingName = "etFriendCode2";
        break missingId;
      }

      id = R.id.et_island;
      RegularEditText etIsland = rootView.findViewById(id);
      if (etIsland == null) {
        missingName = "etIsland";
        break missingId;
      }

      id = R.id.et_nickname;
      RegularEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        missingName = "etNickname";
        break missingId;
      }

      id = R.id.et_time;
      RegularEditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        missingName = "etTime";
        break missingId;
      }

      id = R.id.rb_location0;
      RegularRadioButton rbLocation0 = rootView.findViewById(id);
      if (rbLocation0 == null) {
        missingName = "rbLocation0";
        break missingId;
      }

      id = R.id.rb_location1;
      RegularRadioButton rbLocation1 = rootView.findViewById(id);
      if (rbLocation1 == null) {
        missingName = "rbLocation1";
        break missingId;
      }

      id = R.id.rg_location;
      RadioGroup rgLocation = rootView.findViewById(id);
      if (rgLocation == null) {
        missingName = "rgLocation";
        break missingId;
      }

      // R.id.tv_label_time_desc is also looked up by the editor binding. The search covers only
      // this root's tree, so it finds this layout's view.
      id = R.id.tv_label_time_desc;
      RegularTextView tvLabelTimeDesc = rootView.findViewById(id);
      if (tvLabelTimeDesc == null) {
        missingName = "tvLabelTimeDesc";
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after all
      // lookups succeed.
      return new ActivityEditMyProfileBinding((LinearLayout) rootView, btnLoadRealtime, etDate,
          etDesignCode0, etDesignCode1, etDesignCode2, etFriendCode0, etFriendCode1, etFriendCode2,
          etIsland, etNickname, etTime, rbLocation0, rbLocation1, rgLocation, tvLabelTimeDesc);
    }
    // A missing R.id.rg_location yields "Missing required view with ID: rgLocation", naming the
    // field rather than the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
