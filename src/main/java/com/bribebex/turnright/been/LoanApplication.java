/*
 * Summarizes one loan application: its id, amount, title, rate, term, and display strings for the
 * term type and the state. Values pass through unchanged. deadline is a number, while the unit and
 * the state arrive already as text, so this class does no mapping from codes to labels.
 */
package com.bribebex.turnright.been;

public class LoanApplication {
    private int id;//借款ID,
    private String reviewAmount;//借款金额,
    /**
     * The accessors use the spelling tiltle, so any code that reads or writes this value by
     * property name must use that same spelling.
     */
    private String tiltle;//标题,
    private String rate;//利率,
    private int deadline;//借款期限,
    /**
     * deadlineTypeString supplies the unit for deadline. The two are set separately, and a
     * deadline of 0 cannot be told apart from an unset one.
     */
    private  String deadlineTypeString;
    private String stateString;

    public String getStateString() {
        return stateString;
    }

    public void setStateString(String stateString) {
        this.stateString = stateString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReviewAmount() {
        return reviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        this.reviewAmount = reviewAmount;
    }

    public String getTiltle() {
        return tiltle;
    }

    public void setTiltle(String tiltle) {
        this.tiltle = tiltle;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDeadlineTypeString() {
        return deadlineTypeString;
    }

    public void setDeadlineTypeString(String deadlineTypeString) {
        this.deadlineTypeString = deadlineTypeString;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }
}
