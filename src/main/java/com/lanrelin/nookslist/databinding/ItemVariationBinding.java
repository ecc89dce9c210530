/*
 * Collects seven views of R.layout.item_variation behind a ConstraintLayout root: cbCompleted,
 * ivImage, llColorContainer, llCompleted, rlImageContainer, tvNumber and tvVariation. bind
 * resolves them one by one in that fixed order and builds the holder only after the last one is
 * found; the first null lookup aborts with a NullPointerException naming that field. Callers reach
 * the root through getRoot and the children through public final fields that never change after
 * construction.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RegularTextView;

public final class ItemVariationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCompleted;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llColorContainer;

    @NonNull
    public final LinearLayout llCompleted;

    @NonNull
    public final RelativeLayout rlImageContainer;

    @NonNull
    public final BoldTextView tvNumber;

    @NonNull
    public final RegularTextView tvVariation;

    private ItemVariationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCompleted,
            @NonNull ImageView ivImage, @NonNull LinearLayout llColorContainer,
            @NonNull LinearLayout llCompleted, @NonNull RelativeLayout rlImageContainer,
            @NonNull BoldTextView tvNumber, @NonNull RegularTextView tvVariation) {
        this.rootView = rootView;
        this.cbCompleted = cbCompleted;
        this.ivImage = ivImage;
        this.llColorContainer = llColorContainer;
        this.llCompleted = llCompleted;
        this.rlImageContainer = rlImageContainer;
        this.tvNumber = tvNumber;
        this.tvVariation = tvVariation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless overload; it delegates with a null parent and false, so the view is neither
     * attached nor given parent-derived layout params.
     */
    @NonNull
    public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false lets the inflater derive the root's layout
        // params from parent while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.item_variation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVariationBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each step overwrites name before its findViewById, so after a break it names the view
        // that could not be found; views already found are simply discarded.
        missingId: {
            id = R.id.cb_completed;
            name = "cbCompleted";
            CheckBox cbCompleted = rootView.findViewById(id);
            if (cbCompleted == null) {
                break missingId;
            }

            id = R.id.iv_image;
            name = "ivImage";
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_color_container;
            name = "llColorContainer";
            LinearLayout llColorContainer = rootView.findViewById(id);
            if (llColorContainer == null) {
                break missingId;
            }

            id = R.id.ll_completed;
            name = "llCompleted";
            LinearLayout llCompleted = rootView.findViewById(id);
            if (llCompleted == null) {
                break missingId;
            }

            id = R.id.rl_image_container;
            name = "rlImageContainer";
            // findViewById returns its result as the declared variable type, so a view with this
            // id that is not a RelativeLayout fails with ClassCastException instead of reaching
            // the missing-view message.
            RelativeLayout rlImageContainer = rootView.findViewById(id);
            if (rlImageContainer == null) {
                break missingId;
            }

            id = R.id.tv_number;
            name = "tvNumber";
            BoldTextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_variation;
            name = "tvVariation";
            RegularTextView tvVariation = rootView.findViewById(id);
            if (tvVariation == null) {
                break missingId;
            }

            // Reaching this return means all seven lookups succeeded, so every @NonNull field is
            // populated; the root must also be a ConstraintLayout for the cast to pass.
            return new ItemVariationBinding((ConstraintLayout) rootView, cbCompleted, ivImage,
                    llColorContainer, llCompleted, rlImageContainer, tvNumber, tvVariation);
        }
        // Example: a layout without R.id.tv_variation passes the first six checks, leaves name as
        // "tvVariation", and throws "Missing required view with ID: tvVariation".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
