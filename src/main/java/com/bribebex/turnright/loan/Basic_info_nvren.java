package com.bribebex.turnright.loan;

/**
 * Step 2 "基本资料" of 女人贷 (product 3); the form and its saving are PersonalInformation1's.
 */
public class Basic_info_nvren extends PersonalInformation1 {
	public Basic_info_nvren() {
		// Product 3 is sent as the family data's type.
		super(3);
	}
}
