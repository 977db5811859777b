package com.bribebex.turnright.been;

/**
 * One bill due within seven days (unused adapter).
 */
public class Qiridaihuan_bean {
    private String title;
    private String allMoney;
    private int thisPeriods;
    private int allPeriods;
    private int loanid;

    public String getTitle() {
        return title;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public int getThisPeriods() {
        return thisPeriods;
    }

    public int getAllPeriods() {
        return allPeriods;
    }

    public int getLoanid() {
        return loanid;
    }
}
