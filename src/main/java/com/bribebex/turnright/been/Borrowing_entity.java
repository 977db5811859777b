/*
 * Describes one borrowing project: title, bid counts, term type and length, annual yield, amounts
 * due, a picture link, and a list of per-investor income rows. It is a plain mutable holder. Only
 * periods and allSDRecv start with values, 0 and "0", while the other references stay null until
 * set.
 */
package com.bribebex.turnright.been;

import java.util.List;

public class Borrowing_entity{

    /**
     * 主键ID
     */
    private int id;
    private String tiltle;

    /**
     * 下面投标
     */
    private int counnt;

    /**
     * 当前投标
     */
    private  int nowCount;

    /**
     * 放款期限类型 1 天 2 月 3 年
     */
    private int deadline;

    /**
     * 期限
     */
    int periods=0;

    /*
    *年化收益
    */
    private String effectiveRate;

    private String SDRecv;

    /**
     * allSDRecv starts as "0", so a caller that reads it before any set gets a zero string rather
     * than null; SDRecv and allSDRecvPrincipal have no such default and can be null.
     */
    private String allSDRecv="0";


    private String allSDRecvPrincipal;

    private String photoUrl;



    /**
     * Null until setInvestIncomeList is called; the setter keeps the caller's list reference
     * without copying, so later changes to that list show through the getter.
     */
    private List<InvestIncome_bean> investIncomeList ;

    public String getAllSDRecvPrincipal() {
        return allSDRecvPrincipal;
    }

    public void setAllSDRecvPrincipal(String allSDRecvPrincipal) {
        this.allSDRecvPrincipal = allSDRecvPrincipal;
    }

    public List<InvestIncome_bean> getInvestIncomeList() {
        return investIncomeList;
    }

    public void setInvestIncomeList(List<InvestIncome_bean> investIncomeList) {
        this.investIncomeList = investIncomeList;
    }

    public String getSDRecv() {
        return SDRecv;
    }

    public void setSDRecv(String SDRecv) {
        this.SDRecv = SDRecv;
    }

    /**
     * deadline holds the unit code from the field note (1 day, 2 month, 3 year) and periods holds
     * the count in that unit; for example, deadline 2 with periods 6 means six months.
     */
    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }




    public String getEffectiveRate() {
        return effectiveRate;
    }

    public void setEffectiveRate(String effectiveRate) {
        this.effectiveRate = effectiveRate;
    }


    public String getTiltle() {
        return tiltle;
    }

    public void setTiltle(String tiltle) {
        this.tiltle = tiltle;
    }


    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getAllSDRecv() {
        return allSDRecv;
    }

    public void setAllSDRecv(String allSDRecv) {
        this.allSDRecv = allSDRecv;
    }

    public int getCounnt() {
        return counnt;
    }

    public void setCounnt(int counnt) {
        this.counnt = counnt;
    }

    public int getNowCount() {
        return nowCount;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
    }



}
