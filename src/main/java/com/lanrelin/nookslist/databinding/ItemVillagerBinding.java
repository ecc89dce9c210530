/*
 * Gives typed access to the twenty-two child views of R.layout.item_villager plus its
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and hands
 * the inflated root to bind. bind resolves every id in alphabetical field order, from bar to
 * tvWishCount, and fails fast with a NullPointerException naming the first field whose view is
 * missing. Only when all lookups succeed does bind call the private constructor, so a returned
 * binding never holds a null view.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemVillagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bar and bar1 are bound as plain View, so without a cast only base View operations such as
     * visibility, background or layout params are available on them.
     */
    @NonNull
    public final View bar;

    @NonNull
    public final View bar1;

    /**
     * ivGender, ivImage, ivMine and ivWish are each required, so the layout must declare all four
     * ids regardless of whether a caller later hides some of them.
     */
    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivWish;

    @NonNull
    public final LinearLayout llFavoriteColor;

    @NonNull
    public final RelativeLayout llImageContainer;

    @NonNull
    public final LinearLayout llLikeCount;

    /**
     * The text fields use three different classes, RoundBoldTextView, RoundRegularTextView and
     * BoldTextView; changing a view's class in the layout requires changing the matching field and
     * lookup type here too, or bind fails with ClassCastException.
     */
    @NonNull
    public final RoundBoldTextView tvCatchPhrase;

    @NonNull
    public final BoldTextView tvColor1;

    @NonNull
    public final BoldTextView tvColor2;

    @NonNull
    public final BoldTextView tvLabelPersonality;

    @NonNull
    public final BoldTextView tvLabelSpecies;

    @NonNull
    public final RoundRegularTextView tvLikeCount;

    @NonNull
    public final RoundRegularTextView tvMyVillager;

    @NonNull
    public final RoundRegularTextView tvName;

    @NonNull
    public final RoundBoldTextView tvNameKo;

    @NonNull
    public final BoldTextView tvPersonality;

    @NonNull
    public final BoldTextView tvRank;

    @NonNull
    public final BoldTextView tvSpecies;

    @NonNull
    public final RoundRegularTextView tvWishCount;

    /**
     * Being private, the constructor is reached only through bind, which passes the 23 views in
     * this exact positional order; several neighbours share a type, for example tvColor1 and
     * tvColor2, so a swapped argument would still compile and silently bind the wrong view.
     */
    private ItemVillagerBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
            @NonNull View bar1, @NonNull ImageView ivGender, @NonNull ImageView ivImage,
            @NonNull ImageView ivMine, @NonNull ImageView ivWish,
            @NonNull LinearLayout llFavoriteColor, @NonNull RelativeLayout llImageContainer,
            @NonNull LinearLayout llLikeCount, @NonNull RoundBoldTextView tvCatchPhrase,
            @NonNull BoldTextView tvColor1, @NonNull BoldTextView tvColor2,
            @NonNull BoldTextView tvLabelPersonality, @NonNull BoldTextView tvLabelSpecies,
            @NonNull RoundRegularTextView tvLikeCount, @NonNull RoundRegularTextView tvMyVillager,
            @NonNull RoundRegularTextView tvName, @NonNull RoundBoldTextView tvNameKo,
            @NonNull BoldTextView tvPersonality, @NonNull BoldTextView tvRank,
            @NonNull BoldTextView tvSpecies, @NonNull RoundRegularTextView tvWishCount) {
        this.rootView = rootView;
        this.bar = bar;
        this.bar1 = bar1;
        this.ivGender = ivGender;
        this.ivImage = ivImage;
        this.ivMine = ivMine;
        this.ivWish = ivWish;
        this.llFavoriteColor = llFavoriteColor;
        this.llImageContainer = llImageContainer;
        this.llLikeCount = llLikeCount;
        this.tvCatchPhrase = tvCatchPhrase;
        this.tvColor1 = tvColor1;
        this.tvColor2 = tvColor2;
        this.tvLabelPersonality = tvLabelPersonality;
        this.tvLabelSpecies = tvLabelSpecies;
        this.tvLikeCount = tvLikeCount;
        this.tvMyVillager = tvMyVillager;
        this.tvName = tvName;
        this.tvNameKo = tvNameKo;
        this.tvPersonality = tvPersonality;
        this.tvRank = tvRank;
        this.tvSpecies = tvSpecies;
        this.tvWishCount = tvWishCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params; if a caller later
     * adds it to a container without params, that container supplies its defaults.
     */
    @NonNull
    public static ItemVillagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVillagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the inflated root itself; with
        // true it would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_villager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVillagerBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Twenty-two lookups run in field order, and name is refreshed before each one so the
        // break carries the right label into the exception message.
        missingId: {
            id = R.id.bar;
            name = "bar";
            View bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.bar1;
            name = "bar1";
            View bar1 = rootView.findViewById(id);
            if (bar1 == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            name = "ivGender";
            ImageView ivGender = rootView.findViewById(id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_image;
            name = "ivImage";
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            name = "ivMine";
            ImageView ivMine = rootView.findViewById(id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.iv_wish;
            name = "ivWish";
            ImageView ivWish = rootView.findViewById(id);
            if (ivWish == null) {
                break missingId;
            }

            id = R.id.ll_favorite_color;
            name = "llFavoriteColor";
            LinearLayout llFavoriteColor = rootView.findViewById(id);
            if (llFavoriteColor == null) {
                break missingId;
            }

            // This lookup is assigned to RelativeLayout while llFavoriteColor and llLikeCount are
            // LinearLayouts; a view of another class at this id throws ClassCastException rather
            // than the missing-view error.
            id = R.id.ll_image_container;
            name = "llImageContainer";
            RelativeLayout llImageContainer = rootView.findViewById(id);
            if (llImageContainer == null) {
                break missingId;
            }

            id = R.id.ll_like_count;
            name = "llLikeCount";
            LinearLayout llLikeCount = rootView.findViewById(id);
            if (llLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_catch_phrase;
            name = "tvCatchPhrase";
            RoundBoldTextView tvCatchPhrase = rootView.findViewById(id);
            if (tvCatchPhrase == null) {
                break missingId;
            }

            id = R.id.tv_color1;
            name = "tvColor1";
            BoldTextView tvColor1 = rootView.findViewById(id);
            if (tvColor1 == null) {
                break missingId;
            }

            id = R.id.tv_color2;
            name = "tvColor2";
            BoldTextView tvColor2 = rootView.findViewById(id);
            if (tvColor2 == null) {
                break missingId;
            }

            id = R.id.tv_label_personality;
            name = "tvLabelPersonality";
            BoldTextView tvLabelPersonality = rootView.findViewById(id);
            if (tvLabelPersonality == null) {
                break missingId;
            }

            id = R.id.tv_label_species;
            name = "tvLabelSpecies";
            BoldTextView tvLabelSpecies = rootView.findViewById(id);
            if (tvLabelSpecies == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            name = "tvLikeCount";
            RoundRegularTextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_my_villager;
            name = "tvMyVillager";
            RoundRegularTextView tvMyVillager = rootView.findViewById(id);
            if (tvMyVillager == null) {
                break missingId;
            }

            id = R.id.tv_name;
            name = "tvName";
            RoundRegularTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // tv_name and tv_name_ko are separate ids; both must exist, and a missing tv_name_ko
            // stops the bind after tvName has already succeeded.
            id = R.id.tv_name_ko;
            name = "tvNameKo";
            RoundBoldTextView tvNameKo = rootView.findViewById(id);
            if (tvNameKo == null) {
                break missingId;
            }

            id = R.id.tv_personality;
            name = "tvPersonality";
            BoldTextView tvPersonality = rootView.findViewById(id);
            if (tvPersonality == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            name = "tvRank";
            BoldTextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_species;
            name = "tvSpecies";
            BoldTextView tvSpecies = rootView.findViewById(id);
            if (tvSpecies == null) {
                break missingId;
            }

            // tv_wish_count is the final check; only a layout that passes all twenty-two lookups
            // reaches the constructor call below.
            id = R.id.tv_wish_count;
            name = "tvWishCount";
            RoundRegularTextView tvWishCount = rootView.findViewById(id);
            if (tvWishCount == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose top-level view is another class
            // throws ClassCastException here even after every child was found.
            return new ItemVillagerBinding((ConstraintLayout) rootView, bar, bar1, ivGender, ivImage,
                    ivMine, ivWish, llFavoriteColor, llImageContainer, llLikeCount, tvCatchPhrase,
                    tvColor1, tvColor2, tvLabelPersonality, tvLabelSpecies, tvLikeCount,
                    tvMyVillager, tvName, tvNameKo, tvPersonality, tvRank, tvSpecies, tvWishCount);
        }
        // Example: a layout lacking R.id.iv_mine succeeds for bar, bar1, ivGender and ivImage,
        // then breaks with name "ivMine", giving "Missing required view with ID: ivMine".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
