/*
 * Feeds a RecyclerView with loan records of type JieKuanClass, each shown as status, title, loan
 * number, date, rate, deadline and amount. Data enters through addAll, which appends, and leaves
 * through clearAll; both trigger a full redraw. Each bind first colors the status label from the
 * record's state through SetStatus, then fills the text fields.
 */
package com.bribebex.turnright.person.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.person.JavaBean.JieKuanClass;

import java.util.ArrayList;

/**
 * 类描述：借贷中的适配器
 */
public class LoanRecordAdapter extends RecyclerView.Adapter<LoanRecordAdapter.ItemViewHolder> {

    /**
     * Rows build up across addAll calls and are removed only by clearAll.
     */
    private ArrayList<JieKuanClass> jieKuanClasses = new ArrayList<>();
    private Context context;


    public LoanRecordAdapter(Context context) {
        this.context = context;

    }

    public void addAll(ArrayList<JieKuanClass> jieKuanClasses) {
        this.jieKuanClasses.addAll(jieKuanClasses);
        notifyDataSetChanged();
    }

    public void clearAll() {
        jieKuanClasses.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_loanrecordadpter, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The color must be set on every bind, because a recycled view would otherwise keep the
        // color of the record it showed last.
        SetStatus(holder, jieKuanClasses.get(position).getState());//状态判断
        // The status text is the record's description wrapped in 【 】 brackets.
        holder.mstatus.setText("【"+jieKuanClasses.get(position).getDesc()+"】");
        holder.mtitle.setText(jieKuanClasses.get(position).getTitle());//标题
        holder.mIdnumber.setText(jieKuanClasses.get(position).getLoanNum());//ID
        // Keeps the first ten characters of the auth time, so the string must be at least ten
        // characters long or substring throws StringIndexOutOfBoundsException.
        holder.mtime.setText(jieKuanClasses.get(position).getAuthTime().substring(0, 10));//时间
        // The rate gets a percent sign appended, so 12 reads "12%".
        holder.meffective.setText(jieKuanClasses.get(position).getEffectiveRate()+"%");//利率
        holder.mdeadline.setText(jieKuanClasses.get(position).getDeadline());
        // The review amount is shown as given, with no currency sign or formatting.
        holder.mmoney.setText(jieKuanClasses.get(position).getReviewAmount());

    }

    @Override
    public int getItemCount() {
        return jieKuanClasses.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mstatus;
        private TextView mtitle;
        private TextView mIdnumber;
        private TextView mtime;
        private TextView meffective;
        private TextView mdeadline;
        private TextView mmoney;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mstatus = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_statu);
            mtitle = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_title);
            mIdnumber = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_id);
            mtime = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_date);
            meffective = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_lilv);
            mdeadline = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_month);
            mmoney = (TextView) itemView.findViewById(R.id.item_loanrecordadapter_money);
        }

    }


    /**
     * 设置状态
     *
     * @param holder
     * @param status
     */
    public void SetStatus(ItemViewHolder holder, int status) {
        switch (status) {
            case 4:
                holder.mstatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 6:
                holder.mstatus.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 10:
                holder.mstatus.setTextColor(context.getResources().getColor(R.color.red));
                break;

            default:
                holder.mstatus.setTextColor(context.getResources().getColor(R.color.record_blue));
                break;
        }

    }
}
