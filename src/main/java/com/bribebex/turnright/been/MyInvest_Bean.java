/*
 * Plain holder of seven account money figures, each kept as a String and returned exactly as set;
 * nothing here computes or checks them, and each one stays null until its setter is called.
 */
package com.bribebex.turnright.been;

public class MyInvest_Bean {
	
	private String zhanghuyue;//账户余额
	private String kyMoney;//可用余额
	private String djMoney;//冻结余额
	/**
	 * The field name starts with a capital letter, so the setter assigns it without this. and the
	 * accessors are getAllStayMoney/setAllStayMoney.
	 */
	private String AllStayMoney;//待还资金
	private String tzAllMoney;//投资资金
	private String ysAllMoney;//已收金额
	private String dsAllMoney;//待收金额
	/**
	 * Amounts are Strings, so they must be parsed, for example with BigDecimal, before any
	 * arithmetic.
	 */
	public String getZhanghuyue() {
		return zhanghuyue;
	}
	public void setZhanghuyue(String zhanghuyue) {
		this.zhanghuyue = zhanghuyue;
	}
	public String getKyMoney() {
		return kyMoney;
	}
	public void setKyMoney(String kyMoney) {
		this.kyMoney = kyMoney;
	}
	public String getDjMoney() {
		return djMoney;
	}
	public void setDjMoney(String djMoney) {
		this.djMoney = djMoney;
	}
	public String getAllStayMoney() {
		return AllStayMoney;
	}
	public void setAllStayMoney(String allStayMoney) {
		AllStayMoney = allStayMoney;
	}
	public String getDsAllMoney() {
		return dsAllMoney;
	}
	public void setDsAllMoney(String dsAllMoney) {
		this.dsAllMoney = dsAllMoney;
	}
	public String getYsAllMoney() {
		return ysAllMoney;
	}
	public void setYsAllMoney(String ysAllMoney) {
		this.ysAllMoney = ysAllMoney;
	}
	public String getTzAllMoney() {
		return tzAllMoney;
	}
	public void setTzAllMoney(String tzAllMoney) {
		this.tzAllMoney = tzAllMoney;
	}
	
	
}
