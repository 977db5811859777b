/*
 * Lists cash records in a RecyclerView, one row per record, marking each as outgoing or incoming
 * with a signed amount. addAll appends and clearAll empties the list, and each is followed by
 * notifyDataSetChanged. When the last row is bound and a listener has been registered through
 * onRecyclerViewLoardMore, onLoadMore is called so the caller can fetch and append the next page.
 */
package com.bribebex.turnright.person.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.person.JavaBean.RecordClass;

import java.util.ArrayList;

/**
 * 现金记录适配器
 */

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ItemViewHolder> {

    private ArrayList<RecordClass> recordClasses=new ArrayList<>();
    private Context context;

    public RecordAdapter(Context context){
        this.context=context;
    }
    public void addAll(ArrayList<RecordClass> recordClasses){
        // Appends rather than replaces, so paging calls add to the end; call clearAll first to
        // reload from scratch.
        this.recordClasses.addAll(recordClasses);
        notifyDataSetChanged();
    }
    public void clearAll(){
        this.recordClasses.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_adpter_cashrecord,parent,false);
        ItemViewHolder itemViewHolder=new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getGetpay 0 is an expense shown with a minus sign and 1 is income shown with a plus
        // sign; any other value leaves the type and amount views as the recycled holder last had
        // them.
        if(recordClasses.get(position).getGetpay()==0){
            holder.mwhich.setText("支出");
            holder.mwhich.setTextColor(context.getResources().getColor(R.color.outcolor));
            holder.mmoney.setText("-"+recordClasses.get(position).getMoney());
        }else if (recordClasses.get(position).getGetpay()==1){
            holder.mwhich.setText("收入");
            holder.mwhich.setTextColor(context.getResources().getColor(R.color.incolor));
            holder.mmoney.setText("+"+recordClasses.get(position).getMoney());
        }
        holder.mtime.setText(recordClasses.get(position).getTime());
        holder.mtitle.setText(recordClasses.get(position).getDesc());

        //达到最后一项的判断
        if(listener!=null){
            // Binding the last index fires onLoadMore, for example position 19 of 20 records; it
            // fires again whenever that row is rebound.
            if(position==recordClasses.size()-1){
                listener.onLoadMore();
            }
        }

    }

    @Override
    public int getItemCount() {
        return recordClasses.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mtitle,mmoney,mtime,mwhich;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mtitle=(TextView) itemView.findViewById(R.id.item_adpter_cashrecord_titletext);
            mmoney=(TextView)itemView.findViewById(R.id.item_adpter_cashrecord_moneytext);
            mtime=(TextView)itemView.findViewById(R.id.item_adpter_cashrecord_timetext);
            mwhich=(TextView)itemView.findViewById(R.id.item_adpter_cashrecord_whichtext);
        }
    }
    //加载更多监听，绑定到最后一项时回调
    private onLoardMoreInterFace listener;
    /**
     * Implemented by the caller to load the next page when the end of the list is reached.
     */
    public interface onLoardMoreInterFace{
        public void onLoadMore();
    }
    public void onRecyclerViewLoardMore(onLoardMoreInterFace listeners){
        this.listener=listeners;
    }
}
