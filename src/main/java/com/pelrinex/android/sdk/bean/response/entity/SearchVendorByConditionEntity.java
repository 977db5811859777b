/*
 * One vendor in a search result page: id, name, description, district and firstCoverOssUrl, each a
 * private field with a plain getter and setter and no checks.
 */
package com.pelrinex.android.sdk.bean.response.entity;

public class SearchVendorByConditionEntity {
    private int id;
    private String name;
    private String description;
    private String district;
    /**
     * A URL string stored as given; it stays null unless set, so code showing a cover image has to
     * allow for null.
     */
    private String firstCoverOssUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFirstCoverOssUrl() {
        return firstCoverOssUrl;
    }

    public void setFirstCoverOssUrl(String firstCoverOssUrl) {
        this.firstCoverOssUrl = firstCoverOssUrl;
    }
}
