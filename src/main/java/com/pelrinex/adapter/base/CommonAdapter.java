/*
 * Shows a list in RecyclerView rows that all use mLayoutId. onCreateViewHolder inflates a row and
 * attaches its tap and long-tap handlers once. onBindViewHolder hands each row and its item to the
 * subclass's convert. Clicks look up the item in mDataSource by the row's adapter position at the
 * moment of the tap, not at bind time.
 */
package com.pelrinex.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelrinex.adapter.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter showing each item of mDataSource in a row of one layout; subclasses fill
 * the row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDataSource;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> dataSource) {
        mContext = context;
        mLayoutId = layoutId;
        mDataSource = dataSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null convertView always makes a new row, inflated into parent without being attached.
        ViewHolder holder = ViewHolder.get(mContext, null, parent, mLayoutId, -1);
        // The handlers are set per holder rather than per bind; that is why they read the position
        // when tapped.
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Routes taps and long taps on the row to the OnItemClickListener, if one is set.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder holder, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row has left the adapter or its position is not yet known,
                // so the tap is dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDataSource.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Without a listener, or with no position, the long tap returns false and is not
                // consumed.
                return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick(parent, v, mDataSource.get(position), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDataSource.get(position));
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDataSource == null ? 0 : mDataSource.size();
    }
}
