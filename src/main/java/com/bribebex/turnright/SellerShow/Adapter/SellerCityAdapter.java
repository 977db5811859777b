/*
 * Shows a list of cities and reports the tapped city's id and name to an optional listener set
 * through setUserChooseCity. Data arrives through addAllList, which appends, and leaves through
 * clearAll, which empties; both refresh the whole list. Only the first row shows its top view.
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
import com.bribebex.turnright.SellerShow.jsonbean.SellerCityJson;

import java.util.ArrayList;
import java.util.List;

public class SellerCityAdapter extends RecyclerView.Adapter<SellerCityAdapter.ItemViewHolder>{

    /**
     * Owned by the adapter: addAllList adds the caller's elements to this list, so later changes
     * to the caller's list structure do not show here.
     */
    private List<SellerCityJson.DataEntity.CityEntity> cityEntities = new ArrayList<>();
    private Context context;



    private SellerCityAdapter.chooseCityonClick listener;

    public SellerCityAdapter(Context context){
        this.context = context;
    }

    public void addAllList(List<SellerCityJson.DataEntity.CityEntity> cityEntities){

        this.cityEntities.addAll(cityEntities);
        notifyDataSetChanged();
    }

    public void clearAll(){

        cityEntities.clear();
        notifyDataSetChanged();
    }
    @Override
    public SellerCityAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_sellercityadapter,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Visibility is set in both branches because holders are recycled: a holder first bound at
        // position 0 and later reused at, say, position 3 would otherwise keep its top view
        // visible.
        if (position ==0){

            holder.mview.setVisibility(View.VISIBLE);
        }else {

            holder.mview.setVisibility(View.GONE);
        }
        holder.mname.setText(cityEntities.get(position).getName());
        holder.mchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until a listener is set.
                if (listener!=null){

                    listener.setUserChooseClick(cityEntities.get(position).getId(),cityEntities.get(position).getName());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return cityEntities.size();
    }




    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private TextView mname;
        private LinearLayout mchoose;
        private View mview;



        public ItemViewHolder(final View itemView) {
            super(itemView);

            mname = (TextView)itemView.findViewById(R.id.item_sellercityadapter_cityname);
            mview = itemView.findViewById(R.id.item_sellercityadapter_top);
            mchoose = (LinearLayout)itemView.findViewById(R.id.item_sellercityadapter_choosecity);

        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off again.
     */
    public void setUserChooseCity(chooseCityonClick listener){

        this.listener = listener;
    }

    public interface chooseCityonClick{

        void setUserChooseClick(int cityId,String fullName);

    }
}
