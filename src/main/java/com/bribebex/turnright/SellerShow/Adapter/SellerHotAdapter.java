/*
 * Fills a RecyclerView with five rows of the hot-seller layout, with no data list behind them.
 * Tapping a row's link area shows a short toast and opens no screen. The text and image views the
 * holder finds are never filled in, so they show whatever the layout defines.
 */
package com.bribebex.turnright.SellerShow.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bribebex.turnright.R;

public class SellerHotAdapter extends RecyclerView.Adapter<SellerHotAdapter.ItemViewHolder>{

    private Context context;

    public SellerHotAdapter(Context context){
        this.context = context;
    }
    @Override
    public SellerHotAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_sort_hotadapter,parent,false);
        return  new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

       // The same listener is set at every position, and the position is not used.
       holder.mturnto.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               Toast.makeText(context,"跳到商家列表",Toast.LENGTH_SHORT).show();
           }
       });
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always has five rows.
        return 5;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        /**
         * These views are looked up once per inflated row, but only mturnto is used when binding.
         */
        private TextView mmoney,mname,mdescrible;
        private ImageView mimage;
        private LinearLayout mturnto;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mmoney = (TextView)itemView.findViewById(R.id.item_sortadapter_mrate);
            mname= (TextView)itemView.findViewById(R.id.item_sortadapter_sellername);
            mdescrible = (TextView)itemView.findViewById(R.id.item_sortadapter_sellerdescrible);
            mimage= (ImageView)itemView.findViewById(R.id.item_sortadapter_sellerimage);
            mturnto = (LinearLayout) itemView.findViewById(R.id.item_sortadapter_turn);
        }
    }
}
