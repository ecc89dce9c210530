/*
 * Looks up each header widget inside an inflated header view and stores it in the matching field
 * of a VillagerAdapter.HeaderViewHolder, then lets the caller clear those fields again. The
 * holder's init calls ButterKnife.bind, which reaches this constructor. Both steps share the held
 * target, so unbind may run at most once after construction.
 */
package com.lanrelin.nookslist.presentation.view.villager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RegularAutoCompleteTextView;

public final class VillagerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private VillagerAdapter.HeaderViewHolder target;

    public VillagerAdapter$HeaderViewHolder_ViewBinding(VillagerAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        // Each lookup searches only within source, so ids such as iv_wish that also occur in the
        // item layout do not collide. A missing view, or one of the wrong class, throws
        // IllegalStateException with the quoted field name in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", RegularAutoCompleteTextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
        // Plain findRequiredView is used where the holder field is typed as View, so no cast check
        // is needed.
        target.llFilterMine = Utils.findRequiredView(source, R.id.ll_filter_mine, "field 'llFilterMine'");
        target.llFilterWish = Utils.findRequiredView(source, R.id.ll_filter_wish, "field 'llFilterWish'");
        target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_wish, "field 'ivWish'", ImageView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.llFilterFilter = Utils.findRequiredView(source, R.id.ll_filter_filter, "field 'llFilterFilter'");
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.llFilterOrder = Utils.findRequiredView(source, R.id.ll_filter_order, "field 'llFilterOrder'");
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.llFilterDirection = Utils.findRequiredView(source, R.id.ll_filter_direction, "field 'llFilterDirection'");
        target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
        target.ivClear = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
    }

    @Override
    public void unbind() {
        VillagerAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any further unbind call hits the exception above.
        this.target = null;

        target.etSearch = null;
        target.ivSearch = null;
        target.tvCountTotal = null;
        target.llFilterMine = null;
        target.llFilterWish = null;
        target.ivWish = null;
        target.ivMine = null;
        target.llFilterFilter = null;
        target.ivFilter = null;
        target.llFilterOrder = null;
        target.tvOrder = null;
        target.llFilterDirection = null;
        target.tvDirection = null;
        target.ivClear = null;
    }
}
