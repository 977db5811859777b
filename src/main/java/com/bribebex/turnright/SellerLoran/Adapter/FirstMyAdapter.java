/*
 * Shows one row per config with a required/optional marker, a label, a score, a link to an example
 * page and a nested 4-column grid of that config's entries. Each bind builds a new MyAdapter for
 * the grid, loads it from a reused scratch list and then clears the list. Add and delete events
 * from the most recently wired grid adapter are passed on to the listener registered with
 * OnItemAddPictureClickFirst.
 */
package com.bribebex.turnright.SellerLoran.Adapter;

import UrlHeader.UrlHeadeStr;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.SellerLoran.view.FullyGridLayoutManager;
import com.bribebex.turnright.login.DisplayNetContentActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstMyAdapter extends RecyclerView.Adapter<FirstMyAdapter.ItemViewHolder> {
    private Context context;
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs = new ArrayList<>();
    /**
     * The MyAdapter built by the most recent bind; AdapterClick attaches the forwarding listener
     * to this one only.
     */
    private MyAdapter adapter;
    private OnAddPictureClickFirst listener;
    private FullyGridLayoutManager manager;
    /**
     * Scratch list filled and then emptied within each bind, so one row's entries do not carry
     * over into the next row.
     */
    private List<GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity> vendorLoanApplyInfosEntities = new ArrayList<>();

    public FirstMyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears first, so the given configs replace the current rows rather than adding to them.
     */
    public void addAll(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs) {
        this.configs.clear();
        this.configs.addAll(configs);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mtip;
        private RecyclerView mgrid;
        private TextView mtitle;
        private TextView mgrade;
        private TextView mexample;
        private TextView misrequired;//是否必填
        public ItemViewHolder(View itemView) {
            super(itemView);
            mtip = (TextView) itemView.findViewById(R.id.item_firstAdapter_tip);
            mgrid = (RecyclerView) itemView.findViewById(R.id.item_firstAdapter_gridview_);
            mtitle = (TextView) itemView.findViewById(R.id.item_firstAdapter_titlestr);
            mgrade = (TextView) itemView.findViewById(R.id.item_firstAdapter_gradestr);
            mexample = (TextView) itemView.findViewById(R.id.item_firstAdapter_seeexamplestr);
            misrequired = (TextView) itemView.findViewById(R.id.item_recyclerview_textview_isrequired);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_firstadapter, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Each branch sets the text, because a recycled row may still show the previous row's
        // marker.
        if (configs.get(position).isRequired()) {
            holder.misrequired.setText("(必填");
        } else {
            holder.misrequired.setText("(选填");
        }
        // The tip is shown only for "identityAuthentication" and hidden in every other case, for
        // the same recycling reason.
        if (configs.get(position).getName().equals("identityAuthentication")) {
            holder.mtip.setVisibility(View.VISIBLE);
        } else {
            holder.mtip.setVisibility(View.GONE);
        }
        holder.mtitle.setText(configs.get(position).getLabel());
        holder.mgrade.setText(configs.get(position).getSysScore() + "");
        holder.mexample.setOnClickListener(new View.OnClickListener() {//查看示例
            @Override
            public void onClick(View view) {
                // The page address is UrlHeadeStr.getUrl() followed by the config's example path;
                // the title is the label plus a suffix.
                context.startActivity(new Intent(context, DisplayNetContentActivity.class).putExtra("uri", UrlHeadeStr.getUrl() + configs.get(position).getExampleUrl()).putExtra("title", configs.get(position).getLabel() + "示例"));
            }
        });
        if (configs.get(position).getVendorLoanApplyInfos().size() != 0) {
            vendorLoanApplyInfosEntities.addAll(configs.get(position).getVendorLoanApplyInfos());
        }

        // The second MyAdapter argument is 3 for "identityAuthentication", 20 for
        // "phoneAuthentication" and "incomeAuthentication", and 10 for any other name.
        if (configs.get(position).getName().equals("identityAuthentication")) {
            adapter = new MyAdapter(context, 3);
        } else if (configs.get(position).getName().equals("phoneAuthentication")) {
            adapter = new MyAdapter(context, 20);
        } else if (configs.get(position).getName().equals("incomeAuthentication")) {
            adapter = new MyAdapter(context, 20);
        } else {
            adapter = new MyAdapter(context, 10);
        }
        // A new 4-column layout manager and a new adapter are set on every bind, replacing the
        // ones left by an earlier bind of this view.
        manager = new FullyGridLayoutManager(context, 4);
        holder.mgrid.setLayoutManager(manager);
        holder.mgrid.setAdapter(adapter);
        adapter.addAll(vendorLoanApplyInfosEntities, configs.get(position).getId());
        // Emptied right after the hand-off so the next bind starts from an empty list.
        vendorLoanApplyInfosEntities.clear();
        AdapterClick();
    }

    /**
     * Forwards add and delete events from the current grid adapter to the outer listener, passing
     * the config id or item id unchanged; if no listener is set, the event is dropped.
     */
    public void AdapterClick() {
        adapter.OnItemAddPictureClick(new MyAdapter.OnAddPictureClick() {
            @Override
            public void OnAddPicture(int cofigid) {
                if (listener != null) {
                    listener.OnAddPicturefirst(cofigid);
                }
            }

            @Override
            public void DetelePicture(int id) {
                if(listener !=null){
                    listener.OnDeletePicturefirst(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    /**
     * Registers the receiver for forwarded events; a later call replaces the earlier one.
     */
    public void OnItemAddPictureClickFirst(OnAddPictureClickFirst onAddPictureClick) {
        this.listener = onAddPictureClick;
    }

    public interface OnAddPictureClickFirst {
         void OnAddPicturefirst(int cofigid);
        void OnDeletePicturefirst(int id);
    }
}
