/*
 * Serializable holder for one loan repayment record: title and term counts, amounts still to be
 * collected, and the overall plan with per-installment fees, dates and ids. Each instance field
 * has a plain getter and setter with no checks, so any value, including null, is accepted. Most
 * amounts and times are stored as strings, while counts, flags and ids are ints that read 0 until
 * set. allSy is the only amount kept as a number, and it is a nullable Double.
 */
package com.bribebex.turnright.util;

import java.io.Serializable;

/**
 * 还款的实体类
 */
public class LoanRepaymentPlan implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7397388479254187148L;
    private String title;//标题
    private int deadline;//总期数
    private int day;//借款期限

    /**
     * 待收到期数及金额
     */
    private String totalMoney;//待收
    /**
     * A count, unlike its neighbouring amounts, which are text and need parsing before arithmetic,
     * for example with MyTool.add or sub, which read null, "" and "null" as 0.
     */
    private int stayStillCount;//待收已还
    private String stayStillMoney;//待收全部金额
    private String stayStillMoneylixi;//待收利息
    private int stayDeadline;//待收期数

    public int getStayDeadline() {
        return stayDeadline;
    }

    public void setStayDeadline(int stayDeadline) {
        this.stayDeadline = stayDeadline;
    }

    public String getYinghuanbx() {
        return yinghuanbx;
    }

    public void setYinghuanbx(String yinghuanbx) {
        this.yinghuanbx = yinghuanbx;
    }

    private String yinghuanbx;//待收到期数及金额

    /**
     * 总体还款计划
     */
    private String allFee;//所有手续费
    private String allPri;//所有本息
    private String monthPri;//还款详情里面的每月还款总额
    /**
     * Null until set, so unboxing getAllSy() into a double throws NullPointerException.
     */
    private Double allSy;//所有利息
    private String princInter;//本金+利息
    private String billNo;//流水单号
    private String borrowFee;//当月手续费
    /**
     * Like the other int fields, these flags read 0 until a setter runs.
     */
    private int isInstead;
    private int isWithin;
    private String withinFee;//提前还款服务费
    private int billNper;//期数
    private int replyWay;//还款方式
    private String remark;//备注
    private int isValid;//是否有效
    /**
     * Times are kept as strings in whatever format the setter receives; nothing in this class
     * parses or checks them.
     */
    private String recvTime;//应收时间
    private int receivables;//是否收款
    private String recvInterest;//应收利息
    private String recvPrincipal;//应收本金
    private String sdrecvMaxTime;//实际最大收款时间
    private int loanId;//摘牌标的id
    private int ID;//ID

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getSdrecvMaxTime() {
        return sdrecvMaxTime;
    }

    public void setSdrecvMaxTime(String sdrecvMaxTime) {
        this.sdrecvMaxTime = sdrecvMaxTime;
    }

    public String getRecvPrincipal() {
        return recvPrincipal;
    }

    public void setRecvPrincipal(String recvPrincipal) {
        this.recvPrincipal = recvPrincipal;
    }

    public String getRecvInterest() {
        return recvInterest;
    }

    public void setRecvInterest(String recvInterest) {
        this.recvInterest = recvInterest;
    }

    public String getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(String recvTime) {
        this.recvTime = recvTime;
    }

    public int getReceivables() {
        return receivables;
    }

    public void setReceivables(int receivables) {
        this.receivables = receivables;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getReplyWay() {
        return replyWay;
    }

    public void setReplyWay(int replyWay) {
        this.replyWay = replyWay;
    }

    public int getBillNper() {
        return billNper;
    }

    public void setBillNper(int billNper) {
        this.billNper = billNper;
    }

    public int getIsWithin() {
        return isWithin;
    }

    public void setIsWithin(int isWithin) {
        this.isWithin = isWithin;
    }

    public String getWithinFee() {
        return withinFee;
    }

    public void setWithinFee(String withinFee) {
        this.withinFee = withinFee;
    }

    public int getIsInstead() {
        return isInstead;
    }

    public void setIsInstead(int isInstead) {
        this.isInstead = isInstead;
    }

    public String getBorrowFee() {
        return borrowFee;
    }

    public void setBorrowFee(String borrowFee) {
        this.borrowFee = borrowFee;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getPrincInter() {
        return princInter;
    }

    public void setPrincInter(String princInter) {
        this.princInter = princInter;
    }

    public Double getAllSy() {
        return allSy;
    }

    public void setAllSy(Double allSy) {
        this.allSy = allSy;
    }

    public String getMonthPri() {
        return monthPri;
    }

    public void setMonthPri(String monthPri) {
        this.monthPri = monthPri;
    }

    public String getAllPri() {
        return allPri;
    }

    public void setAllPri(String allPri) {
        this.allPri = allPri;
    }

    public String getAllFee() {
        return allFee;
    }

    public void setAllFee(String allFee) {
        this.allFee = allFee;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStayStillCount() {
        return stayStillCount;
    }

    public void setStayStillCount(int stayStillCount) {
        this.stayStillCount = stayStillCount;
    }

    public String getStayStillMoney() {
        return stayStillMoney;
    }

    public void setStayStillMoney(String stayStillMoney) {
        this.stayStillMoney = stayStillMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getDeadline() {
        return deadline;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Static, so it is not a property of instances; it only exposes the serialization version
     * above.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getStayStillMoneylixi() {
        return stayStillMoneylixi;
    }

    public void setStayStillMoneylixi(String stayStillMoneylixi) {
        this.stayStillMoneylixi = stayStillMoneylixi;
    }
}
