/*
 * Describes one repayment period: the bill number, the repayment period number, an overdue flag,
 * the amount still owed and the latest repayment time. Each value is stored as given, and the
 * class does not check that receivables and billNper agree.
 */
package com.bribebex.turnright.been;

public class LoanRepaymentPlan1 {
    private int  billNper;//	应还期号
    private int  receivables;//回款期号
    /**
     * isWithin is an int that defaults to 0, so an unset record looks the same as one explicitly
     * set to 0.
     */
    private int  isWithin;//逾期
    private String stayStillMoney;//剩余待还
    /**
     * This field is spelled sdrecvMaxTime with a lower-case r, unlike sdRecvMaxTime in
     * InvestIncome_bean, so the property names differ between the two classes.
     */
    private String sdrecvMaxTime;

    public String getSdrecvMaxTime() {
        return sdrecvMaxTime;
    }

    public void setSdrecvMaxTime(String sdrecvMaxTime) {
        this.sdrecvMaxTime = sdrecvMaxTime;
    }

    public String getStayStillMoney() {
        return stayStillMoney;
    }

    public void setStayStillMoney(String stayStillMoney) {
        this.stayStillMoney = stayStillMoney;
    }

    public int getBillNper() {
        return billNper;
    }

    public void setBillNper(int billNper) {
        this.billNper = billNper;
    }

    public int getReceivables() {
        return receivables;
    }

    public void setReceivables(int receivables) {
        this.receivables = receivables;
    }

    public int getIsWithin() {
        return isWithin;
    }

    public void setIsWithin(int isWithin) {
        this.isWithin = isWithin;
    }
}
