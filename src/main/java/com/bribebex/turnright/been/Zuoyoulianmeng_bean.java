/*
 * Read-only holder of one invited member's portrait path, name, registration date and total
 * income. The income stays text and the date is not parsed here.
 */
package com.bribebex.turnright.been;

/**
 * A member invited by the user.
 */
public class Zuoyoulianmeng_bean {
    private String path;
    private String memberName;
    private String regDate; // yyyy-MM-dd...
    private String allIncome;

    public String getPath() {
        return path;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getAllIncome() {
        return allIncome;
    }
}
