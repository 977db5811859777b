/*
 * Holds two money totals as Strings; the Javadoc sample gives them five and two decimal places, so
 * any parsing must accept both scales.
 */
package com.bribebex.turnright.been;

public class Yishou_bean {

	/**
	 * allWaitMoneyBig : 102035698.00000
	 * allAmortizedLoans : 2039859.00
	 */

	private String allWaitMoneyBig;
	private String allAmortizedLoans;

	public String getAllWaitMoneyBig() {
		return allWaitMoneyBig;
	}

	public void setAllWaitMoneyBig(String allWaitMoneyBig) {
		this.allWaitMoneyBig = allWaitMoneyBig;
	}

	public String getAllAmortizedLoans() {
		return allAmortizedLoans;
	}

	public void setAllAmortizedLoans(String allAmortizedLoans) {
		this.allAmortizedLoans = allAmortizedLoans;
	}
}
