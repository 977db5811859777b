package com.bribebex.turnright.been;

/**
 * One loan on the home page list.
 */
public class Jinxuan_bean {
    private int id;
    private int memberId;
    private String tiltle;
    private int loanType; // 1 seller loan
    private String effectiveRate;
    private int deadline;
    private String reviewAmount;
    private String percentage; // numeric text, 0..100
    private String photoUrl;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getTiltle() {
        return tiltle;
    }

    public int getLoanType() {
        return loanType;
    }

    public String getEffectiveRate() {
        return effectiveRate;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getReviewAmount() {
        return reviewAmount;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
