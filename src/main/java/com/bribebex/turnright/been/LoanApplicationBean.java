/*
 * Detail of a loan open for bids: title, borrower name, rank, rate, term, amount, funding
 * percentage, photo address, investment count and product name, read through getters only.
 */
package com.bribebex.turnright.been;

/**
 * Detail of a loan open for bids.
 */
public class LoanApplicationBean {
    /**
     * If a reflective JSON mapper fills this class, the reply's key must also be spelled tiltle.
     */
    private String tiltle;
    private String memberName;
    private int rankLevel; // 1..6
    private String effectiveRate;
    private int deadline;
    private String reviewAmount;
    /**
     * Text, so it must be parsed before use as a number, for example "45.5" to 45.5.
     */
    private String percentage; // numeric text, 0..100
    private String photoUrl;
    private int count; // number of investments
    private String productName;

    public String getTiltle() {
        return tiltle;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getRankLevel() {
        return rankLevel;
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

    public int getCount() {
        return count;
    }

    public String getProductName() {
        return productName;
    }
}
