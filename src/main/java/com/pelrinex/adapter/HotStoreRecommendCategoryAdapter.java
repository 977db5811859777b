/*
 * Shows category names as a single-select row of checkboxes. The selected state is stored on each
 * ListCategoryEntity in mDataSource, not on the views. A click checks the clicked category,
 * unchecks every other entry, refreshes the list, and then reports the chosen category to an
 * optional listener.
 */
package com.pelrinex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.bribebex.turnright.R;
import com.pelrinex.adapter.base.CommonAdapter;
import com.pelrinex.android.sdk.bean.response.entity.ListCategoryEntity;

import java.util.List;

/**
 * <pre>
 *     desc   : 推荐商家头部类型栏adapter
 * </pre>
 */

public class HotStoreRecommendCategoryAdapter extends CommonAdapter<ListCategoryEntity> {

    private OnItemClickChangeListener onItemClickChangeListener;

    public HotStoreRecommendCategoryAdapter(Context context, int layoutId, List<ListCategoryEntity> dataSource) {
        super(context, layoutId, dataSource);
    }

    @Override
    public void convert(final ViewHolder holder, final ListCategoryEntity data) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        // The checkbox is set from the entity each time because recycled holders may still show a
        // previous category's state.
        checkBox.setChecked(data.isChecked());
        checkBox.setText(data.getCategoryName());
        holder.setOnClickListener(R.id.checkBox, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
                // The layout position is used to keep the clicked entry from being cleared in the
                // loop below.
                int position = holder.getLayoutPosition();
                // There is no toggle-off: clicking the checked category again leaves it selected
                // and reports it again.
                if (!data.isChecked()) {
                    data.setChecked(true);
                }
                checkBox.setChecked(data.isChecked());
                for (int i = 0; i < mDataSource.size(); i++) {
                    if (i != position) {
                        mDataSource.get(i).setChecked(false);
                    }
                }
                // The full refresh redraws every checkbox after the other entities have been
                // cleared.
                notifyDataSetChanged();
                if (onItemClickChangeListener != null) {
                    if (data.isChecked()) {
                        onItemClickChangeListener.onSelectItem(data);
                    } else {
                        onItemClickChangeListener.onSelectItem(mDataSource.get(0));
                    }
                }
            }

        });
    }

    public interface OnItemClickChangeListener {
        void onSelectItem(ListCategoryEntity item);
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setOnItemClickChangeListener(OnItemClickChangeListener onItemClickChangeListener) {
        this.onItemClickChangeListener = onItemClickChangeListener;
    }
}
