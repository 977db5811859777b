/*
 * Constants for outgoing HTTP requests: a header name and value pair, plus the OkHttp media type
 * used for request bodies.
 */
package UrlHeader.UrlRequestBean;

import com.squareup.okhttp.MediaType;

public class UrlAPIHeader {


    public  static String HeaderKey = "Api-Version";

    // JSON 请求体格式
    public static final MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
    public static String HeaderValue = "1.0.0";

}
