/*
 * Wraps R.layout.view_auto_complete, whose root must be a RoundRegularTextView, and exposes that
 * root through getRoot alongside the text1 field resolved in bind.
 */
package com.lanrelin.nookslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrelin.nookslist.R;
import com.lanrelin.nookslist.presentation.resource.ui.RoundRegularTextView;

public final class ViewAutoCompleteBinding implements ViewBinding {
    @NonNull
    private final RoundRegularTextView rootView;

    @NonNull
    public final RoundRegularTextView text1;

    private ViewAutoCompleteBinding(@NonNull RoundRegularTextView rootView,
            @NonNull RoundRegularTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public RoundRegularTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_auto_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAutoCompleteBinding bind(@NonNull View rootView) {
        // text1 is found by the platform id android.R.id.text1, not an app id; findViewById also
        // checks the view it is called on, so the root itself satisfies this lookup when it
        // carries that id.
        RoundRegularTextView text1 = rootView.findViewById(android.R.id.text1);
        if (text1 == null) {
            // With a single required view no labeled block is needed, and the field name is
            // written straight into the message.
            throw new NullPointerException("Missing required view with ID: ".concat("text1"));
        }

        // The cast throws ClassCastException unless the inflated root is a RoundRegularTextView.
        return new ViewAutoCompleteBinding((RoundRegularTextView) rootView, text1);
    }
}
