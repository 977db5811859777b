/*
 * Holds a loan summary for display (identifiers, a title, totals, periods, a rate and a link), all
 * stored as given with no checks or conversions. Its fields match
 * AllRepamentJson.DataEntity.ListEntity's loanid, loanNum, title, effectiveRate, reviewAmount,
 * interest, allPeriods, principal and thisPeriods, with timestr and ContactUrl added.
 */
package com.bribebex.turnright.person.JavaBean;

public class TitleClass {
    private String timestr;
    private int loanid;
    private String title;//        累计借款展示标题
    private String interest;//     总利息
    private String principal;//    总本金
    /**
     * Period counts are Strings here, so comparing allPeriods with thisPeriods means parsing both
     * first.
     */
    private String allPeriods;//   期数
    private String EffectiveRate;
    private String thisPeriods;//       剩余期数
    private String ReviewAmount;//       剩余本金
    private String loanNum;//借款编号
    private String ContactUrl;
    public String getContactUrl() {
        return ContactUrl;
    }

    public void setContactUrl(String contactUrl) {
        // Works without this. only because the parameter contactUrl differs in case from the field
        // ContactUrl; if the two names were made equal, the line would assign the parameter to
        // itself and leave the field unchanged. The same holds for setEffectiveRate and
        // setReviewAmount.
        ContactUrl = contactUrl;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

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
        return EffectiveRate;
    }

    public void setEffectiveRate(String effectiveRate) {
        EffectiveRate = effectiveRate;
    }

    public String getThisPeriods() {
        return thisPeriods;
    }

    public void setThisPeriods(String thisPeriods) {
        this.thisPeriods = thisPeriods;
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
