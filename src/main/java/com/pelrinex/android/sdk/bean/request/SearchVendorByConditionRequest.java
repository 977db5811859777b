/*
 * Filter and paging body of a vendor search, filled through setters. Unset int fields stay 0, so
 * an unset categoryId is 0, not the -1 for all categories, while an unset districtId already means
 * the whole city.
 */
package com.pelrinex.android.sdk.bean.request;

public class SearchVendorByConditionRequest {
    /**
     * Paging values are sent exactly as set, with no range check here.
     */
    private int pageNum;
    private int pageSize;
    private int categoryId; // -1 = all categories
    private int cityId;
    private int districtId; // 0 = whole city

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }
}
