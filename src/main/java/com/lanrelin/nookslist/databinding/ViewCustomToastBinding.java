/*
 * Binds R.layout.view_custom_toast, exposing its LinearLayout root together with toastLayoutRoot
 * and tvMessage. inflate builds the tree and bind resolves R.id.toast_layout_root and then
 * R.id.tv_message, throwing a NullPointerException named after the first one missing, so a
 * returned binding always has both fields set.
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
import com.lanrelin.nookslist.presentation.resource.ui.BoldTextView;

public final class ViewCustomToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById also matches the view it is called on, so toastLayoutRoot is the same object as
     * rootView when the top-level view itself carries R.id.toast_layout_root.
     */
    @NonNull
    public final LinearLayout toastLayoutRoot;

    @NonNull
    public final BoldTextView tvMessage;

    private ViewCustomToastBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toastLayoutRoot, @NonNull BoldTextView tvMessage) {
        this.rootView = rootView;
        this.toastLayoutRoot = toastLayoutRoot;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the inflated root; with true
        // the inflater would return parent, and bind would search and cast the wrong tree.
        View root = inflater.inflate(R.layout.view_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomToastBinding bind(@NonNull View rootView) {
        int id;
        String name;
        missingId: {
            id = R.id.toast_layout_root;
            name = "toastLayoutRoot";
            LinearLayout toastLayoutRoot = rootView.findViewById(id);
            if (toastLayoutRoot == null) {
                break missingId;
            }

            id = R.id.tv_message;
            name = "tvMessage";
            BoldTextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // Both lookups have succeeded at this point; the root must also be a LinearLayout for
            // this cast to pass.
            return new ViewCustomToastBinding((LinearLayout) rootView, toastLayoutRoot, tvMessage);
        }
        // Example: if R.id.tv_message is absent, toastLayoutRoot is found first, name is
        // "tvMessage" when the block is left, and the message reads "Missing required view with
        // ID: tvMessage".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
