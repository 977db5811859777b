package com.bribebex.turnright.SellerLoran.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that measures to the height of all its rows, for a RecyclerView inside a
 * scroll view: with auto-measure, a height left open by the parent is filled by laying out
 * every row.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Set in the constructor, so it holds before the RecyclerView first measures with this
        // manager.
        setAutoMeasureEnabled(true);
    }
}
