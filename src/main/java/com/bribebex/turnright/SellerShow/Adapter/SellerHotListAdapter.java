/*
 * Backs an AdapterView list with hot sellers: each row shows the seller's cover image, name,
 * description and formatted maximum loan, and tapping the row's link area opens that seller's
 * detail screen. Rows come in through addAll, which appends, and leave through clearAll; both
 * notify the widget so it redraws.
 */
package com.bribebex.turnright.SellerShow.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.bribebex.turnright.SellerShow.jsonbean.SellerHotJson;
import com.pelrinex.android.sdk.util.PicassoUtil;
import com.pelrinex.android.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerHotListAdapter extends BaseAdapter {

    private Context context;
    private List<SellerHotJson.DataEntity.HotVendorListEntity> hotVendorListEntities = new ArrayList<>();

    public SellerHotListAdapter(Context context){

        this.context = context;
    }

    public void addAll(List<SellerHotJson.DataEntity.HotVendorListEntity> hotVendorListEntities){

        this.hotVendorListEntities.addAll(hotVendorListEntities);
        notifyDataSetChanged();
    }

    public void clearAll(){
        hotVendorListEntities.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return hotVendorListEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return hotVendorListEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across clearAll and addAll.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;
        // A new row is inflated only when the widget has none to recycle. Its child view lookups
        // are cached in a ViewHolder stored as the row's tag, so a recycled row skips
        // findViewById.
        if (convertView ==null){

            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_hotadapter,parent,false);
            viewHolder = new ViewHolder();

            viewHolder.mdescrible = (TextView)convertView.findViewById(R.id.item_sortadapter_sellerdescrible);
            viewHolder.mtitle = (TextView)convertView.findViewById(R.id.item_sortadapter_sellername);
            viewHolder.mmoney = (TextView)convertView.findViewById(R.id.item_sortadapter_mrate);
            viewHolder.mpic = (ImageView)convertView.findViewById(R.id.item_sortadapter_sellerimage);
            viewHolder.mturn = (LinearLayout) convertView.findViewById(R.id.item_sortadapter_turn);
            convertView.setTag(viewHolder);
        }else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        PicassoUtil.loadImage(context,hotVendorListEntities.get(position).getFirstCoverOssUrl(),viewHolder.mpic,R.drawable.person_guide_bg);
        // The label prefix is followed by the maximum loan as formatted by
        // StringUtil.frindlyMeryFormat.
        viewHolder.mmoney.setText("额度:"+ StringUtil.frindlyMeryFormat(hotVendorListEntities.get(position).getMaxLoan()));
        viewHolder.mtitle.setText(hotVendorListEntities.get(position).getName());
        viewHolder.mdescrible.setText(hotVendorListEntities.get(position).getDescription());

        // The listener is replaced on every call because a recycled row would otherwise open the
        // seller it showed earlier. The position is final so the anonymous class can capture it.
        viewHolder.mturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 跳到商家详情
                 */


                SellerDetailActivity.entrance(context,String.valueOf(hotVendorListEntities.get(position).getId()));
            }
        });
        return convertView;
    }


    /**
     * Holds one row's child views and is kept in that row's tag.
     */
    public class ViewHolder{

        private TextView mmoney,mtitle,mdescrible;
        private ImageView mpic;
        private LinearLayout mturn;
    }
}
