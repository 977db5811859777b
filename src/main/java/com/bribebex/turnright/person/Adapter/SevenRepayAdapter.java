/*
 * Shows repayments due within seven days, one row per entry, each with a single-choice marker.
 * Tapping a row body opens RePayMentActivity with that entry's loan id. Tapping the marker makes
 * that entry the only selected one, rebinds the list, and reports its period, principal, loan id
 * and id to the listener set through OnItemChooseClick. Selection is kept in each data object's
 * isclick flag, so it survives scrolling and rebinding.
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
import com.bribebex.turnright.person.JavaBean.QiriClass;
import com.bribebex.turnright.person.RePayMentActivity;
import com.bribebex.turnright.util.Loger;

import java.util.ArrayList;

/**
 * 七日内实现回款适配器
 */

public class SevenRepayAdapter extends RecyclerView.Adapter<SevenRepayAdapter.ItemViewHolder> {
    private ArrayList<QiriClass> qiriClasses = new ArrayList<>();
    private Context context;

    public SevenRepayAdapter(Context context) {
        this.context = context;
    }

    public void addAll(ArrayList<QiriClass> qiriClasses) {
        // Appends without clearing; clearrAll must run first for a full reload.
        this.qiriClasses.addAll(qiriClasses);
        notifyDataSetChanged();
    }

    public void clearrAll() {
        this.qiriClasses.clear();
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
        // The marker image follows isclick and is set on every bind, so recycled holders show the
        // right state.
        if (qiriClasses.get(position).isclick()) {
            holder.mchoose.setImageResource(R.drawable.textbackpic);
        } else {
            holder.mchoose.setImageResource(R.drawable.textbackcircle);
        }


        // The principal is shown as given, prefixed with the yuan sign.
        holder.mmoney.setText("¥"+qiriClasses.get(position).getPrincipal());
        holder.mtitle.setText(qiriClasses.get(position).getTitle());
        holder.mnowperios.setText(qiriClasses.get(position).getThisPeriods());
        holder.mallperios.setText(qiriClasses.get(position).getAllPeriods());
        // getDays is placed between the remaining-days prefix and suffix, so a value of 3 reads as
        // 3 days left.
        holder.moverday.setText("剩余" + qiriClasses.get(position).getDays() + "天");
        holder.mturnto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至还款界面，然后通过loanid提交接口------------------------->
                Loger.v("逾期待还","" + qiriClasses.get(position).getLoanid());
                // The loan id is sent as a string extra under the key loanId.
                context.startActivity(new Intent(context, RePayMentActivity.class).putExtra("loanId","" + qiriClasses.get(position).getLoanid()));
            }
        });
        holder.mchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //单选当前项，回调接口返回所选数据
                for (int i = 0; i < qiriClasses.size(); i++) {
                    if (i == position) {//点击过
                        qiriClasses.get(position).setIsclick(true);
                    } else {
                        qiriClasses.get(i).setIsclick(false);
                    }
                }
                // A full rebind redraws the previously selected row's marker as well as the new
                // one, since either may be anywhere in the list.
                refresh();
                // Reports the choice after the flags are updated; the period and principal are
                // strings, while the loan id and id are ints.
                listener.chooserepaclick(qiriClasses.get(position).getThisPeriods(), qiriClasses.get(position).getPrincipal(),qiriClasses.get(position).getLoanid(),qiriClasses.get(position).getID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return qiriClasses.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mturnto;
        private ImageView mchoose;
        private TextView mmoney, mtitle, mnowperios, mallperios, moverday;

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

    //进行自定义接口
    private onclicksevenadapter listener;

    /**
     * The callbacks are, in order, a jump to the seven-day screen and the data of a chosen row.
     */
    public interface onclicksevenadapter {
        //分别表示--   1 跳转至七日界面  2 选中操作后的数据返回
        public void onturntodetailclick();

        public void chooserepaclick(String thisPeriods, String principal, int loanid, int id);
    }

    /**
     * Stores the single listener used by every marker click; a later call replaces the earlier
     * one.
     */
    public void OnItemChooseClick(onclicksevenadapter listeners) {
        this.listener = listeners;
    }

    /**
     * Rebinds every row; used after a selection change so all markers match their flags.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
