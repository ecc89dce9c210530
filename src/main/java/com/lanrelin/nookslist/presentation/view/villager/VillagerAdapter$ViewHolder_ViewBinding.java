/*
 * Finds each widget of one villager row inside the inflated item view and stores it in the
 * matching field of VillagerAdapter.ViewHolder, which the adapter later fills for each villager.
 * ButterKnife.bind in the holder's init reaches this constructor once per holder. unbind clears
 * the same fields and may run only once.
 */
package com.lanrelin.nookslist.presentation.view.villager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class VillagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null marks the binding as already cleared.
     */
    private VillagerAdapter.ViewHolder target;

    public VillagerAdapter$ViewHolder_ViewBinding(VillagerAdapter.ViewHolder target, View source) {
        this.target = target;
        // Every lookup is required. If item_villager lacks one of these ids, or the view is not
        // the ImageView or TextView asked for, construction throws IllegalStateException naming
        // the field, so the holder never ends up with only some of its views set.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNameKo = Utils.findRequiredViewAsType(source, R.id.tv_name_ko, "field 'tvNameKo'", TextView.class);
        target.tvMyVillager = Utils.findRequiredViewAsType(source, R.id.tv_my_villager, "field 'tvMyVillager'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvWishCount = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'tvWishCount'", TextView.class);
        target.tvSpecies = Utils.findRequiredViewAsType(source, R.id.tv_species, "field 'tvSpecies'", TextView.class);
        target.tvPersonality = Utils.findRequiredViewAsType(source, R.id.tv_personality, "field 'tvPersonality'", TextView.class);
        target.tvCatchPhrase = Utils.findRequiredViewAsType(source, R.id.tv_catch_phrase, "field 'tvCatchPhrase'", TextView.class);
        target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_wish, "field 'ivWish'", ImageView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        // bar is only used for visibility, so it is found as a plain View without a type check.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    }

    @Override
    public void unbind() {
        VillagerAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvNameKo = null;
        target.tvMyVillager = null;
        target.tvLikeCount = null;
        target.tvWishCount = null;
        target.tvSpecies = null;
        target.tvPersonality = null;
        target.tvCatchPhrase = null;
        target.ivWish = null;
        target.ivMine = null;
        target.ivGender = null;
        target.tvRank = null;
        target.bar = null;
    }
}
