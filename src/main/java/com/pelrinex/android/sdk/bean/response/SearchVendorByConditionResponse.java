/*
 * One page of vendor search results: the entities in list plus a pages count, both stored and
 * returned as given.
 */
package com.pelrinex.android.sdk.bean.response;

import com.pelrinex.android.sdk.bean.response.entity.SearchVendorByConditionEntity;
import java.util.List;

public class SearchVendorByConditionResponse {
    /**
     * Returned as stored, so it is null until setList is called; check it before iterating.
     */
    private List<SearchVendorByConditionEntity> list;
    private int pages;

    public List<SearchVendorByConditionEntity> getList() {
        return list;
    }

    public void setList(List<SearchVendorByConditionEntity> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
