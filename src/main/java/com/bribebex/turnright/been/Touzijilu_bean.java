/*
 * Read-only holder of one investment row: the investor's head picture URL, sex code and name, plus
 * the amount and time. The amount and time are kept as text, not as numbers or dates.
 */
package com.bribebex.turnright.been;

/**
 * One investment record of a loan.
 */
public class Touzijilu_bean {
    private String headUrl;
    private int memberSex; // 0 female, 1 male
    private String memberName;
    private String investAmount;
    private String investTime;

    public String getHeadUrl() {
        return headUrl;
    }

    public int getMemberSex() {
        return memberSex;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestTime() {
        return investTime;
    }
}
