/*
 * Holds two interest figures as text, the interest still to be received and a summed total, each
 * with a plain getter and setter; both are null until set.
 */
package com.bribebex.turnright.been;

public class InvestIncome {
    private String sdRecvInterest;    //待收利息
    private String sumSDRecvInterest;

    public String getSdRecvInterest() {
        return sdRecvInterest;
    }

    public void setSdRecvInterest(String sdRecvInterest) {
        this.sdRecvInterest = sdRecvInterest;
    }

    public String getSumSDRecvInterest() {
        return sumSDRecvInterest;
    }

    public void setSumSDRecvInterest(String sumSDRecvInterest) {
        this.sumSDRecvInterest = sumSDRecvInterest;
    }
}
