/*
 * Holds one repayment installment of an investment as plain mutable state: the scheduled
 * principal, interest and latest date, the amounts actually received, fees, overdue data, and
 * summary figures for the current unpaid period. Nothing is computed or checked; each getter
 * returns exactly what its setter last stored, and unset fields stay null or 0. Several money
 * values appear twice, once as a String and once as a long with an L suffix. The two copies are
 * separate fields, so callers must keep them in step themselves.
 */
package com.bribebex.turnright.been;

public class InvestIncome_bean {
    private int id;//ID
    private int investRecordId;//投标ID,
    /**
     * The String and long principal fields are independent: setSdRecvPrincipal does not update
     * sdRecvPrincipalL, and the reverse holds too. Code that writes one and reads the other sees a
     * stale value or the default 0.
     */
    private String sdRecvPrincipal;//应还本金,
    private long sdRecvPrincipalL;//应还本金L,
    private String sdRecvInterest;//应还利息,
    /**
     * The long interest starts at 0, and a primitive cannot be null, so a 0 here means either no
     * interest or never set.
     */
    private long sdRecvInterestL;//应还利息L,
    /**
     * Times here and in recvTime are Strings with no format enforced. Any ordering between them is
     * a text comparison unless the caller parses them first.
     */
    private String sdRecvMaxTime;//最迟回款时间,
    private String recvPrincipal;//实还本金,
    private String recvInterest;//实还利息,
    private String investMngFee;//投资管理费,
    /**
     * investMngFeeL pairs with investMngFee in the same way as the principal and interest pairs:
     * setting one leaves the other unchanged.
     */
    private long investMngFeeL;
    private String recvTime;//实际回款时间,
    private int receivables;//回款期数,
    /**
     * isValid and isWithin are int flags rather than booleans. The class accepts any int, so the
     * allowed values are fixed by whoever fills it.
     */
    private int isValid;//是否有效,
    private String remark;//备注,
    private int billNper;//账单期号【还款就是确认收款就生成账单】,
    private String withinFee;//逾期罚息,
    private String collFee;//催收费,
    /**
     * SDRecv and Recv begin with a capital letter, and their setters assign them without this.
     * That works only because the parameter names sDRecv and recv differ in case from the fields;
     * a parameter renamed to match a field would assign to itself.
     */
    private String SDRecv;//综合应收,
    private String Recv;//综合实收',
    private int isWithin;//是否本期,
    private int overdueDays;//逾期天数,
    private String title;//标题,

    /**
     * The stay fields describe the current unpaid period separately from the per-installment
     * fields above. This class does not tie stayBillNper to billNper.
     */
    private String staySDRecvPrincipal;//当期未收本金
    private String staySDRecvInterest;//当期未收利息
    private String stayTotalAmount;//当期未收综合
    private int stayBillNper;//账单期号【还款就是确认收款就生成账单】,
    private String sumSDRecvInterest;//已回款本金利息

    /**
     * The listed state codes are not enforced: setState stores any int. Because 0 is both the
     * default and the code for not yet due, a record whose state was never set reads as not yet
     * due.
     */
    private int  state;//回款状态 0未到期1进行中2逾期3已回款4一次性还款5提前/违约还款
    /**
     * payDay is a plain int. Nothing here derives it from overdueDays or from the dates above.
     */
    private int payDay;//还款天数

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvestRecordId() {
        return investRecordId;
    }

    public void setInvestRecordId(int investRecordId) {
        this.investRecordId = investRecordId;
    }

    public String getSdRecvPrincipal() {
        return sdRecvPrincipal;
    }

    public void setSdRecvPrincipal(String sdRecvPrincipal) {
        this.sdRecvPrincipal = sdRecvPrincipal;
    }

    public long getSdRecvPrincipalL() {
        return sdRecvPrincipalL;
    }

    public void setSdRecvPrincipalL(long sdRecvPrincipalL) {
        this.sdRecvPrincipalL = sdRecvPrincipalL;
    }

    public String getSdRecvInterest() {
        return sdRecvInterest;
    }

    public void setSdRecvInterest(String sdRecvInterest) {
        this.sdRecvInterest = sdRecvInterest;
    }

    public long getSdRecvInterestL() {
        return sdRecvInterestL;
    }

    public void setSdRecvInterestL(long sdRecvInterestL) {
        this.sdRecvInterestL = sdRecvInterestL;
    }

    public String getSdRecvMaxTime() {
        return sdRecvMaxTime;
    }

    public void setSdRecvMaxTime(String sdRecvMaxTime) {
        this.sdRecvMaxTime = sdRecvMaxTime;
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

    public String getInvestMngFee() {
        return investMngFee;
    }

    public void setInvestMngFee(String investMngFee) {
        this.investMngFee = investMngFee;
    }

    public long getInvestMngFeeL() {
        return investMngFeeL;
    }

    public void setInvestMngFeeL(long investMngFeeL) {
        this.investMngFeeL = investMngFeeL;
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

    public int getBillNper() {
        return billNper;
    }

    public void setBillNper(int billNper) {
        this.billNper = billNper;
    }

    public String getWithinFee() {
        return withinFee;
    }

    public void setWithinFee(String withinFee) {
        this.withinFee = withinFee;
    }

    public String getCollFee() {
        return collFee;
    }

    public void setCollFee(String collFee) {
        this.collFee = collFee;
    }

    public String getSDRecv() {
        return SDRecv;
    }

    public void setSDRecv(String sDRecv) {
        SDRecv = sDRecv;
    }

    public String getRecv() {
        return Recv;
    }

    public void setRecv(String recv) {
        Recv = recv;
    }

    public int getIsWithin() {
        return isWithin;
    }

    public void setIsWithin(int isWithin) {
        this.isWithin = isWithin;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStaySDRecvPrincipal() {
        return staySDRecvPrincipal;
    }

    public void setStaySDRecvPrincipal(String staySDRecvPrincipal) {
        this.staySDRecvPrincipal = staySDRecvPrincipal;
    }

    public String getStaySDRecvInterest() {
        return staySDRecvInterest;
    }

    public void setStaySDRecvInterest(String staySDRecvInterest) {
        this.staySDRecvInterest = staySDRecvInterest;
    }

    public String getStayTotalAmount() {
        return stayTotalAmount;
    }

    public void setStayTotalAmount(String stayTotalAmount) {
        this.stayTotalAmount = stayTotalAmount;
    }

    public int getStayBillNper() {
        return stayBillNper;
    }

    public void setStayBillNper(int stayBillNper) {
        this.stayBillNper = stayBillNper;
    }

    public String getSumSDRecvInterest() {
        return sumSDRecvInterest;
    }

    public void setSumSDRecvInterest(String sumSDRecvInterest) {
        this.sumSDRecvInterest = sumSDRecvInterest;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPayDay() {
        return payDay;
    }

    public void setPayDay(int payDay) {
        this.payDay = payDay;
    }
}
