/*
 * Mutable holder for one fund record: direction flag, amount, time, type and description.
 */
package com.bribebex.turnright.person.JavaBean;

/**
 * Row model for one fund record.
 */
public class RecordClass {
    /**
     * Any int is stored as given; nothing limits it to 0 or 1.
     */
    private int getpay; // 0 out, 1 in
    /**
     * Amount kept as text, so its sign and format come from wherever it is set.
     */
    private String money;
    private String time;
    private int type;
    private String desc;

    public int getGetpay() {
        return getpay;
    }

    public void setGetpay(int getpay) {
        this.getpay = getpay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
