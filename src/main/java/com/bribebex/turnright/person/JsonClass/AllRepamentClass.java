/*
 * Holds a short loan summary (title, loanid, period counts, ReviewAmount and a status) as plain
 * get/set state with no logic.
 */
package com.bribebex.turnright.person.JsonClass;

public class AllRepamentClass {
    private int loanid;
    private String ReviewAmount;
    private String thisPeriods;
    private String allPeriods;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReviewAmount() {
        return ReviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        // Works without this. only because the parameter reviewAmount differs in case from the
        // field ReviewAmount; giving them the same name would make this a self-assignment.
        ReviewAmount = reviewAmount;
    }

    public String getThisPeriods() {
        return thisPeriods;
    }

    public void setThisPeriods(String thisPeriods) {
        this.thisPeriods = thisPeriods;
    }

    public String getAllPeriods() {
        return allPeriods;
    }

    public void setAllPeriods(String allPeriods) {
        this.allPeriods = allPeriods;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    /**
     * Declared after the accessors, which has no effect in Java; like loanid, it reads 0 until
     * set.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
