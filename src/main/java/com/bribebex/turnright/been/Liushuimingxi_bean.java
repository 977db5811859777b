/*
 * Fund flow record: a type code, the amount and date as text, and a direction flag.
 */
package com.bribebex.turnright.been;

/**
 * One fund flow record.
 */
public class Liushuimingxi_bean {
    private int type; // 0..24
    /**
     * Text, so amounts must be parsed before they can be summed or compared.
     */
    private String amount;
    private String recordDate;
    private int getPay; // 0 out, 1 in

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public int getGetPay() {
        return getPay;
    }
}
