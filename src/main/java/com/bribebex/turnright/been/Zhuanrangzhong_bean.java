/*
 * Describes one credit-transfer entry: four int ids, two int period counts, and dates, money
 * amounts and percentages all kept as Strings. The Javadoc sample shows their formats: times such
 * as "2017-01-07 15:31:00", a date with no time for repaymentDate, amounts with two decimals and
 * rates with a trailing "%". Each accessor only reads or writes its own field; nothing is derived
 * or checked. The accessors are listed in a different order from the fields, which has no effect.
 */
package com.bribebex.turnright.been;

public class Zhuanrangzhong_bean {

	/**
	 * addTime : 2017-01-07 15:31:00
	 * anticipatedIncome : 0.00
	 * princPer : 0.20%
	 * ctId : 21
	 * investRecordId : 38
	 * tiltle : 固定收益高
	 * effectiveRate : 20.2%
	 * restPrincipal : 200.00
	 * restInterest : 3.00
	 * repaymentDate : 2018-07-08
	 * allPeriods : 18
	 * surplusPeriods : 16
	 * creditorTransId : 7
	 * transPrin : 200.00
	 * applyTime : 2017-01-07 15:31:00
	 * endTime : 2017-02-01 15:31:00
	 * creditorLoanId : 497
	 */

	private String addTime;
	/**
	 * Kept as a decimal String ("0.00" in the sample), so it must be parsed before it is summed
	 * with other amounts.
	 */
	private String anticipatedIncome;
	/**
	 * Includes a trailing "%", as in "0.20%", so the sign must be stripped before parsing a
	 * number.
	 */
	private String princPer;
	private int ctId;
	private int investRecordId;
	/**
	 * Spelled tiltle, and getTiltle/setTiltle keep that spelling; code that uses the field name
	 * must match it.
	 */
	private String tiltle;
	/**
	 * Also ends in "%" ("20.2%" in the sample), with a different number of decimals from princPer.
	 */
	private String effectiveRate;
	private String restPrincipal;
	private String restInterest;
	/**
	 * Date only, with no time, unlike addTime, applyTime and endTime, so one date format can't
	 * parse all four.
	 */
	private String repaymentDate;
	/**
	 * With the sample values 18 and 16, the difference is 18 − 16 = 2; the class stores both
	 * counts and computes neither.
	 */
	private int allPeriods;
	private int surplusPeriods;
	private int creditorTransId;
	/**
	 * Equals restPrincipal in the sample (200.00), but the two are set separately and never kept
	 * equal here.
	 */
	private String transPrin;
	private String applyTime;
	/**
	 * Nothing checks that endTime falls after applyTime; the sample values are about one month
	 * apart.
	 */
	private String endTime;
	private int creditorLoanId;

	public int getCtId() {
		return ctId;
	}

	public void setCtId(int ctId) {
		this.ctId = ctId;
	}

	public int getInvestRecordId() {
		return investRecordId;
	}

	public void setInvestRecordId(int investRecordId) {
		this.investRecordId = investRecordId;
	}

	public String getTiltle() {
		return tiltle;
	}

	public void setTiltle(String tiltle) {
		this.tiltle = tiltle;
	}

	public String getEffectiveRate() {
		return effectiveRate;
	}

	public void setEffectiveRate(String effectiveRate) {
		this.effectiveRate = effectiveRate;
	}

	public String getRestPrincipal() {
		return restPrincipal;
	}

	public void setRestPrincipal(String restPrincipal) {
		this.restPrincipal = restPrincipal;
	}

	public String getRestInterest() {
		return restInterest;
	}

	public void setRestInterest(String restInterest) {
		this.restInterest = restInterest;
	}

	public String getRepaymentDate() {
		return repaymentDate;
	}

	public void setRepaymentDate(String repaymentDate) {
		this.repaymentDate = repaymentDate;
	}

	public int getAllPeriods() {
		return allPeriods;
	}

	public void setAllPeriods(int allPeriods) {
		this.allPeriods = allPeriods;
	}

	public int getSurplusPeriods() {
		return surplusPeriods;
	}

	public void setSurplusPeriods(int surplusPeriods) {
		this.surplusPeriods = surplusPeriods;
	}

	public int getCreditorTransId() {
		return creditorTransId;
	}

	public void setCreditorTransId(int creditorTransId) {
		this.creditorTransId = creditorTransId;
	}

	public String getTransPrin() {
		return transPrin;
	}

	public void setTransPrin(String transPrin) {
		this.transPrin = transPrin;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getCreditorLoanId() {
		return creditorLoanId;
	}

	public void setCreditorLoanId(int creditorLoanId) {
		this.creditorLoanId = creditorLoanId;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getPrincPer() {
		return princPer;
	}

	public void setPrincPer(String princPer) {
		this.princPer = princPer;
	}

	public String getAnticipatedIncome() {
		return anticipatedIncome;
	}

	public void setAnticipatedIncome(String anticipatedIncome) {
		this.anticipatedIncome = anticipatedIncome;
	}
}
