/*
 * Holds one overdue-bill row as mutable fields with get/set pairs and no logic of its own; the int
 * fields default to 0, title and stayStillMoney to null, and isclick to false until set.
 */
package com.bribebex.turnright.person.JavaBean;

public class OverClass {
    private String title;         // 标题
    private int loanid;           // 贷款标识
    private int deadline;         // 分期数
    /**
     * billneper is read against deadline, e.g. 3 and 12 for period 3 of a 12-period plan; nothing
     * here checks that it lies between 1 and deadline.
     */
    private int billneper;        // 当期期数
    private int overday;          // 逾期天数
    private int ID;               // 跳转详情时使用的标识
    /**
     * Kept as text like the other amount fields, so it must be parsed before any arithmetic.
     */
    private String stayStillMoney;//待还总额
    private boolean isclick;      // 是否被点击

    public boolean isclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getOverday() {
        return overday;
    }

    public void setOverday(int overday) {
        this.overday = overday;
    }

    public int getBillneper() {
        return billneper;
    }

    public void setBillneper(int billneper) {
        this.billneper = billneper;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }


    public String getStayStillMoney() {
        return stayStillMoney;
    }

    public void setStayStillMoney(String stayStillMoney) {
        this.stayStillMoney = stayStillMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
