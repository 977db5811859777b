/*
 * Collects loan statistics as totals, counts, percentages, and average rates and terms. The types
 * are mixed: money and percent values are Strings, counts are ints, and the rates and one average
 * term are doubles. No field is derived from another, so the caller must compute each percentage
 * and average before setting it, and the class never checks them against the totals.
 */
package com.bribebex.turnright.been;

public class LoanStatisticalEntity {
    /**
     * The fields begin with capital letters, while the setters take lower-case parameters. The
     * assignments without this work only because the names differ in case.
     */
    private String AllReviewAmount;//累计借款全部
    private int AllLoanNum;//累计借款笔数
    private String AllStayMoney;//全部待还总额
    private int StayNum;//待还笔数
    private String HasAlsoMoney;//已还总额
    /**
     * Percent values are Strings, so the code that fills them decides whether a % sign is included
     * and how many decimals are kept.
     */
    private String HasAlsoMoneyPercent;//已还总额占比
    private String AllInterest;//累计支付利息
    private String AllInterestPercent;//占平台利息比例
    private String PenaltyPaid;//支付罚息
    private String PenaltyPaidPercent;//罚息比例
    private String AllBorrowFee;//累计借款费
    private String AllBorrowFeePercent;//债权占比
    private String RiskReserveProvision;// 风险准备金计提
    /**
     * HasAlsoNum counts loans, while HasALsoCount counts periods. The capital L in HasALsoCount
     * also appears in its accessors, and property-based access must match it.
     */
    private int HasAlsoNum;//已还笔数
    private int HasALsoCount;//已还期数
    /**
     * The overdue counts follow the same split: OverduePaymentsNum counts loans and
     * OverduePayMentsPeriods counts periods, with the capital M carried into its accessors.
     */
    private int OverduePaymentsNum;//逾期笔数
    private int OverduePayMentsPeriods;//逾期期数
    private int StayAlsoCount;//待还期数

    /**
     * ALLRate and AVGRate are doubles, so a rate such as 0.1 is held in binary floating point, and
     * any rounding for display has to happen when the value is read.
     */
    private double ALLRate;//所有平均利率
    private double AVGRate;//借款平均利率
    /**
     * AllDeadLine is an int, while AVGDeadLine is a double. An average term such as 7.5 fits only
     * in the latter; putting it into AllDeadLine would need the caller to drop the fraction.
     */
    private int AllDeadLine;//所有平均期限
    private double AVGDeadLine;//借款平均期限

    /**
     * AVGReviewAmount is a String, unlike the double averages above, so it keeps whatever
     * formatting the caller supplies.
     */
    private String AVGReviewAmount;

    public String getAllReviewAmount() {
        return AllReviewAmount;
    }

    public void setAllReviewAmount(String allReviewAmount) {
        AllReviewAmount = allReviewAmount;
    }

    public int getAllLoanNum() {
        return AllLoanNum;
    }

    public void setAllLoanNum(int allLoanNum) {
        AllLoanNum = allLoanNum;
    }

    public String getAllStayMoney() {
        return AllStayMoney;
    }

    public void setAllStayMoney(String allStayMoney) {
        AllStayMoney = allStayMoney;
    }

    public int getStayNum() {
        return StayNum;
    }

    public void setStayNum(int stayNum) {
        StayNum = stayNum;
    }

    public String getHasAlsoMoney() {
        return HasAlsoMoney;
    }

    public void setHasAlsoMoney(String hasAlsoMoney) {
        HasAlsoMoney = hasAlsoMoney;
    }

    public String getHasAlsoMoneyPercent() {
        return HasAlsoMoneyPercent;
    }

    public void setHasAlsoMoneyPercent(String hasAlsoMoneyPercent) {
        HasAlsoMoneyPercent = hasAlsoMoneyPercent;
    }

    public String getAllInterest() {
        return AllInterest;
    }

    public void setAllInterest(String allInterest) {
        AllInterest = allInterest;
    }

    public String getAllInterestPercent() {
        return AllInterestPercent;
    }

    public void setAllInterestPercent(String allInterestPercent) {
        AllInterestPercent = allInterestPercent;
    }

    public String getPenaltyPaid() {
        return PenaltyPaid;
    }

    public void setPenaltyPaid(String penaltyPaid) {
        PenaltyPaid = penaltyPaid;
    }

    public String getPenaltyPaidPercent() {
        return PenaltyPaidPercent;
    }

    public void setPenaltyPaidPercent(String penaltyPaidPercent) {
        PenaltyPaidPercent = penaltyPaidPercent;
    }

    public String getAllBorrowFee() {
        return AllBorrowFee;
    }

    public void setAllBorrowFee(String allBorrowFee) {
        AllBorrowFee = allBorrowFee;
    }

    public String getAllBorrowFeePercent() {
        return AllBorrowFeePercent;
    }

    public void setAllBorrowFeePercent(String allBorrowFeePercent) {
        AllBorrowFeePercent = allBorrowFeePercent;
    }

    public String getRiskReserveProvision() {
        return RiskReserveProvision;
    }

    public void setRiskReserveProvision(String riskReserveProvision) {
        RiskReserveProvision = riskReserveProvision;
    }

    public int getHasAlsoNum() {
        return HasAlsoNum;
    }

    public void setHasAlsoNum(int hasAlsoNum) {
        HasAlsoNum = hasAlsoNum;
    }

    public int getHasALsoCount() {
        return HasALsoCount;
    }

    public void setHasALsoCount(int hasALsoCount) {
        HasALsoCount = hasALsoCount;
    }

    public int getOverduePaymentsNum() {
        return OverduePaymentsNum;
    }

    public void setOverduePaymentsNum(int overduePaymentsNum) {
        OverduePaymentsNum = overduePaymentsNum;
    }

    public int getOverduePayMentsPeriods() {
        return OverduePayMentsPeriods;
    }

    public void setOverduePayMentsPeriods(int overduePayMentsPeriods) {
        OverduePayMentsPeriods = overduePayMentsPeriods;
    }

    public int getStayAlsoCount() {
        return StayAlsoCount;
    }

    public void setStayAlsoCount(int stayAlsoCount) {
        StayAlsoCount = stayAlsoCount;
    }

    public double getALLRate() {
        return ALLRate;
    }

    /**
     * The double setters need this because their parameter names exactly match the field names;
     * without it, the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setALLRate(double ALLRate) {
        this.ALLRate = ALLRate;
    }

    public double getAVGRate() {
        return AVGRate;
    }

    public void setAVGRate(double AVGRate) {
        this.AVGRate = AVGRate;
    }

    public int getAllDeadLine() {
        return AllDeadLine;
    }

    public void setAllDeadLine(int allDeadLine) {
        AllDeadLine = allDeadLine;
    }

    public double getAVGDeadLine() {
        return AVGDeadLine;
    }

    public void setAVGDeadLine(double AVGDeadLine) {
        this.AVGDeadLine = AVGDeadLine;
    }

    public String getAVGReviewAmount() {
        return AVGReviewAmount;
    }

    public void setAVGReviewAmount(String AVGReviewAmount) {
        this.AVGReviewAmount = AVGReviewAmount;
    }
}
