/*
 * ListView adapter for the bill periods of a loan; each row shows the waiting amount, a pending or
 * repaid status, and a checkbox labelled with the period id. Checking a box adds that row's amount
 * to a running BigDecimal total and writes it to Zhangdanxiangqing.tvtotal, and unchecking
 * subtracts it. The checked state for each position is kept in the check map. A Handler message
 * updates the map and also calls notifyDataSetChanged, so the labels are redrawn from the map.
 */
package com.bribebex.turnright.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.been.OtherResgiter;
import com.bribebex.turnright.been.Wodejiekuan_zhangdan;
import com.bribebex.turnright.util.MyTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zhangdanxiangqing_adapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * A single holder field is shared by all rows and reassigned by every getView call.
     */
    private Holder holder;
    private List<OtherResgiter> list1 = new ArrayList<OtherResgiter>();
    List<Wodejiekuan_zhangdan> list = new ArrayList<Wodejiekuan_zhangdan>();
    /**
     * Checked flag for each position; only positions 0 to 29 are seeded. Any other position reads
     * null, which the Boolean.TRUE.equals checks treat as unchecked.
     */
    Map<Integer, Boolean> check = new HashMap<Integer, Boolean>();
    /**
     * Running total of the checked amounts, shared by every row's listener.
     */
    private BigDecimal init = BigDecimal.valueOf(0);

    public zhangdanxiangqing_adapter(List<Wodejiekuan_zhangdan> list,
                                     Context context)
    {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        for (int i = 0; i < 30; i++)
        {
            this.check.put(i, false);
        }
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.huishouzhong_xiangqing_item, null);
            holder.hk_qishu = (CheckBox) convertView.findViewById(R.id.hk_qishu);
            holder.hk_jine = (TextView) convertView.findViewById(R.id.hk_jine);
            holder.hk_result = (TextView) convertView.findViewById(R.id.hk_result);
            convertView.setTag(holder);
        } else
        {
            holder = (Holder) convertView.getTag();
        }


        // The amount goes through float, so it prints as Java's float text, and a whole amount of
        // 100 shows as 100.0.
        float jine = MyTool.stringToFloat(list.get(position).getWaitMoney()+ "");
        holder.hk_jine.setText("" + jine);
        // Receivables 0 shows the due date as pending and 1 shows the period as repaid; any other
        // value leaves the result text as it was.
        if (list.get(position).getReceivables() == 0)
        {
            // strip the end-of-day time from the due date
            String date=list.get(position).getsDRecvMaxTime();
            date=date.replace(" 23:59:59.0","");

            holder.hk_result.setText(date  + "待还");


            holder.hk_jine.setTextColor(context.getResources().getColor(R.color.black));
        } else if (list.get(position).getReceivables() == 1)
        {
            holder.hk_result.setText("已还");
            holder.hk_jine.setTextColor(context.getResources().getColor(R.color.textback));
        }
        // A checked row hides its period id and shows an empty label.
        if (Boolean.TRUE.equals(check.get(position)))
        {
            holder.hk_qishu.setText("");
        } else
        {
            holder.hk_qishu.setText("" + list.get(position).getId());
        }
        // The old listener is removed before the checked state is restored. Otherwise setChecked
        // on a recycled view would fire the previous row's listener and change the total.
        holder.hk_qishu.setOnCheckedChangeListener(null);
        holder.hk_qishu.setChecked(Boolean.TRUE.equals(check.get(position)));
        holder.hk_qishu.setOnCheckedChangeListener(new OnCheckedChange(
                position));
        return convertView;
    }

    class OnCheckedChange implements CompoundButton.OnCheckedChangeListener
    {
        /**
         * The amount is captured when the listener is created, so later changes to the bean do not
         * change what toggling adds or subtracts.
         */
        final float UnitPrice;
        private int position;
        String AllMoney;

        OnCheckedChange(int position)
        {
            AllMoney = list.get(position).getWaitMoney();
            UnitPrice = MyTool.stringToFloat(AllMoney);
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked)
        {
            int vid = buttonView.getId();
            if (isChecked)
            {
                // Checking rows of 100 and 50.5 moves the total from 0 to 150.5; unchecking the
                // 100 row then brings it to 50.5.
                init = init.add(BigDecimal.valueOf(UnitPrice));
                Zhangdanxiangqing.tvtotal.setText("已选" + MyTool.bigToStr(init) + "元");
            } else
            {
                init = init.subtract(BigDecimal.valueOf(UnitPrice));
                Zhangdanxiangqing.tvtotal.setText("已选" + MyTool.bigToStr(init) + "元");
            }
            // Every row's checkbox has the same resource id, so this matches for any row, even
            // though holder points at the last bound one.
            if (vid == holder.hk_qishu.getId())
            {
                Log.i("点击添加：", String.valueOf(position));
                if (isChecked)
                {
                    // arg1 of 0 marks checked and 1 marks unchecked, and arg2 carries the
                    // position. The map is updated later, when the handler processes the message,
                    // not inside this callback.
                    Message message = new Message();
                    message.arg1 = 0;
                    message.arg2 = position;
                    message.what = 0;
                    handler.sendMessage(message);
                } else
                {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = position;
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. notifyDataSetChanged runs for every message, which redraws the labels and
     * rebinds the listeners from the updated map.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 0)
            {
                if (msg.arg1 == 0)
                {
                    check.put(msg.arg2, true);
                } else
                {
                    check.put(msg.arg2, false);
                }
            }
            notifyDataSetChanged();
        }
    };

    public class Holder
    {
        private CheckBox hk_qishu;
        private TextView hk_jine, hk_result;
    }
}
