/*
 * Lists seller search results by name in a RecyclerView, and tapping a row's link area opens the
 * detail screen for that seller's id. The adapter keeps its own list, which callers grow with
 * addAll and empty with clearAll; both then refresh the whole list.
 */
package com.bribebex.turnright.SellerShow.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.bribebex.turnright.SellerShow.jsonbean.SellerSearchJson;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemViewHolder> {

    private Context  context;
    private List<SellerSearchJson.DataEntity.RowsEntity> rowsEntities = new ArrayList<>();

    public  SearchAdapter(Context context){

        this.context = context;
    }
    /**
     * Appends rather than replaces, so a caller paging through results adds each page after the
     * last one and calls clearAll first for a new search.
     */
    public  void addAll(List<SellerSearchJson.DataEntity.RowsEntity> rowsEntities){

        this.rowsEntities.addAll(rowsEntities);
        notifyDataSetChanged();
    }

    public  void clearAll(){

        rowsEntities.clear();
        notifyDataSetChanged();
    }
    @Override
    public SearchAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_searchadapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Each bind sets a new click listener, so a recycled holder opens the seller now shown at
        // this position, not the one it showed before.
        holder.msellernaem.setText(rowsEntities.get(position).getName());
        holder.mturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is handed to the detail screen in its string form.
                SellerDetailActivity.entrance(context,String.valueOf(rowsEntities.get(position).getId()));
            }
        });
        /**
         * 跳转企业详情
         */

    }

    @Override
    public int getItemCount() {
        return rowsEntities.size();

    }



    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView msellernaem;
        private LinearLayout mturn;


        public ItemViewHolder(final View itemView) {
            super(itemView);
            msellernaem = (TextView)itemView.findViewById(R.id.item_searchadapter_sellername);
            mturn = (LinearLayout)itemView.findViewById(R.id.item_searchadapter_tosellerdetail);




        }

    }
}
