/*
 * Hooks MainActivity's five tab buttons, for items, more, villager, creature and dream island, to
 * the activity's onClick through debouncing listeners, keeping each button in a field. unbind
 * clears the target, then detaches and drops every button in the same order they were bound.
 */
package com.lanrelin.nookslist.presentation.view.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnTabItems;

  private View btnTabMore;

  private View btnTabVillager;

  private View btnTabCreature;

  private View btnTabDreamIsland;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the tab ids must be present in the content view
    // set before this call.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order; if a later id is missing the constructor throws after the earlier
    // tabs already have listeners, and no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.btn_tab_items, "method 'onClick'");
    btnTabItems = view;
    // All five listeners are debouncing, so a tap landing before the previous click's frame has
    // finished is ignored, which keeps a quick tap on a second tab from firing in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_more, "method 'onClick'");
    btnTabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_villager, "method 'onClick'");
    btnTabVillager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_creature, "method 'onClick'");
    btnTabCreature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_dream_island, "method 'onClick'");
    btnTabDreamIsland = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind throws at the check above instead of calling
    // setOnClickListener on nulled fields.
    this.target = null;

    btnTabItems.setOnClickListener(null);
    btnTabItems = null;
    btnTabMore.setOnClickListener(null);
    btnTabMore = null;
    btnTabVillager.setOnClickListener(null);
    btnTabVillager = null;
    btnTabCreature.setOnClickListener(null);
    btnTabCreature = null;
    btnTabDreamIsland.setOnClickListener(null);
    btnTabDreamIsland = null;
  }
}
