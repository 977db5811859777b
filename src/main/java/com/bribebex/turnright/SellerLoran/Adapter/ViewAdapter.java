package com.bribebex.turnright.SellerLoran.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 把一组View作为ViewPager的页面
 */
public class ViewAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<View> views = new ArrayList<>();

    public ViewAdapter(Context context) {
        this.context = context;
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
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
