/*
 * Vendor search parameters: city, name fragment and paging. They are set once in the constructor,
 * and there are no setters or getters.
 */
package com.bribebex.turnright.SellerShow.requestbean;

public class SellerSearchRequest {
    private int cityId;
    private String name; // part of the vendor's name
    /**
     * Paging values are stored as given; nothing here checks them for zero or negatives.
     */
    private int pageNum;
    private int pageSize;

    public SellerSearchRequest(int cityId, String name, int pageNum, int pageSize) {
        this.cityId = cityId;
        this.name = name;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
