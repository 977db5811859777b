/*
 * Pairs each of three money totals, kept as Strings such as "10000.00", with an int record count;
 * the getters and setters only read and write their own fields.
 */
package com.bribebex.turnright.been;

public class Tongji_Bean {

	/**
	 * investmentMoney : 10000.00
	 * investmentNums : 2
	 * makeMoveMoney : 0.00
	 * makeMoveNums : 0
	 * recycleMoney : 0.00
	 * recycleNums : 0
	 */

	private String investmentMoney;//投资金额
	/**
	 * Paired with investmentMoney: with the sample values 10000.00 and 2, an average of 5000.00
	 * per record requires the String to be parsed first.
	 */
	private int investmentNums;//投资笔数
	private String makeMoveMoney;//转让金额
	private int makeMoveNums;//转让笔数
	/**
	 * The sample shows "0.00" next to a count of 0; the class does not force the money to be zero
	 * when the count is zero.
	 */
	private String recycleMoney;//回收资金
	private int recycleNums;//回收笔数

	public String getInvestmentMoney() {
		return investmentMoney;
	}

	public void setInvestmentMoney(String investmentMoney) {
		this.investmentMoney = investmentMoney;
	}

	public int getInvestmentNums() {
		return investmentNums;
	}

	public void setInvestmentNums(int investmentNums) {
		this.investmentNums = investmentNums;
	}

	public String getMakeMoveMoney() {
		return makeMoveMoney;
	}

	public void setMakeMoveMoney(String makeMoveMoney) {
		this.makeMoveMoney = makeMoveMoney;
	}

	public int getMakeMoveNums() {
		return makeMoveNums;
	}

	public void setMakeMoveNums(int makeMoveNums) {
		this.makeMoveNums = makeMoveNums;
	}

	public String getRecycleMoney() {
		return recycleMoney;
	}

	public void setRecycleMoney(String recycleMoney) {
		this.recycleMoney = recycleMoney;
	}

	public int getRecycleNums() {
		return recycleNums;
	}

	public void setRecycleNums(int recycleNums) {
		this.recycleNums = recycleNums;
	}
}
