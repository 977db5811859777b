/*
 * Callbacks for a list item's click and long click, given its view, data and position.
 */
package com.pelrinex.adapter.base;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T>
{
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
