/*
 * Lottery ticket record: period, serial number, type, draw time and draw flag, read through
 * getters only.
 */
package com.bribebex.turnright.been;

/**
 * One lottery ticket ("金左券").
 */
public class DisableLeftVolumeEntity {
    /**
     * Both are strings, so leading zeros are kept exactly as sent.
     */
    private String nper;
    private String serNumber;
    private int type;
    private String lotteryTime;
    private int is_Lottery; // 0 not drawn yet

    public String getNper() {
        return nper;
    }

    public String getSerNumber() {
        return serNumber;
    }

    public int getType() {
        return type;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public int getIs_Lottery() {
        return is_Lottery;
    }
}
