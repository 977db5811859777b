/*
 * Response bean for the token check call, pairing a token string with an entity of details.
 */
package com.pelrinex.android.sdk.bean.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelrinex.android.sdk.bean.response.entity.TokenCheckEntity;

public class TokenCheckResponse {
    private String appToken;
    /**
     * Mapped from the JSON key dataMap rather than the field name data.
     */
    @JSONField(name = "dataMap")
    private TokenCheckEntity data;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public TokenCheckEntity getData() {
        return data;
    }

    public void setData(TokenCheckEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TokenCheckResponse{" +
                "appToken='" + appToken + '\'' +
                ", data=" + data +
                '}';
    }
}
