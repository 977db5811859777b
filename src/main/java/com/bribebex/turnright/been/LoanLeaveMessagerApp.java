package com.bribebex.turnright.been;

/**
 * A loan (type 1) or investment the member has exchanged messages on.
 */
public class LoanLeaveMessagerApp {
    private int id;
    /**
     * Type 1 is a loan; any other value is an investment.
     */
    private int type;
    private String title;
    private String loanNum;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLoanNum() {
        return loanNum;
    }
}
