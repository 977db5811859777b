/*
 * Carries one loan as listed: its id, title, loan number, actual rate, numeric state, review time,
 * amount and term. Getters return what the setters stored, with nothing validated or derived.
 * state stays an int code whose meanings are not defined here.
 */
package com.bribebex.turnright.been;

public class LoanApplicationApp {
    private int id;//ID,
    private String title;//标题,
    /**
     * Several fields begin with a capital letter, and their setters assign them without this,
     * relying on the parameter names differing in case. Renaming a parameter to match its field
     * would turn the assignment into a self-assignment that leaves the field unchanged.
     */
    private String LoanNum;//借款编号,
    private String EffectiveRate;//实际利率,
    private int state;//借款状态，
    private String AuthTime;//审核时间,
    private String ReviewAmount;//额度----借款金额,ReviewAmount
    /**
     * Deadline is an int that defaults to 0. No unit is stored alongside it, unlike
     * LoanApplication, which keeps a separate unit string.
     */
    private int Deadline;//期限

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoanNum() {
        return LoanNum;
    }

    public void setLoanNum(String loanNum) {
        LoanNum = loanNum;
    }

    public String getEffectiveRate() {
        return EffectiveRate;
    }

    public void setEffectiveRate(String effectiveRate) {
        EffectiveRate = effectiveRate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAuthTime() {
        return AuthTime;
    }

    public void setAuthTime(String authTime) {
        AuthTime = authTime;
    }

    public String getReviewAmount() {
        return ReviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        ReviewAmount = reviewAmount;
    }

    public int getDeadline() {
        return Deadline;
    }

    public void setDeadline(int deadline) {
        Deadline = deadline;
    }
}
