/*
 * Lists investments awaiting recovery, one row per entry. Each row shows a portrait image, title,
 * rate, term, invested amount, repayment date and a product badge. addAll appends, clearAll
 * empties, and both refresh the list. onBindViewHolder fills the image and text fields and then
 * hands the badge choice to setImageProduct, which maps the entry's product id to a drawable.
 */
package com.bribebex.turnright.person.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.person.JavaBean.RecoveryClass;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;

/**
 * 待回收适配器
 */

public class RecoveryAdapter extends RecyclerView.Adapter<RecoveryAdapter.ItemViewHolder> {
    private ArrayList<RecoveryClass> recoveryClasses = new ArrayList<>();
    private Context context;

    public RecoveryAdapter(Context context) {
        this.context = context;
    }

    public void addAll(ArrayList<RecoveryClass> recoveryClasses) {
        // Appends without clearing, so a reload needs clearAll first or the rows are duplicated.
        this.recoveryClasses.addAll(recoveryClasses);
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.recoveryClasses.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_recovery, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        //图像
        MyTool.setImage(context, recoveryClasses.get(position).getImgUrl(), holder.mportrait,R.drawable.touxiang,0);

        //标题
        holder.mtitle.setText(recoveryClasses.get(position).getTitle());

        //回报率等
        holder.mrate.setText(recoveryClasses.get(position).getRate());

        //天数
        holder.mdeath.setText(""+recoveryClasses.get(position).getDeadLine());

        //金额
        holder.mcastAmount.setText(MyTool.zhengshu(recoveryClasses.get(position).getCastAmount()));

        //还款日期
        holder.mrepaymentDate.setText(recoveryClasses.get(position).getRepaymentDate());

        //设置产品分类
        setImageProduct(holder, position);

    }

    /**
     * Product ids 1 to 6 each get their own badge drawable, and any other id, including 0 or a
     * negative value, falls back to R.drawable.shangjia. For example, id 5 gives fengcheche and id
     * 9 gives shangjia. Every branch sets a background, so a recycled holder never keeps the
     * previous row's badge.
     */
    public void setImageProduct(ItemViewHolder holder, int postion) {
        if (recoveryClasses.get(postion).getProductId() == 1) {
            holder.mproduct.setBackgroundResource(R.drawable.liren);
        } else if (recoveryClasses.get(postion).getProductId() == 2) {
            holder.mproduct.setBackgroundResource(R.drawable.nvsheng);
        } else if (recoveryClasses.get(postion).getProductId() == 3) {
            holder.mproduct.setBackgroundResource(R.drawable.nvren);
        } else if (recoveryClasses.get(postion).getProductId() == 4) {
            holder.mproduct.setBackgroundResource(R.drawable.meiren);
        } else if (recoveryClasses.get(postion).getProductId() == 5) {
            holder.mproduct.setBackgroundResource(R.drawable.fengcheche);
        } else if (recoveryClasses.get(postion).getProductId() == 6) {
            holder.mproduct.setBackgroundResource(R.drawable.mami);
        } else {
            holder.mproduct.setBackgroundResource(R.drawable.shangjia);
        }
    }

    @Override
    public int getItemCount() {
        return recoveryClasses.size();
    }

    /**
     * Holds the two image views and five text views of one recovery row, looked up once per
     * holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mportrait, mproduct;
        private TextView mtitle,  mrate, mdeath, mcastAmount, mrepaymentDate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mportrait = (ImageView) itemView.findViewById(R.id.item_recyclerview_recovery_portrait);
            mproduct = (ImageView) itemView.findViewById(R.id.item_recyclerview_recovery_type);
            mtitle = (TextView) itemView.findViewById(R.id.item_recyclerview_recovery_title);
            mrate = (TextView) itemView.findViewById(R.id.item_recyclerview_recovery_feeciate);
            mdeath = (TextView) itemView.findViewById(R.id.item_recyclerview_recovery_death);
            mcastAmount = (TextView) itemView.findViewById(R.id.item_recyclerview_recovery_havainverst);
            mrepaymentDate = (TextView) itemView.findViewById(R.id.item_recyclerview_recovery_paydate);

        }
    }
}
