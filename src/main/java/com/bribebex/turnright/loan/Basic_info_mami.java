package com.bribebex.turnright.loan;

/**
 * Step 2 "基本资料" of 妈咪贷 (product 6); the form and its saving are PersonalInformation1's.
 */
public class Basic_info_mami extends PersonalInformation1 {
	public Basic_info_mami() {
		// Product 6 is sent as the family data's type.
		super(6);
	}
}
