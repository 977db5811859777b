/*
 * Pages a ViewPager over a list of views that starts empty and is changed in place. addAll appends
 * and clearAll empties it, and both then notify the pager.
 */
package com.bribebex.turnright.SellerLoran.Adapter;

import android.content.Context;
import android.view.View;

import com.bribebex.turnright.adapter.ViewPager_Adapter;

import java.util.ArrayList;

/**
 * 把一组View作为ViewPager的页面
 */
public class ViewAdapter extends ViewPager_Adapter {
    private Context context;
    private ArrayList<View> views;

    public ViewAdapter(Context context) {
        this(context, new ArrayList<View>());
    }

    private ViewAdapter(Context context, ArrayList<View> views) {
        // The same list goes to the superclass constructor and to this.views.
        super(views);
        this.context = context;
        this.views = views;
    }

    public void addAll(ArrayList<View> views) {
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    public void clearAll() {
        views.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone after notifyDataSetChanged, so it
        // rebuilds all pages and drops stale ones.
        return POSITION_NONE;
    }
}
