/*
 * Feeds a RecyclerView with overdue bills of type OverClass and lets the user pick one of them for
 * repayment. Each row shows the amount, title, current and total periods, an overdue-days label,
 * and a choose icon whose image follows the item's isclick flag. Tapping the icon makes that item
 * the only selected one, redraws all rows, and reports the bill's periods, amount, loan id and
 * bill id through the listener registered with OnItemChooseClick. Tapping the row opens
 * RePayMentActivity for its loan.
 */
package com.bribebex.turnright.person.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.person.JavaBean.OverClass;
import com.bribebex.turnright.person.RePayMentActivity;
import com.bribebex.turnright.util.Loger;

import java.util.ArrayList;

/**
 * 类描述：已逾期适配器
 */
public class OverAdapter extends RecyclerView.Adapter<OverAdapter.ItemViewHolder> {

    private ArrayList<OverClass> overClasses = new ArrayList<>();
    private Context context;


    public OverAdapter(Context context) {
        this.context = context;

    }

    /**
     * Appends to the rows already held; call clearAll first to replace them.
     */
    public void addAll(ArrayList<OverClass> overClasses) {
        Loger.v("逾期待还的Json字符串6", "" + overClasses.size());
        this.overClasses.addAll(overClasses);
        notifyDataSetChanged();
    }

    public void clearAll() {
        overClasses.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sevenpay, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The icon image is worked out again on each bind from the stored flag, so the selection
        // survives view recycling.
        if (overClasses.get(position).isclick()) {
            holder.mchoose.setImageResource(R.drawable.textbackpic);
        } else {
            holder.mchoose.setImageResource(R.drawable.textbackcircle);
        }
        holder.mmoney.setText("¥" + overClasses.get(position).getStayStillMoney());
        holder.mtitle.setText(overClasses.get(position).getTitle());
        holder.mnowperios.setText(overClasses.get(position).getBillneper() + "");
        holder.mallperios.setText(overClasses.get(position).getDeadline() + "");
        holder.moverday.setText("逾期" + overClasses.get(position).getOverday() + "天");
        // Zero overdue days means the bill is due today, so the label reads "今日还款" in incolor;
        // otherwise 3 days, for example, reads "逾期3天".
        if (overClasses.get(position).getOverday() == 0) {
            holder.moverday.setText("今日还款");
            holder.moverday.setTextColor(context.getResources().getColor(R.color.incolor));
        } else {
            holder.moverday.setText("逾期" + overClasses.get(position).getOverday() + "天");
        }
        holder.mturnto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, RePayMentActivity.class).putExtra("loanId", "" + overClasses.get(position).getLoanid()));
            }
        });
        // Only one item can be selected: the loop sets the tapped item's flag and clears all
        // others, refresh redraws every row, and then the listener receives the periods as a
        // string. The listener is used without a null check, so OnItemChooseClick must run before
        // any icon is tapped.
        holder.mchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < overClasses.size(); i++) {
                    if (i == position) {
                        overClasses.get(position).setIsclick(true);
                    } else {
                        overClasses.get(i).setIsclick(false);
                    }
                }
                refresh();
                listener.chooserepaclick(overClasses.get(position).getBillneper() + "", overClasses.get(position).getStayStillMoney(), overClasses.get(position).getLoanid(), overClasses.get(position).getID());
            }
        });
    }

    /**
     * Redraws every row so the icons reflect the new selection flags.
     */
    public void refresh() {
        this.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return overClasses.size();
    }


    //回调接口
    private onclicksevenadapter listener;

    /**
     * Registers the single callback; a later call replaces the earlier listener.
     */
    public void OnItemChooseClick(onclicksevenadapter listener) {
        this.listener = listener;
    }


    public interface onclicksevenadapter {
        /**
         * Receives the chosen bill's period number as text, its outstanding amount as text, its
         * loan id and its bill id.
         */
        void chooserepaclick(String periods, String money, int loanid, int billid);

        void onturntodetailclick();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mturnto;
        private ImageView mchoose;
        private TextView mmoney;
        private TextView mtitle;
        private TextView moverday;
        private TextView mnowperios;
        private TextView mallperios;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mturnto = (RelativeLayout) itemView.findViewById(R.id.item_sevenpay_adpter_turnto);
            mchoose = (ImageView) itemView.findViewById(R.id.item_sevenpay_adpter_chooseicon);
            mmoney = (TextView) itemView.findViewById(R.id.item_sevenpay_adpter_money);
            mtitle = (TextView) itemView.findViewById(R.id.item_sevenpay_adpter_title);
            mnowperios = (TextView) itemView.findViewById(R.id.item_sevenpay_adpter_nowtime);
            mallperios = (TextView) itemView.findViewById(R.id.item_sevenpay_adpter_alltime);
            moverday = (TextView) itemView.findViewById(R.id.item_sevenpay_adpter_repaydays);
        }

    }
}
