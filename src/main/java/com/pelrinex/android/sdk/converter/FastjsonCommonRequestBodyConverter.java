/*
 * Retrofit converter that wraps any request object in an ApiRequest envelope. It reads the token
 * and device id through GlobalUtil with the stored Context and computes the signature from the raw
 * entity. It then serializes the entity to JSON with fastjson and builds the envelope.
 */
package com.pelrinex.android.sdk.converter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelrinex.android.sdk.bean.ApiRequest;
import com.pelrinex.android.sdk.util.GlobalUtil;
import com.pelrinex.android.sdk.util.L;

import retrofit2.Converter;

public class FastjsonCommonRequestBodyConverter<T> implements Converter<T, ApiRequest> {
    private Context mContext;

    public FastjsonCommonRequestBodyConverter(Context context) {
        mContext = context;
    }

    @Override
    public ApiRequest convert(T requestEntity) {
        String token = GlobalUtil.getToken(mContext);
        // The signature is taken from the entity object itself, before serialization and before
        // the null check below.
        String signature = GlobalUtil.getSignature(requestEntity);
        String deviceId = GlobalUtil.getDeviceId(mContext);
        String dataString;
        // A null entity sends an empty data string rather than being serialized.
        if (requestEntity == null) {
            dataString = "";
        } else {
            dataString = JSON.toJSONString(requestEntity);
        }
        L.d("signature " + signature);
        L.d("data " + dataString);
        L.d("deviceId " + deviceId);

        ApiRequest apiRequest = new ApiRequest(dataString, signature, token, deviceId);
        return apiRequest;
    }
}
