/*
 * Butter Knife binding for the loading footer holder: the constructor finds the ll_loading view
 * inside the item view and stores it in the holder's llLoading field, and unbind clears that field
 * and the kept target.
 */
package com.lanrelin.nookslist.presentation.view.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrelin.nookslist.R;

public final class LoadingRecyclerViewAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    private LoadingRecyclerViewAdapter.LoadingViewHolder target;

    public LoadingRecyclerViewAdapter$LoadingViewHolder_ViewBinding(LoadingRecyclerViewAdapter.LoadingViewHolder target,
            View view) {
        this.target = target;
        target.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoadingRecyclerViewAdapter.LoadingViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llLoading = null;
    }
}
