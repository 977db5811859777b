package com.bribebex.turnright.loan;

/**
 * Step 2 "基本资料" of 美人贷 (product 4); the form and its saving are PersonalInformation1's.
 */
public class Basic_info_meiren extends PersonalInformation1 {
	public Basic_info_meiren() {
		// Product 4 is sent as the family data's type.
		super(4);
	}
}
