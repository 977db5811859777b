/*
 * Response bean for listCategory holding the vendor category entities in one list.
 */
package com.pelrinex.android.sdk.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelrinex.android.sdk.bean.response.entity.ListCategoryEntity;

import java.util.List;

public class ListCategoryResponse {
    /**
     * fastjson reads and writes this field under the JSON key vendorCategoryList, so renaming the
     * field does not change the key.
     */
    @JSONField(name = "vendorCategoryList")
    private List<ListCategoryEntity> list;

    public List<ListCategoryEntity> getList() {
        return list;
    }

    public void setList(List<ListCategoryEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null list prints as list=null.
        final StringBuilder sb = new StringBuilder("ListCategoryResponse{");
        sb.append("list=").append(list);
        sb.append('}');
        return sb.toString();
    }
}
