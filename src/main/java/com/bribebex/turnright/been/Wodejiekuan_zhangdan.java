/*
 * Holds one repayment bill: an int id, a String loanId, money figures as decimal Strings, a date
 * string and two ints. The Javadoc sample shows the amounts with two or five decimal places, so
 * parsing code must accept both. Every accessor only reads or writes its own field; the class does
 * not compute or check any figure.
 */
package com.bribebex.turnright.been;

public class Wodejiekuan_zhangdan {
	
	/**
	 * id : 9
	 * loanId : 11
	 * sDRecvMaxTime :
	 * recvPrincipal : 98696712.00
	 * recvInterest : 100683607.50000
	 * receivables : 5
	 * isWithin : 1
	 * withinFee : 1280.75000
	 * interest : 983607.50000
	 * waitMoney : 99681399.75000
	 */
	
	private int id;//产品贷款信息页面的id
	/**
	 * A String even though the sample value is numeric (11), while id is an int; compare it with
	 * equals, not ==.
	 */
	private String loanId;//贷款ID
	/**
	 * The sample leaves this empty, so callers must handle an empty or null date string.
	 */
	private String sDRecvMaxTime;//最大还款日期
	private String recvPrincipal;//应还本金
	private String recvInterest;//应还利息
	private int receivables;//下一期应还款日期
	/**
	 * Any int is stored; nothing here limits it to the two codes.
	 */
	private int isWithin;//是否提前还款 0否 1 是
	private String withinFee;//提前还款金额
	private String interest;//提前还款利息
	private String waitMoney;//待收全部金额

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
	 * The accessor keeps the field's lowercase leading s, giving getsDRecvMaxTime rather than
	 * getSDRecvMaxTime; callers must use this exact name.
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

	/**
	 * Like the other amounts, this is stored as given and never worked out from the principal,
	 * interest or fee fields.
	 */
	public String getWaitMoney() {
		return waitMoney;
	}

	public void setWaitMoney(String waitMoney) {
		this.waitMoney = waitMoney;
	}
}
