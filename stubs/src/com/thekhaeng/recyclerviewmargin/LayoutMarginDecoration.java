// Stand-in for recycler-margin's LayoutMarginDecoration (com.github.thekhaeng:recycler-margin, not served
// here): an androidx RecyclerView.ItemDecoration that puts the same spacing between the cells of a row
// and between the rows of a list or grid of spanCount columns. Written from the app's calls
// (ItemDetailActivity, DreamIslandFragment, MyProfileActivity).
package com.thekhaeng.recyclerviewmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutMarginDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public LayoutMarginDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same width in total, so the columns stay equal.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
