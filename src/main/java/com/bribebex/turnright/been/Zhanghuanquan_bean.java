/*
 * Read-only holder of three security values, safePwd, phone and cardType, all kept as strings.
 */
package com.bribebex.turnright.been;

/**
 * Account security state.
 */
public class Zhanghuanquan_bean {
    private String safePwd;
    private String phone;
    private String cardType;

    public String getSafePwd() {
        return safePwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardType() {
        return cardType;
    }
}
