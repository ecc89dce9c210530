/*
 * Binds the activity_villager_filter layout: a RelativeLayout root holding an included title bar,
 * an ad banner, an apply button, two LinearLayout containers and a RadioGroup with three gender
 * buttons. inflate builds the tree and passes its root to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one that is absent. The included bar is wrapped
 * in its own IncludeActionBarTitleBinding, so callers reach its children through actionBar rather
 * than directly.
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

public final class ActivityVillagerFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View: IncludeActionBarTitleBinding is built from the view
   * found at R.id.action_bar.
   */
  @NonNull
  public final IncludeActionBarTitleBinding actionBar;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BoldTextView btnApply;

  @NonNull
  public final LinearLayout llPersonalityContainer;

  @NonNull
  public final LinearLayout llSpeciesContainer;

  /**
   * bind finds rbGender0, rbGender1 and rbGender2 by their own ids across the whole tree and does
   * not check that they sit inside rgGender.
   */
  @NonNull
  public final RegularRadioButton rbGender0;

  @NonNull
  public final RegularRadioButton rbGender1;

  @NonNull
  public final RegularRadioButton rbGender2;

  @NonNull
  public final RadioGroup rgGender;

  private ActivityVillagerFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeActionBarTitleBinding actionBar, @NonNull AdView adView,
      @NonNull BoldTextView btnApply, @NonNull LinearLayout llPersonalityContainer,
      @NonNull LinearLayout llSpeciesContainer, @NonNull RegularRadioButton rbGender0,
      @NonNull RegularRadioButton rbGender1, @NonNull RegularRadioButton rbGender2,
      @NonNull RadioGroup rgGender) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adView = adView;
    this.btnApply = btnApply;
    this.llPersonalityContainer = llPersonalityContainer;
    this.llSpeciesContainer = llSpeciesContainer;
    this.rbGender0 = rbGender0;
    this.rbGender1 = rbGender1;
    this.rbGender2 = rbGender2;
    this.rgGender = rgGender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVillagerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVillagerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's RelativeLayout root, which
    // bind casts; with true, parent would be returned instead.
    View root = inflater.inflate(R.layout.activity_villager_filter, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVillagerFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String name;
    // name is set before each lookup, so the throw below the block reports the first missing view.
    missingId: {
      id = R.id.action_bar;
      name = "actionBar";
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from
      // IncludeActionBarTitleBinding.bind escapes before adView and the later ids are checked.
      IncludeActionBarTitleBinding binding_actionBar = IncludeActionBarTitleBinding.bind(actionBar);

      id = R.id.ad_view;
      name = "adView";
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      name = "btnApply";
      BoldTextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ll_personality_container;
      name = "llPersonalityContainer";
      LinearLayout llPersonalityContainer = rootView.findViewById(id);
      if (llPersonalityContainer == null) {
        break missingId;
      }

      id = R.id.ll_species_container;
      name = "llSpeciesContainer";
      LinearLayout llSpeciesContainer = rootView.findViewById(id);
      if (llSpeciesContainer == null) {
        break missingId;
      }

      id = R.id.rb_gender0;
      name = "rbGender0";
      RegularRadioButton rbGender0 = rootView.findViewById(id);
      if (rbGender0 == null) {
        break missingId;
      }

      id = R.id.rb_gender1;
      name = "rbGender1";
      RegularRadioButton rbGender1 = rootView.findViewById(id);
      if (rbGender1 == null) {
        break missingId;
      }

      id = R.id.rb_gender2;
      name = "rbGender2";
      RegularRadioButton rbGender2 = rootView.findViewById(id);
      if (rbGender2 == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      name = "rgGender";
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; the nested
      // binding, not the raw action_bar view, is what gets stored.
      return new ActivityVillagerFilterBinding((RelativeLayout) rootView, binding_actionBar, adView,
          btnApply, llPersonalityContainer, llSpeciesContainer, rbGender0, rbGender1, rbGender2,
          rgGender);
    }
    // For example, with btn_apply absent the message is "Missing required view with ID: btnApply".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
