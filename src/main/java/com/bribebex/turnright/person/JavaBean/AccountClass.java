/*
 * Holds one row of a repayment list as plain mutable state, read and written only through its
 * get/set pairs; no method computes or checks anything. It carries the same twelve fields as
 * AccountJson.DataEntity.ListEntity plus isclick, haveapay and needpay. A caller can therefore
 * copy a row across field by field and keep per-row view state beside it.
 */
package com.bribebex.turnright.person.JavaBean;

public class AccountClass {
    private int id;//       这个标记id
    private String loanId;//        贷款标识
    private String sDRecvMaxTime;//        还款日期
    /**
     * Money values here and in the other String fields are kept as text, so summing or comparing
     * them needs parsing first, and an unset one is null rather than 0.
     */
    private String recvPrincipal;//          金额
    private String recvInterest;//          利息
    private int receivables;//    残值账单期数
    /**
     * isWithin is a plain int flag with no enforced range; like id, receivables and withinDay it
     * reads 0 when never set.
     */
    private int isWithin;//           是否在限定天数内待还完
    private String withinFee;//      提前还款需要钱（含利息）
    private String interest;//        当期的总利息(残值账单剩余的利息)

    private String collectionFee;//       滞纳金
    private String waitMoney;//         待催量

    private int withinDay;//          多少天内待还完
    /**
     * Starts false because it is a boolean field and nothing in this class sets it otherwise.
     */
    private boolean isclick;//      应还款列表点击了还是没有点击

    private String haveapay;//        当期已还
    private String needpay;//         当期待还

    public String getHaveapay() {
        return haveapay;
    }

    public void setHaveapay(String haveapay) {
        this.haveapay = haveapay;
    }

    public String getNeedpay() {
        return needpay;
    }

    public void setNeedpay(String needpay) {

        this.needpay = needpay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    /**
     * The accessor keeps the field's lowercase s (getsDRecvMaxTime), whereas AccountJson's
     * ListEntity names its pair getSDRecvMaxTime; code copying between the two classes must call
     * each by its own spelling.
     */
    public String getsDRecvMaxTime() {
        return sDRecvMaxTime;
    }

    public void setsDRecvMaxTime(String sDRecvMaxTime) {
        this.sDRecvMaxTime = sDRecvMaxTime;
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

    public int getReceivables() {
        return receivables;
    }

    public void setReceivables(int receivables) {
        this.receivables = receivables;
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

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getWaitMoney() {
        return waitMoney;
    }

    public void setWaitMoney(String waitMoney) {
        this.waitMoney = waitMoney;
    }

    public int getWithinDay() {
        return withinDay;
    }

    public void setWithinDay(int withinDay) {
        this.withinDay = withinDay;
    }

    public String getCollectionFee() {
        return collectionFee;
    }

    public void setCollectionFee(String collectionFee) {
        this.collectionFee = collectionFee;
    }

    public boolean isclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}
