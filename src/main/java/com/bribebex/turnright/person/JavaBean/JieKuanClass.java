/*
 * Plain mutable holder for one loan row: one int state and seven text fields, each with a getter
 * and setter that store any value without checks. Amounts, rates and dates are kept as Strings, so
 * any parsing or formatting happens where a row is filled or shown.
 */
package com.bribebex.turnright.person.JavaBean;

/**
 * Row model for one loan in the loan history.
 */
public class JieKuanClass {
    /**
     * The only numeric field; reads 0 until set.
     */
    private int state;
    private String title;
    private String loanNum;
    private String authTime;
    /**
     * Held as text, so no arithmetic is done on the rate in this class.
     */
    private String effectiveRate;
    private String deadline;
    /**
     * Kept as a String like the other amounts, so comparing or adding two values needs parsing
     * first.
     */
    private String reviewAmount;
    private String desc;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoanNum() {
        return loanNum;
    }

    public void setLoanNum(String loanNum) {
        this.loanNum = loanNum;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getEffectiveRate() {
        return effectiveRate;
    }

    public void setEffectiveRate(String effectiveRate) {
        this.effectiveRate = effectiveRate;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getReviewAmount() {
        return reviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        this.reviewAmount = reviewAmount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
