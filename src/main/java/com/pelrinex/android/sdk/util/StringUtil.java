/*
 * Formats amounts and number strings for display. Integer amounts become short labels in 元, 千 or
 * 万, and decimal strings are split or grouped with thousands separators. Null strings get a
 * placeholder.
 */
package com.pelrinex.android.sdk.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class StringUtil {

    private static final int THOUSAND = 1000;
    private static final int TENTHOUSAND = 10000;

    /**
     * 将数字转换成多少千、或者万
     */
    public static String frindlyMeryFormat(int mery) {
        String result = "";
        //小于1000返回元,例如999返回"999元"
        if (mery < THOUSAND) {
            result = String.valueOf(mery) + "元";
        } else if (mery < TENTHOUSAND) {
            //如果模于1000等于0，那么正常返回，例如1000返回"1千"
            if (mery % THOUSAND == 0) {
                result = String.valueOf(mery / THOUSAND) + "千";
            } else {
                //如果模于1000大于0，那么返回小数形式的"千"，例如1550返回"1.55千"
                result = String.valueOf((float) (mery / 1000.0f)) + "千";
            }
        } else {
            //如果模于10000等于0，那么正常返回，例如50000;返回"5万"
            if (mery % TENTHOUSAND == 0) {
                result = String.valueOf(mery / TENTHOUSAND) + "万";
            } else {
                //如果模于10000大于0，那么返回小数形式的"万"，例如155000返回"15.5万"
                result = String.valueOf((mery / 10000.0f) + "万");
            }
        }
        return result;
    }

    /**
     * 将数字转换成多少元、或者万
     */
    public static String frindlyMeryFormat2(int mery) {
        String result = "";
        //小于1000返回元,例如999返回"999元"
        if (mery < THOUSAND) {
            result = String.valueOf(mery) + "元";

        } else if (mery < TENTHOUSAND) {
            // Amounts from 1000 to 9999 stay in 元 without grouping, so 5000 gives "5000元", the
            // same form as the branch above.
            result = mery + "元";
        } else {
            //如果模于10000等于0，那么正常返回，例如50000;返回"5万"
            if (mery % TENTHOUSAND == 0) {
                result = String.valueOf(mery / TENTHOUSAND) + "万";
            } else {
                //如果模于10000大于0，那么返回小数形式的"万"，例如155000返回"15.5万"
                result = String.valueOf((mery / 10000.0f) + "万");
            }
        }
        return result;
    }

    /**
     * 判断是否为空，为空返回"--"
     */
    public static String isStringNull(String str) {
        // Only null maps to "--"; an empty string is returned unchanged.
        if (str == null) {
            return "--";
        } else {
            return str;
        }
    }


    /**
     * 分隔抽取出来的String
     */
    public static String[] getRateStr(String dome) {
        // The input must contain a dot followed by at least one digit; otherwise index 1 does not
        // exist and ArrayIndexOutOfBoundsException is thrown. For example, "12.00" gives ["12",
        // ""], "12.50" gives ["12", ".5"] and "8.25" gives ["8", ".25"].
        String[] serviceArray = dome.split("\\.");
        if (serviceArray[1].equals("00")) {
            serviceArray[1] = "";
        } else if (str_endlenth(serviceArray[1], '0')) {
            serviceArray[1] = "." + new StringBuffer(serviceArray[1]).deleteCharAt(serviceArray[1].length() - 1).toString();
        } else {
            serviceArray[1] = "." + serviceArray[1];
        }
        return serviceArray;
    }

    public static String getCashStr(String cashNum) {
        String retStr = "";
        if (cashNum != null && cashNum.length() >= 1) {
            int decimalsNum = 3;
            // Non-numeric input throws NumberFormatException.
            double number = Double.parseDouble(cashNum);
            NumberFormat formater = null;
            if (decimalsNum == 0) {
                formater = new DecimalFormat("###,###");

            } else {
                StringBuffer buff = new StringBuffer();
                buff.append("###,###.");
                for (int i = 0; i < decimalsNum; i++) {
                    buff.append("#");
                }
                // With three decimals the pattern is "###,###.###". So "1234567.8912" becomes
                // "1,234,567.891" and "1000.50" becomes "1,000.5", with separators following the
                // default locale.
                formater = new DecimalFormat(buff.toString());
            }
            retStr = formater.format(number);
        }
        return retStr;
    }

    public static  boolean str_endlenth(String a, char c) {
        // An empty string throws StringIndexOutOfBoundsException.
        return a.charAt(a.length() - 1) == c;
    }
}
