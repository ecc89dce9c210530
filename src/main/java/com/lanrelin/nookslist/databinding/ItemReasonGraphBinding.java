/*
 * Holds typed references to the LinearLayout root and five child views of
 * R.layout.item_reason_graph. Both inflate overloads end in bind, which resolves bar, tvCount,
 * tvIndex, tvPercentage and tvReason by id in that order and builds the holder only when all five
 * are found. A null lookup aborts with a NullPointerException naming the first missing field, so a
 * layout that drops one of these ids fails at bind time rather than when a caller first touches
 * the view.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RoundBoldTextView;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ItemReasonGraphBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bar;

    @NonNull
    public final RoundRegularTextView tvCount;

    @NonNull
    public final RoundBoldTextView tvIndex;

    @NonNull
    public final RoundRegularTextView tvPercentage;

    @NonNull
    public final RoundBoldTextView tvReason;

    private ItemReasonGraphBinding(@NonNull LinearLayout rootView, @NonNull View bar,
            @NonNull RoundRegularTextView tvCount, @NonNull RoundBoldTextView tvIndex,
            @NonNull RoundRegularTextView tvPercentage, @NonNull RoundBoldTextView tvReason) {
        this.rootView = rootView;
        this.bar = bar;
        this.tvCount = tvCount;
        this.tvIndex = tvIndex;
        this.tvPercentage = tvPercentage;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReasonGraphBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so the layout_
        // attributes on the XML root are not applied to the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReasonGraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attachment is
        // left to the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_reason_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReasonGraphBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // The labeled block sends every failed lookup to the single throw after it, and name is
        // set before each findViewById so it still holds the field being sought when the break
        // happens.
        missingId: {
            id = R.id.bar;
            name = "bar";
            View bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            name = "tvCount";
            RoundRegularTextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_index;
            name = "tvIndex";
            RoundBoldTextView tvIndex = rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            name = "tvPercentage";
            RoundRegularTextView tvPercentage = rootView.findViewById(id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            name = "tvReason";
            RoundBoldTextView tvReason = rootView.findViewById(id);
            if (tvReason == null) {
                break missingId;
            }

            return new ItemReasonGraphBinding((LinearLayout) rootView, bar, tvCount, tvIndex,
                    tvPercentage, tvReason);
        }
        // Example: if bar is found but R.id.tv_count is not, name is "tvCount" at the break, so
        // the message reads "Missing required view with ID: tvCount".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
