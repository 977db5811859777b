/*
 * Carries a summary of bids: three int counts by stage plus the total amount invested, kept as a
 * String. Values are stored and returned unchanged with no validation.
 */
package com.bribebex.turnright.been;

public class InvestRecord {
    /**
     * Counts default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int inBiddingCount;//投标中投标
    private int inPaymentCount;//收款中
    private int settlementOfCount;//已结清笔数
    /**
     * The total is a String, so the caller has to parse it before doing any arithmetic.
     */
    private String sumInvestAmount;//投标总金额

    public int getInBiddingCount() {
        return inBiddingCount;
    }

    public void setInBiddingCount(int inBiddingCount) {
        this.inBiddingCount = inBiddingCount;
    }

    public int getInPaymentCount() {
        return inPaymentCount;
    }

    public void setInPaymentCount(int inPaymentCount) {
        this.inPaymentCount = inPaymentCount;
    }

    public int getSettlementOfCount() {
        return settlementOfCount;
    }

    public void setSettlementOfCount(int settlementOfCount) {
        this.settlementOfCount = settlementOfCount;
    }

    public String getSumInvestAmount() {
        return sumInvestAmount;
    }

    public void setSumInvestAmount(String sumInvestAmount) {
        this.sumInvestAmount = sumInvestAmount;
    }
}
