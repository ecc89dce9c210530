/*
 * Binds tvDate, tvMessage and tvReport, all RoundBoldTextView instances, under the LinearLayout
 * root of R.layout.item_talk so callers can fill them without repeated lookups. inflate creates
 * the view tree and passes its root to bind, which resolves the three ids in that fixed order and
 * throws on the first one absent, so a holder is produced only when every field can be set.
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

public final class ItemTalkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundBoldTextView tvDate;

    @NonNull
    public final RoundBoldTextView tvMessage;

    @NonNull
    public final RoundBoldTextView tvReport;

    private ItemTalkBinding(@NonNull LinearLayout rootView, @NonNull RoundBoldTextView tvDate,
            @NonNull RoundBoldTextView tvMessage, @NonNull RoundBoldTextView tvReport) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent controls only the later addView call; inflation itself never attaches, so the
     * returned binding's root is the inflated view whether or not it was added to parent.
     */
    @NonNull
    public static ItemTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTalkBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Lookups run tvDate, tvMessage, tvReport; if R.id.tv_message is missing, tvDate has
        // already been found, name is "tvMessage", and control leaves the block for the throw,
        // discarding tvDate.
        missingId: {
            id = R.id.tv_date;
            name = "tvDate";
            RoundBoldTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_message;
            name = "tvMessage";
            RoundBoldTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_report;
            name = "tvReport";
            RoundBoldTextView tvReport = rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            // Constructing the holder only at this point guarantees every field is non-null,
            // matching the @NonNull annotations callers rely on.
            return new ItemTalkBinding((LinearLayout) rootView, tvDate, tvMessage, tvReport);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
