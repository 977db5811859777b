/*
 * Shows a seller's uploaded pictures as a list of image cells followed by one footer cell for
 * adding another picture. Callers build it with a picture limit, register an OnAddPictureClick
 * through OnItemAddPictureClick, and then fill it with addAll. Add and delete taps go back to the
 * registered listener. Tapping an image opens ImageBrowserActivity on the whole list through
 * grally, starting at the tapped picture.
 */
package com.bribebex.turnright.SellerLoran.Adapter;

import SPUutil.SPUtilsSeller;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;
import com.bribebex.turnright.util.Loger;
import com.bribebex.turnright.util.MyTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.fireking.app.imagelib.entity.ImageBean;
import org.fireking.app.imagelib.widget.ImageBrowserActivity;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The adapter owns this list, and addAll clears and refills it, so it only holds the entries
     * from the latest call.
     */
    private List<GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity > vendorLoanApplyInfosEntities = new ArrayList<>();
    private Context context;
    /**
     * The picture limit. Once the list holds this many entries, the footer's add button is hidden
     * and its clicks do nothing.
     */
    private  int maxPosttion; //最大值
    private OnAddPictureClick listener;
    /**
     * Group id from the latest addAll, handed back unchanged in OnAddPicture.
     */
    private  int configid;

    public MyAdapter(Context context,int maxPosttion) {
        this.context = context;
        this.maxPosttion = maxPosttion ;
    }
    public void addAll(List<GetBasicJson.DataEntity.ConfigsEntity.VendorLoanApplyInfosEntity >vendorLoanApplyInfosEntities,int configid)
    {
        this.configid = configid ;
        this.vendorLoanApplyInfosEntities.clear();
        this.vendorLoanApplyInfosEntities.addAll(vendorLoanApplyInfosEntities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        // getItemViewType gives type 0 for every position before the end of the list; any other
        // type gets the footer layout.
        if(viewType == 0)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_myadapter_list,parent,false);
            holder = new ItemViewHolder(view);
        }else
        {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recylerview_myadapter_footer,parent,false);
            holder = new footViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The footer sits at the index equal to the list size. For example, with 3 entries,
        // positions 0 to 2 are images and position 3 is the footer.
        if (position == vendorLoanApplyInfosEntities.size()){
            footViewHolder footViewHolder = (footViewHolder)holder;
            // For example, a limit of 5 with 5 entries puts the footer at position 5, so the add
            // button is hidden.
            if(position == maxPosttion)
            {
                footViewHolder.mimageadd.setVisibility(View.GONE);
            }
            footViewHolder.mimageadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position here equals the entry count, so the add request is passed on
                    // only while there are fewer entries than the limit.
                    if (position < maxPosttion )
                    {
                        listener.OnAddPicture(configid);
                    }
                }
            });
          }else
        {
            final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            Loger.v("----------》图片地址",vendorLoanApplyInfosEntities.get(position).getValue());
            // The URL is the string stored under "OSS" in SPUtilsSeller, read with an empty string
            // as the default, joined to the entry's value.
            MyTool.setImage(context, (String) SPUtilsSeller.get(context,"OSS","")+vendorLoanApplyInfosEntities.get(position).getValue(),itemViewHolder.mimage, R.drawable.friends_sends_pictures_no, 0);
            itemViewHolder.mimagedelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!= null)
                    {
                        // The listener receives the entry's id, not its position; the position
                        // used to find the entry is the one captured when the row was bound.
                        listener.DetelePicture(vendorLoanApplyInfosEntities.get(position).getId());
                    }
                }
            });
            itemViewHolder.mimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   grally(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give one more than the list size, so an empty list still yields 1 row: the
        // footer alone.
        return vendorLoanApplyInfosEntities.size() == 0?1:vendorLoanApplyInfosEntities.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < vendorLoanApplyInfosEntities.size() ?0:1;
    }


    public class footViewHolder extends RecyclerView.ViewHolder
    {

        private ImageView mimageadd;

        public footViewHolder(View itemView) {
            super(itemView);
            mimageadd = (ImageView) itemView.findViewById(R.id.item_recyclerview_myadapter_addpic);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {

        private ImageView mimage;
        private ImageView mimagedelete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mimage = (ImageView) itemView.findViewById(R.id.item_recyclerview_myadapter_list_image);
            mimagedelete = (ImageView) itemView.findViewById(R.id.item_recyclerview_myadapter_list_deleteimage);
        }

    }

    public  void OnItemAddPictureClick( OnAddPictureClick onAddPictureClick )
    {
         this.listener = onAddPictureClick;
    }

    public  interface OnAddPictureClick
    {
         void OnAddPicture(int configid);
         void DetelePicture(int id);
    }

    List<ImageBean> imagesList =new ArrayList<>();
    /**
     * Rebuilds imagesList from every entry on each call, clearing it first so repeated taps do not
     * stack duplicates. It then opens the browser at the tapped index, with the "isdel" extra set
     * to false.
     */
    public  void grally(int position)
    {
        Intent intent=new Intent(context, ImageBrowserActivity.class);
        imagesList.clear();
        for (int i = 0; i <vendorLoanApplyInfosEntities.size() ; i++) {
            imagesList.add(new ImageBean((String) SPUtilsSeller.get(context,"OSS","")+vendorLoanApplyInfosEntities.get(i).getValue()));
        }
        Loger.v("iamgelistsize",""+imagesList.size());
        for (int i = 0; i <imagesList.size() ; i++) {
            Loger.v("图片的集合",imagesList.get(i).toString());
        }
        intent.putExtra("images",(Serializable)imagesList);
        intent.putExtra("position",position);
        intent.putExtra("isdel",false);
        context.startActivity(intent);
    }
}
