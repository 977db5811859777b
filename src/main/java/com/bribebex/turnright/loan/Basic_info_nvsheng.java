package com.bribebex.turnright.loan;

/**
 * Step 2 "基本资料" of 女生贷 (product 2); the form and its saving are PersonalInformation1's.
 */
public class Basic_info_nvsheng extends PersonalInformation1 {
	public Basic_info_nvsheng() {
		// Product 2 is sent as the family data's type and also caps the score at 20.
		super(2);
	}
}
