/*
 * Shows a repayment schedule in a RecyclerView as one header row followed by one row per
 * instalment. addAll replaces both the instalment list and the title list, while add and
 * addAllAccount append to them, and each change calls notifyDataSetChanged so the list rebinds.
 * Position 0 is bound from the first title entry and the first instalment's totals, and every
 * later position p is bound from instalment p-1. Binding the header also caches the current and
 * total period counts in fields, which the row click handlers later pass to the listener set
 * through ongetdialogdata.
 */
package com.bribebex.turnright.person.Adapter;

import SPUutil.SPUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.login.DisplayNetContentActivity;
import com.bribebex.turnright.person.JavaBean.AccountClass;
import com.bribebex.turnright.person.JavaBean.TitleClass;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;

import java.util.ArrayList;

/**
 * 还款适配器
 */

public class RePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<AccountClass> accountClasses = new ArrayList<>();
    private ArrayList<TitleClass> titles = new ArrayList<>();
    /**
     * Filled only when the header at position 0 is bound; row clicks read allperios, so they send
     * whatever the most recent header bind stored.
     */
    private String thisperios,allperios;

    public RePaymentAdapter(Context context) {
        this.context = context;
    }

    //添加所有数据
    public void addAll(ArrayList<AccountClass> accountClasses, ArrayList<TitleClass> titles) {
        // Clearing both lists before copying makes addAll a replace, so repeated loads do not
        // stack duplicate instalments under the header.
        this.accountClasses.clear();
        this.titles.clear();

        this.accountClasses.addAll(accountClasses);
        this.titles.addAll(titles);
        notifyDataSetChanged();

        //测试列表布尔值------------------>
        for (int i = 0; i < accountClasses.size(); i++) {
            Loger.v("列表里面的数据", "位置是：" + i + "--->boolean:" + accountClasses.get(i).isclick());
        }
    }
    //添加标题
    public void add(ArrayList<TitleClass> titles){
        // Appends without clearing, and the header always reads index 0, so titles added after the
        // first one never appear on screen.
        this.titles.addAll(titles);
        Loger.v("---------》大小3",""+titles.size()+"职位"+titles.get(0).getTitle());
        notifyDataSetChanged();
    }

    //添加金额列表
    public void addAllAccount(ArrayList<AccountClass> accountClasses) {
        // Appends instalments; each one adds a row, because getItemCount counts the list size plus
        // the header.
        this.accountClasses.addAll(accountClasses);
        Loger.v("到底是运行了多少次？？", accountClasses.size() + "");
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for the header at position 0 and 1 for every
        // instalment row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repayment_header, parent, false);
            RecyclerView.ViewHolder holder = new HeaderViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repayment, parent, false);
            RecyclerView.ViewHolder holder = new ItemViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            Loger.v("---------》大小4",""+titles.size()+"职位"+titles.get(0).getTitle());
            HeaderViewHolder headHolder = (HeaderViewHolder) holder;
            headHolder.mtitle.setText(""+titles.get(0).getTitle());
            headHolder.mbiaodinumber.setText("标的编号: "+titles.get(0).getLoanNum());
            // Keeps only the first ten characters of the time string.
            headHolder.mdata.setText(titles.get(0).getTimestr().substring(0,10));
            headHolder.mlilv.setText(titles.get(0).getEffectiveRate());
            headHolder.mmoney.setText(titles.get(0).getReviewAmount());
            headHolder.mqixian.setText(titles.get(0).getAllPeriods());
            headHolder.mthisperios.setText(titles.get(0).getThisPeriods());
            // Cached for the row click handlers, which send allperios as the total period count.
            thisperios=titles.get(0).getThisPeriods();
            allperios=titles.get(0).getAllPeriods();
            headHolder.mallperios.setText("/"+titles.get(0).getAllPeriods()+"期");
            // The needed and paid totals come from the first instalment object rather than the
            // title, formatted by MyTool.Stringtoxiaoshu.
            headHolder.mneedpay.setText(MyTool.Stringtoxiaoshu((accountClasses.get(0).getNeedpay())));
            headHolder.mhadpay.setText(MyTool.Stringtoxiaoshu(accountClasses.get(0).getHaveapay()));
            headHolder.mtosee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看电子合同
                    Loger.v("电子合同",titles.get(0).getContactUrl());
                    // Opens the contract page with the stored Token from SPUtils appended as a
                    // tokenId query parameter; an empty string is appended when no token is
                    // stored.
                    context.startActivity(new Intent(context,DisplayNetContentActivity.class).putExtra("uri",titles.get(0).getContactUrl()+"?tokenId="+SPUtils.get(context,"Token","")).putExtra("title","向右转电子合同"));
                }
            });
        } else {
            // Rows are shifted by one for the header, so position 3 binds accountClasses index 2.
            Loger.v("adapter里面的数据", "位置是：" + position + "--->boolean:" + accountClasses.get(position - 1).isclick());
            ItemViewHolder listheader = (ItemViewHolder) holder;
            listheader.mmoney.setText(MyTool.Stringtoxiaoshu(accountClasses.get(position-1).getWaitMoney()));
            // This text is replaced below when the row is overdue and hidden otherwise.
            listheader.mdays.setText("逾期" + accountClasses.get(position - 1).getWithinDay() + "天");

            // getIsWithin of 1 marks an overdue instalment, and the day count is shown in
            // brackets; any other value hides the view.
            if (accountClasses.get(position-1).getIsWithin()==1) {
                listheader.mdays.setVisibility(View.VISIBLE);
                listheader.mdays.setText("(逾期" + accountClasses.get(position - 1).getWithinDay() + "天)");
                listheader.mdays.setTextColor(context.getResources().getColor(R.color.incolor));
            } else {
                listheader.mdays.setVisibility(View.GONE);
            }

            //如果已还款
            if(accountClasses.get(position-1).getReceivables()==1){
                //设置颜色
                listheader.mtip.setTextColor(context.getResources().getColor(R.color.textgray));
                listheader.mmoney.setTextColor(context.getResources().getColor(R.color.textgray));
                listheader.mdays.setTextColor(context.getResources().getColor(R.color.textgray));
                listheader.mmaxtime.setTextColor(context.getResources().getColor(R.color.textgray));
                // getReceivables of 1 means paid: all four views turn grey, and the due time's
                // characters 5 to 9 are shown with the paid suffix.
                listheader.mmaxtime.setText(accountClasses.get(position-1).getsDRecvMaxTime().substring(5,10)+"已还");
            }else{//待还款
                // Holders are recycled, so this branch must set every colour again; otherwise grey
                // from an earlier paid row would carry over to an unpaid one.
                listheader.mmaxtime.setText(accountClasses.get(position-1).getsDRecvMaxTime().substring(5,10)+"待还");

                //设置颜色
                listheader.mtip.setTextColor(context.getResources().getColor(R.color.textback));
                listheader.mmoney.setTextColor(context.getResources().getColor(R.color.textback));
                listheader.mdays.setTextColor(context.getResources().getColor(R.color.textered));
                listheader.mmaxtime.setTextColor(context.getResources().getColor(R.color.textblueandgray));
            }

            // isclick comes from the data and is never set in this adapter. A clicked row shows
            // the check-style background with no text; any other row shows its 1-based position,
            // so position 1 shows 1 for the first instalment.
            if (accountClasses.get(position-1).isclick()) {//是否点击过
                listheader.mtip.setText("");
                listheader.mtip.setBackgroundResource(R.drawable.textbackpic);
            } else {
                listheader.mtip.setText("" + position);
                listheader.mtip.setBackgroundResource(R.drawable.textbackcircle);
            }

            // The handler captures the final position and reports it as the period number, along
            // with the cached allperios and this instalment's principal, interest, overdue days,
            // overdue fee and collection fee.
            listheader.mturnto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //回调还款数据
                    listener.ongetData(""+position,allperios
                            ,accountClasses.get(position-1).getRecvPrincipal()
                            ,accountClasses.get(position-1).getRecvInterest()
                            ,accountClasses.get(position-1).getWithinDay()+""
                            ,accountClasses.get(position-1).getWithinFee()
                            ,accountClasses.get(position-1).getCollectionFee());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty instalment list shows nothing, not even the header; otherwise the header adds
        // one row, so 5 instalments give 6 rows.
        return accountClasses.size() == 0 ?
                0 : accountClasses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Looks up the header's views once per holder so binding only sets their values.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        //头部的布局

        private TextView mtitle,mbiaodinumber,mdata,mlilv,mmoney,mqixian,mthisperios,mallperios,mhadpay,mneedpay;
        private LinearLayout mtosee;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mtitle=(TextView)itemView.findViewById(R.id.item_repayment_header_title);
            mbiaodinumber=(TextView)itemView.findViewById(R.id.item_repayment_header_baiodi);
            mdata=(TextView)itemView.findViewById(R.id.item_repayment_header_time);
            mlilv=(TextView)itemView.findViewById(R.id.item_repayment_header_lilv);
            mmoney=(TextView)itemView.findViewById(R.id.item_repayment_header_money);
            mqixian=(TextView)itemView.findViewById(R.id.item_repayment_header_month);
            mthisperios=(TextView)itemView.findViewById(R.id.item_repayment_header_nowmonth);
            mallperios=(TextView)itemView.findViewById(R.id.item_repayment_header_allmonth);
            mhadpay=(TextView)itemView.findViewById(R.id.item_repayment_header_havareturn);
            mneedpay=(TextView)itemView.findViewById(R.id.item_repayment_header_needreturn);
            mtosee=(LinearLayout)itemView.findViewById(R.id.item_repayment_header_seecontact);
        }
    }

    /**
     * Holds the four text views and the clickable container of one instalment row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        //在list列表的布局
        private TextView mtip, mmoney, mdays, mmaxtime;
        private RelativeLayout mturnto;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mtip = (TextView) itemView.findViewById(R.id.item_repayment_text_shownumber);
            mmoney = (TextView) itemView.findViewById(R.id.item_repayment_text_money);
            mdays = (TextView) itemView.findViewById(R.id.item_repayment_text_overdueday);
            mmaxtime = (TextView) itemView.findViewById(R.id.item_repayment_text_time);
            mturnto = (RelativeLayout) itemView.findViewById(R.id.item_repayment_relativelayout);
        }
    }


    //添加自定义点击事件
    private ongedataclick listener;

    /**
     * Receives the clicked row's data as strings, in order: position as period number, total
     * periods, principal, interest, overdue days, overdue fee and collection fee.
     */
    public interface ongedataclick {
        public void ongetData(String thisperios,String allperios,String recvPrincipal,
                              String reciInterest,String withinDay,String withinFee,String collectionFee);
    }
    /**
     * Stores the single listener used by every row click; a later call replaces the earlier one.
     */
    public void ongetdialogdata(ongedataclick listenerone){
        this.listener=listenerone;
    }

}
