/*
 * Shows a loan's repayment schedule, one recycled row per instalment: the period as number over
 * total, the due time, the amount still owed and a paid or unpaid label. A Holder tagged on first
 * inflation caches the four text views. The list size is used as the total number of periods.
 */
package com.bribebex.turnright.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.LoanRepaymentPlan1;

import java.util.ArrayList;
import java.util.List;

public class Jiekuan_huankuan_adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LoanRepaymentPlan1> list = new ArrayList<>();

    public Jiekuan_huankuan_adapter(List<LoanRepaymentPlan1> list, Context context) {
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated and looked up only when no recycled row is supplied. Otherwise the
        // Holder is taken from the row's tag.
        Holder hd;
        if (convertView == null) {
            hd = new Holder();
            convertView = inflater.inflate(R.layout.jiekuan_huankuan_item, null);
            hd.tvtype = (TextView) convertView.findViewById(R.id.tvtype1);
            hd.tvtime = (TextView) convertView.findViewById(R.id.tvtime1);
            hd.tvje = (TextView) convertView.findViewById(R.id.tvje1);
            hd.tvgetpay = (TextView) convertView.findViewById(R.id.tvgetpay1);
            convertView.setTag(hd);
        } else {
            hd = (Holder) convertView.getTag();
        }
        // For an entry with bill number 3 in a 12-entry list, this reads 3/12 followed by the
        // period unit.
        hd.tvtype.setText("" + list.get(position).getBillNper() + "/" + list.size() + "期");
        hd.tvtime.setText(list.get(position).getSdrecvMaxTime() + "");
        hd.tvje.setText(list.get(position).getStayStillMoney() + "");
        // 0 未还 1 已还
        if (list.get(position).getReceivables() == 0) {
            hd.tvgetpay.setText("未还");
            hd.tvtime.setTextColor(context.getResources().getColor(R.color.black6e));
        } else if (list.get(position).getReceivables() == 1) {
            hd.tvgetpay.setText("已还");
            hd.tvgetpay.setTextColor(context.getResources().getColor(R.color.black6e));
            hd.tvtype.setTextColor(context.getResources().getColor(R.color.black6e));
            hd.tvtime.setTextColor(context.getResources().getColor(R.color.black6e));
            hd.tvje.setTextColor(context.getResources().getColor(R.color.black6e));
        }
        return convertView;
    }

    private class Holder {
        private TextView tvtype, tvtime, tvje, tvgetpay;
    }
}
