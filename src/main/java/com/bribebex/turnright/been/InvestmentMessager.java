package com.bribebex.turnright.been;

/**
 * A message left on an investment.
 */
public class InvestmentMessager {
    /**
     * leaveTime is text as sent and is not parsed into a date here.
     */
    private String leaveTime;
    private String messagerVal;
    private String path; // portrait URL

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getMessagerVal() {
        return messagerVal;
    }

    public String getPath() {
        return path;
    }
}
