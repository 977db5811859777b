/*
 * Supplies the two base addresses that UrlBean prefixes onto endpoint paths, and logs each one at
 * debug level whenever it is requested.
 */
package UrlHeader;

import com.pelrinex.android.sdk.util.L;

public class UrlHeadeStr {

    /**
     *
     * @return 老的域名
     */
    public static String getUrl(){
        String url= "https://www.lender.example:443/rest";
        L.d("API_HOST_OLD " +url);
        return url;
    }

    /**
     *
     * @return 新的域名
     */
    public static String getSellerUrl(){
        String url= "https://www.lender.example/mobileAPI/";
        L.d("API_HOST_NEW " +url);
        // 去掉末尾的斜杠
        StringBuffer newUrl=new StringBuffer(url);
        // Drops the last character, the slash, so appended paths that start with "/" join cleanly.
        return newUrl.deleteCharAt(url.length()-1).toString();
    }
}
