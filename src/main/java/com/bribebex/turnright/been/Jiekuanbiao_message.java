/*
 * Describes one period of a loan for display: an id and a loan number, the title, the interest and
 * principal for the period, period counters, the actual rate, a date and an amount. Only loanid is
 * numeric; the rest, including the period counts and the rate, are Strings stored exactly as
 * given. Nothing here checks thisPeriods against allPeriods, or principal and interest against
 * ReviewAmount.
 */
package com.bribebex.turnright.been;

public class Jiekuanbiao_message {
    /**
     * loanid is an int id, while loanNum is a separate String number; the class does not link the
     * two.
     */
    private int loanid;//借款Id
    private String title; //标题
    private String interest;//利息
    private String principal;//本金
    private String allPeriods;//总期数
    private String effectiveRate;//实际利率
    /**
     * thisPeriods and allPeriods are Strings, so finding the last period requires parsing them. As
     * text, "10" sorts before "9".
     */
    private String thisPeriods;//期数
    private String date;//日期
    /**
     * ReviewAmount begins with a capital letter. setReviewAmount assigns it without this, relying
     * on the parameter reviewAmount differing in case.
     */
    private String ReviewAmount;//金额
    private String loanNum;//借款编号

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getAllPeriods() {
        return allPeriods;
    }

    public void setAllPeriods(String allPeriods) {
        this.allPeriods = allPeriods;
    }

    public String getEffectiveRate() {
        return effectiveRate;
    }

    public void setEffectiveRate(String effectiveRate) {
        this.effectiveRate = effectiveRate;
    }

    public String getThisPeriods() {
        return thisPeriods;
    }

    public void setThisPeriods(String thisPeriods) {
        this.thisPeriods = thisPeriods;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReviewAmount() {
        return ReviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        ReviewAmount = reviewAmount;
    }

    public String getLoanNum() {
        return loanNum;
    }

    public void setLoanNum(String loanNum) {
        this.loanNum = loanNum;
    }
}
