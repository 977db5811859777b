package com.pelrinex.android.sdk.bean.request;

/**
 * Sent through Gson inside a WebBaseBean (seller API).
 */
public class HotStoreRecommendRequest {
    /**
     * There is no getter: Gson reads the field itself, so its name is the key sent.
     */
    private int cityId;

    public HotStoreRecommendRequest(int cityId) {
        this.cityId = cityId;
    }
}
