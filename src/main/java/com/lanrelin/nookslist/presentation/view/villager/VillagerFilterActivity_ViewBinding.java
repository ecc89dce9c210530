/*
 * Binds VillagerFilterActivity's title text, gender radio group, species and personality
 * containers, and banner AdView. Taps on back and apply go to the activity's onClick. The
 * constructor assigns the five fields, then attaches the two listeners. unbind nulls the fields,
 * removes the listeners and throws if run twice.
 */
package com.lanrelin.nookslist.presentation.view.villager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class VillagerFilterActivity_ViewBinding implements Unbinder {
  private VillagerFilterActivity target;

  private View viewBtnBack;

  private View viewBtnApply;

  public VillagerFilterActivity_ViewBinding(VillagerFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillagerFilterActivity_ViewBinding(final VillagerFilterActivity target, View source) {
    this.target = target;

    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionbarTitle'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    // Only the two container layouts are bound here. Any rows placed inside them are not bound by
    // this class.
    target.llSpeciesContainer = Utils.findRequiredViewAsType(source, R.id.ll_species_container, "field 'llSpeciesContainer'", LinearLayout.class);
    target.llPersonalityContainer = Utils.findRequiredViewAsType(source, R.id.ll_personality_container, "field 'llPersonalityContainer'", LinearLayout.class);
    // The AdView is required, so a layout without ad_view fails at bind time.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Back and apply share onClick with no extra data. The handler can tell them apart only by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VillagerFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so activity code must not touch them past that
    // point.
    target.tvActionbarTitle = null;
    target.rgGender = null;
    target.llSpeciesContainer = null;
    target.llPersonalityContainer = null;
    target.adView = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
