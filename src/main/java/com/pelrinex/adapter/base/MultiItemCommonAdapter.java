/*
 * Extends CommonAdapter so each item can use its own layout. The MultiItemTypeSupport maps a
 * position and its item to a view type, and then maps that view type to a layout id for each new
 * holder.
 */
package com.pelrinex.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import com.pelrinex.adapter.ViewHolder;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T>
{
	protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

	public MultiItemCommonAdapter(Context context, List<T> datas,
			MultiItemTypeSupport<T> multiItemTypeSupport)
	{
		super(context, -1, datas);
		mMultiItemTypeSupport = multiItemTypeSupport;
		if (mMultiItemTypeSupport == null)
			throw new IllegalArgumentException(
					"the mMultiItemTypeSupport can not be null.");
	}

	@Override
	public int getItemViewType(int position)
	{
		if (mMultiItemTypeSupport != null)
			return mMultiItemTypeSupport.getItemViewType(position, mDataSource.get(position));
		return super.getItemViewType(position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
        ViewHolder holder;
		if (mMultiItemTypeSupport == null)
            holder = super.onCreateViewHolder(parent, viewType);
        else {
            // The viewType passed in is the value getItemViewType returned, so both support
            // methods must agree on the same type values.
            int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
            holder = ViewHolder.get(mContext, null, parent, layoutId, -1);
            setListener(parent, holder, viewType);
        }
        return holder;
	}
}
