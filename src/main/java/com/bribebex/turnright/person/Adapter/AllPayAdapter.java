/*
 * Feeds a RecyclerView with repayment entries of type AllRepamentClass. addAll appends a batch and
 * clearAll empties the list, and each is followed by notifyDataSetChanged so the list redraws.
 * onBindViewHolder fills the title, amount, period and status text for one row, and makes the row
 * open RePayMentActivity with that entry's loan id. The adapter's own list is the only source for
 * getItemCount and binding.
 */
package com.bribebex.turnright.person.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.person.JsonClass.AllRepamentClass;
import com.bribebex.turnright.person.RePayMentActivity;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;

/**
 * 类描述：还款中详情的Adapter,全部还款
 */
public class AllPayAdapter extends RecyclerView.Adapter<AllPayAdapter.ItemViewHolder> {

    /**
     * Backing list, which starts empty; rows are appended by addAll and removed only by clearAll.
     */
    private ArrayList<AllRepamentClass> allRepamentClasses = new ArrayList<>();
    private Context context;


    public AllPayAdapter(Context context) {
        this.context = context;

    }

    /**
     * Appends rather than replaces, so rows build up across calls until clearAll runs. The
     * parameter shadows the field, so the size check and the logged third title refer only to the
     * incoming batch.
     */
    public void addAll(ArrayList<AllRepamentClass> allRepamentClasses) {
        this.allRepamentClasses.addAll(allRepamentClasses);
        if (allRepamentClasses.size() > 2) {
            Loger.v("部署4----》",""+allRepamentClasses.get(2).getTitle());
        }
        notifyDataSetChanged();
    }

    public void clearAll(){
        allRepamentClasses.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_allpayadapter, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        Loger.v("--->allRepamentClasses", "" + allRepamentClasses.size());
        holder.mtitle.setText(allRepamentClasses.get(position).getTitle());
        // The amount is the review amount passed through MyTool.Stringtoxiaoshu, with the yuan
        // sign in front.
        holder.mmoney.setText("¥" + MyTool.Stringtoxiaoshu(allRepamentClasses.get(position).getReviewAmount()));
        // Shown as the current period, a dash, then the total periods, so period 3 of 12 reads
        // "3-12".
        holder.mtime.setText(allRepamentClasses.get(position).getThisPeriods() + "-" + allRepamentClasses.get(position).getAllPeriods());
        // Status 0 shows "还款中"; any other status shows "等待还款".
        if (allRepamentClasses.get(position).getStatus() == 0) {
            holder.mstatus.setText("还款中");
        } else {
            holder.mstatus.setText("等待还款");
        }
            // A new listener is set on every bind and replaces the one left by the row this
            // recycled view showed before. The captured position picks the entry, and its loan id
            // is sent as a string extra named loanId.
            holder.mturnto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RePayMentActivity.class).putExtra("loanId", ""+allRepamentClasses.get(position).getLoanid()));
                }
            });
    }

    @Override
    public int getItemCount() {
        return allRepamentClasses.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mturnto;
        private TextView mtitle;
        private TextView mmoney;
        private TextView mtime;
        private TextView mstatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mturnto = (RelativeLayout) itemView.findViewById(R.id.item_allpayadapter_toturnout);
            mtitle = (TextView) itemView.findViewById(R.id.item_allpayadapter_text_title);
            mmoney = (TextView) itemView.findViewById(R.id.item_allpayadapter_text_money);
            mtime = (TextView) itemView.findViewById(R.id.item_allpayadapter_text_time);
            mstatus = (TextView) itemView.findViewById(R.id.item_allpayadapter_text_statue);
        }

    }
}
