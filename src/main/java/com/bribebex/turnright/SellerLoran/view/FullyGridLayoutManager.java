package com.bribebex.turnright.SellerLoran.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures to the height of all its rows, for a RecyclerView inside a scroll view
 * (see FullyLinearLayoutManager).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure lets the grid wrap all its rows when the parent leaves the height open.
        setAutoMeasureEnabled(true);
    }
}
