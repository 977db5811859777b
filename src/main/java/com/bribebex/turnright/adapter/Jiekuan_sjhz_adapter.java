/*
 * Backs a list with plain strings, recycling rows of the liushuimingxi_item layout and caching
 * their four text views in a Holder on the row's tag.
 */
package com.bribebex.turnright.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;

import java.util.ArrayList;
import java.util.List;

public class Jiekuan_sjhz_adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list = new ArrayList<>();

    /**
     * The caller's list object is kept as is, so later changes to it show up in getCount and
     * getItem.
     */
    public Jiekuan_sjhz_adapter(List<String> list, Context context) {
        super();
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and Holder are made only when convertView is null. A recycled row hands back
        // its Holder through the tag.
        Holder hd;
        if (convertView == null) {
            hd = new Holder();
            convertView = inflater.inflate(R.layout.liushuimingxi_item, null);
            hd.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            hd.tvtime = (TextView) convertView.findViewById(R.id.tvtime);
            hd.tvje = (TextView) convertView.findViewById(R.id.tvje);
            hd.tvgetpay = (TextView) convertView.findViewById(R.id.tvgetpay);
            convertView.setTag(hd);
        } else {
            hd = (Holder) convertView.getTag();
        }
        return convertView;
    }

    private class Holder {
        private TextView tvtype, tvtime, tvje, tvgetpay;
    }
}
