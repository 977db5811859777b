package com.pelrinex.android.sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: MD5 of the entity's fields as "k1=v1&k2=v2" in key order, then "&key=" and
 * the sign key, the way the old API signs its forms.
 */
public class SignUtils {

    public static String getSign(Object o) {
        StringBuilder sb = new StringBuilder();
        if (o != null) {
            JSONObject fields = (JSONObject) JSON.toJSON(o);
            // TreeMap sorts the keys, so field order in the class never changes the signature. For
            // example, {b=2, a=1} signs "a=1&b=2&key=…".
            for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(fields).entrySet()) {
                // A null field value is appended as the text "null".
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // A null object signs the key part alone.
        return MD5Util.getMD5(sb + "key=YOUR_SIGN_KEY");
    }
}
