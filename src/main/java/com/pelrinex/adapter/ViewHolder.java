package com.pelrinex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of CommonAdapter: keeps the row's layout id and caches its child views by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final int mLayoutId;

    private ViewHolder(View itemView, int layoutId) {
        super(itemView);
        mLayoutId = layoutId;
    }

    /**
     * A holder for convertView, or for a new row inflated from layoutId into parent when
     * convertView is null.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        View itemView = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        // A new holder with an empty cache, even when convertView is reused.
        return new ViewHolder(itemView, layoutId);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is searched again on every call, since a null entry reads as absent.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // A viewId that is not in the row makes this throw.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
