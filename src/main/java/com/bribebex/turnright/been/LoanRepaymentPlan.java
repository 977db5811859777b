/*
 * Describes one bill in a loan repayment plan: the bill number, the term, the total fees and the
 * amount still to repay. The money values are Strings stored as given, and nothing here keeps
 * billNper within deadline.
 */
package com.bribebex.turnright.been;

public class LoanRepaymentPlan {
    private int  billNper;
    private int deadline;
    private String allFee;
    private String  stayStillMoney;

    public String getAllFee() {
        return allFee;
    }

    public void setAllFee(String allFee) {
        this.allFee = allFee;
    }

    public int getBillNper() {
        return billNper;
    }

    public void setBillNper(int billNper) {
        this.billNper = billNper;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public String getStayStillMoney() {
        return stayStillMoney;
    }

    public void setStayStillMoney(String stayStillMoney) {
        this.stayStillMoney = stayStillMoney;
    }
}
