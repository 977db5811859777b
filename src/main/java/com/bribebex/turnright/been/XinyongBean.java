/*
 * Holds eight figures: four ints, two money totals as Strings, a rank name and an int grade; each
 * accessor only reads or writes its own field. The Javadoc sample shows the expected shapes, for
 * example "5000.00" for the money values and 3 and 1 for the first two counts.
 */
package com.bribebex.turnright.been;

public class XinyongBean {

	/**
	 * allCus : 3
	 * cusSuccess : 1
	 * sumReviewAmount : 5000.00
	 * sumRecvPrincipal : 500.00
	 * aeceivablesAll : 5
	 * withinAll : 100
	 * rankName : 普通会员
	 * grade : 0
	 */

	private int allCus;
	/**
	 * Stored on its own; the sample has 1 against an allCus of 3, and nothing here keeps it at or
	 * below allCus.
	 */
	private int cusSuccess;
	private String sumReviewAmount;
	private String sumRecvPrincipal;
	/**
	 * Spelled aeceivablesAll, and the accessors keep that spelling, so code that uses the field
	 * name must match it.
	 */
	private int aeceivablesAll;
	private int withinAll;
	private String rankName;
	/**
	 * An int kept apart from the rankName String; the sample pairs 0 with a rank name, but the
	 * class does not link the two.
	 */
	private int grade;

	public int getAllCus() {
		return allCus;
	}

	public void setAllCus(int allCus) {
		this.allCus = allCus;
	}

	public int getCusSuccess() {
		return cusSuccess;
	}

	public void setCusSuccess(int cusSuccess) {
		this.cusSuccess = cusSuccess;
	}

	public String getSumReviewAmount() {
		return sumReviewAmount;
	}

	public void setSumReviewAmount(String sumReviewAmount) {
		this.sumReviewAmount = sumReviewAmount;
	}

	public String getSumRecvPrincipal() {
		return sumRecvPrincipal;
	}

	public void setSumRecvPrincipal(String sumRecvPrincipal) {
		this.sumRecvPrincipal = sumRecvPrincipal;
	}

	public int getAeceivablesAll() {
		return aeceivablesAll;
	}

	public void setAeceivablesAll(int aeceivablesAll) {
		this.aeceivablesAll = aeceivablesAll;
	}

	public int getWithinAll() {
		return withinAll;
	}

	public void setWithinAll(int withinAll) {
		this.withinAll = withinAll;
	}

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}
}
