/*
 * Holds the detail of one investment still being repaid: amounts still to come in, amounts
 * received, fees, the current and remaining bill periods, repayment state and overdue days.
 * Several amounts appear twice, as a display string and as a long (sdRecvInterest and
 * sdRecvInterestL, sdRecvPrincipal and sdRecvPrincipalL, investMngFee and investMngFeeL). Each of
 * these has its own setter and nothing here keeps a pair in step, so a caller that sets one must
 * set the other too. Fields declared between the methods behave exactly like those at the top.
 */
package com.bribebex.turnright.been;

public class Huishouzhong_xq_bean {

    private int id;             //主键id
    private String sdRecvInterest;    //待收利息

    public String getSumSDRecvInterest() {
        return sumSDRecvInterest;
    }

    public void setSumSDRecvInterest(String sumSDRecvInterest) {
        this.sumSDRecvInterest = sumSDRecvInterest;
    }

    private String sumSDRecvInterest;    //总待收利息
    /**
     * The long twin of sdRecvInterest; this class fixes no unit or scale for it, so check the code
     * that fills it before mixing it with the string form in arithmetic.
     */
    private long sdRecvInterestL;
    private String sdRecvMaxTime;
    private String investMngFee;    //账户管理费
    private long investMngFeeL;

    public int getInvestRecordId() {
        return investRecordId;
    }

    public void setInvestRecordId(int investRecordId) {
        this.investRecordId = investRecordId;
    }

    private int investRecordId;
    private String sdRecvPrincipal;   //待收本金
    private long sdRecvPrincipalL;
    private String recvTime;      //最后回款时间
    /**
     * The stay group is the view left after early repayment, as noted at its getter, so
     * staySDRecvPrincipal can differ from sdRecvPrincipal; both are stored independently and
     * neither is derived from the other here.
     */
    private String staySDRecvPrincipal;

    //待收本金 减去提前还款的待收本金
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

    private String staySDRecvInterest;         //待收利息
    private String stayTotalAmount;          //总待收金额
    /**
     * stayBillNper sits beside billNper as a period count; both start at 0, so 0 alone cannot tell
     * "none left" from "never set".
     */
    private int stayBillNper;



    /**
     * A new object holds 0 here, which is none of the three listed codes.
     */
    private int receivables;    //项目回款状态 -- 1 未收款  2 已收款 3本期已收款
    private int isValid;        //记录有效状态
    private String remark;     //备注
    private int billNper;
    private String withinFee;
    private String SDRecv;
    private String Recv;
    private String title;
    /**
     * isWithin is an int flag whose codes this class does not define; it starts at 0.
     */
    private int isWithin;
    private String recvPrincipal;
    private String recvInterest;
    private int overdueDays;    //逾期天数



    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }
    public String getRemark() {
        return remark;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }





    public int getIsWithin() {
        return isWithin;
    }

    public void setIsWithin(int isWithin) {
        this.isWithin = isWithin;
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





    public String getRecv() {
        return Recv;
    }

    /**
     * The field Recv starts with a capital letter, so the lower-case parameter does not shadow it
     * and the assignment needs no this prefix.
     */
    public void setRecv(String recv) {
        Recv = recv;
    }


    public String getSDRecv() {
        return SDRecv;
    }

    public void setSDRecv(String SDRecv) {
        this.SDRecv = SDRecv;
    }


    public String getWithinFee() {
        return withinFee;
    }

    public void setWithinFee(String withinFee) {
        this.withinFee = withinFee;
    }

    public int getBillNper() {
        return billNper;
    }

    public void setBillNper(int billNper) {
        this.billNper = billNper;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
