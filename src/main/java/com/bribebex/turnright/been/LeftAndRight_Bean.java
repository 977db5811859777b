/*
 * Holds three money values, a combined total and a month, all as Strings. moneyAll is stored on
 * its own and is not computed from moneyA, moneyB and moneyC, so callers must set it to match.
 */
package com.bribebex.turnright.been;

public class LeftAndRight_Bean {
    /**
     * The fields have no access modifier, so other classes in the same package can read or write
     * them without going through the accessors.
     */
    String moneyA;
    String moneyB;
    String moneyC;
    String moneyAll;
    String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMoneyA() {
        return moneyA;
    }

    public void setMoneyA(String moneyA) {
        this.moneyA = moneyA;
    }

    public String getMoneyB() {
        return moneyB;
    }

    public void setMoneyB(String moneyB) {
        this.moneyB = moneyB;
    }

    public String getMoneyC() {
        return moneyC;
    }

    public void setMoneyC(String moneyC) {
        this.moneyC = moneyC;
    }

    public String getMoneyAll() {
        return moneyAll;
    }

    public void setMoneyAll(String moneyAll) {
        this.moneyAll = moneyAll;
    }
}
