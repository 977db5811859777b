/*
 * Holds withdrawal account figures: an id, three amounts kept as Strings and a card number. The
 * fields are public and also have accessors, so direct writes and setter calls change the same
 * field.
 */
package com.bribebex.turnright.been;

public class Tixian_bean {

	/**
	 * Public, so it can be changed without going through setAvailableBalance.
	 */
	public String availableBalance;

	public int id;
	public String userBalance;
	public String frozenAmount;
	public String cardNo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}

	public String getUserBalance() {
		return userBalance;
	}

	public void setUserBalance(String userBalance) {
		this.userBalance = userBalance;
	}

	public String getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(String frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
