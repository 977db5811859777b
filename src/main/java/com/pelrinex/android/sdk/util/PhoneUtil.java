/*
 * Validates and cleans phone-number strings with regular expressions.
 */
package com.pelrinex.android.sdk.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtil {

    /**
     * 判断Str是否是一个符合格式的手机号码,以1开头、第二位为3、4、5、7、8且共11位数字组成
     */
    public static boolean isPhone(String contactNumber) {
        String regPhone = "^1[3|4|5|8|7][0-9]\\d{8}$";
        // matches requires the whole string to fit the pattern, so surrounding spaces fail, and a
        // null argument throws NullPointerException.
        return (contactNumber.matches(regPhone) ? true : false);
    }

    public static String phoneFilter(String str) throws PatternSyntaxException {
        // 清除掉特殊字符
        String regEx = "[/\\:*?<>|\"\n\t!@#$%^&*()_+=-]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // For example, "138-0013-8000" becomes "13800138000".
        return m.replaceAll("");
    }
}
