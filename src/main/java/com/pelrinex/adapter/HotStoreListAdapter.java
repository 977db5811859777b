/*
 * Lists vendor search results, alternating two row layouts by position. Even positions get view
 * type 0 with item_store_type_1, and odd positions get type 1 with item_store_type_2. The same
 * parity rule appears twice, once in the MultiItemTypeSupport given to the base class and once in
 * the overridden getItemViewType, and the two must agree. convert picks a bind method from the
 * holder's layout id. Both bind methods fill the same view ids and open SellerDetailActivity for
 * the vendor's id when the row is clicked.
 */
package com.pelrinex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribebex.turnright.R;
import com.bribebex.turnright.SellerLoran.SellerDetailActivity;
import com.pelrinex.adapter.base.MultiItemCommonAdapter;
import com.pelrinex.adapter.base.MultiItemTypeSupport;
import com.pelrinex.android.sdk.bean.response.entity.SearchVendorByConditionEntity;
import com.pelrinex.android.sdk.util.PicassoUtil;

import java.util.List;

public class HotStoreListAdapter extends
        MultiItemCommonAdapter<SearchVendorByConditionEntity> {

    //商家类型
    private static final int ITEM_STORE_TYPE_1 = 0;
    private static final int ITEM_STORE_TYPE_2 = 1;

    public HotStoreListAdapter(Context context, List<SearchVendorByConditionEntity> dataSource) {
        super(context, dataSource, new MultiItemTypeSupport<SearchVendorByConditionEntity>() {
            @Override
            public int getLayoutId(int itemType) {
                switch (itemType) {
                    case ITEM_STORE_TYPE_1:
                        return R.layout.item_store_type_1;
                    case ITEM_STORE_TYPE_2:
                        return R.layout.item_store_type_2;
                }
                return R.layout.item_store_type_1;
            }

            @Override
            public int getItemViewType(int position, SearchVendorByConditionEntity SearchVendorByConditionEntity) {
                // For example, position 5 gives 5 % 2 = 1, so the row uses ITEM_STORE_TYPE_2. A
                // negative position gives -1, matches neither case, and falls back to type 1.
                switch (position % 2) {
                    case ITEM_STORE_TYPE_1:
                        return ITEM_STORE_TYPE_1;
                    case ITEM_STORE_TYPE_2:
                        return ITEM_STORE_TYPE_2;
                }
                return ITEM_STORE_TYPE_1;
            }
        });
    }

    /**
     * This override repeats the parity rule from the constructor's type support. If the two
     * differ, a row could be given a type whose layout does not match.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position % 2) {
            case ITEM_STORE_TYPE_1:
                return ITEM_STORE_TYPE_1;
            case ITEM_STORE_TYPE_2:
                return ITEM_STORE_TYPE_2;
        }
        return ITEM_STORE_TYPE_1;
    }


    @Override
    public void convert(ViewHolder holder, SearchVendorByConditionEntity data) {
        // Dispatch uses the inflated layout id, not the position. A layout not listed here is left
        // unbound.
        switch (holder.getLayoutId()) {
            case R.layout.item_store_type_1:
                bindStoreCategoryOne(holder, data);
                break;
            case R.layout.item_store_type_2:
                bindStoreCategoryTwo(holder, data);
                break;
        }
    }

    /**
     * This method fills the same ids as bindStoreCategoryOne, so both layouts must define imgHot,
     * txtCategoryName, txtCategoryDesc, txtAddress and llHotStoreRecommendItem.
     */
    private void bindStoreCategoryTwo(ViewHolder holder, final SearchVendorByConditionEntity data) {
        ImageView imgHot = (ImageView) holder.getView(R.id.imgHot);
        TextView txtCategoryName = (TextView) holder.getView(R.id.txtCategoryName);
        TextView txtCategoryDesc = (TextView) holder.getView(R.id.txtCategoryDesc);
        TextView txtAddress = (TextView) holder.getView(R.id.txtAddress);
        PicassoUtil.loadImage(mContext,data.getFirstCoverOssUrl(),imgHot, R.drawable.select_basic);
        txtCategoryName.setText(data.getName());
        txtCategoryDesc.setText(data.getDescription());
        txtAddress.setText(data.getDistrict());
        // The whole row container takes the click. The id is turned into a String because entrance
        // is passed text.
        holder.setOnClickListener(R.id.llHotStoreRecommendItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellerDetailActivity.entrance(mContext,data.getId()+"");
            }
        });
    }

    /**
     * Binds an even-position row with the same fields and click behaviour as the odd-position
     * version.
     */
    private void bindStoreCategoryOne(ViewHolder holder, final SearchVendorByConditionEntity data) {
        ImageView imgHot = (ImageView) holder.getView(R.id.imgHot);
        TextView txtCategoryName = (TextView) holder.getView(R.id.txtCategoryName);
        TextView txtCategoryDesc = (TextView) holder.getView(R.id.txtCategoryDesc);
        TextView txtAddress = (TextView) holder.getView(R.id.txtAddress);
        PicassoUtil.loadImage(mContext,data.getFirstCoverOssUrl(),imgHot, R.drawable.select_basic);
        txtCategoryName.setText(data.getName());
        txtCategoryDesc.setText(data.getDescription());
        txtAddress.setText(data.getDistrict());
        holder.setOnClickListener(R.id.llHotStoreRecommendItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SellerDetailActivity.entrance(mContext,data.getId()+"");
            }
        });
    }

}
