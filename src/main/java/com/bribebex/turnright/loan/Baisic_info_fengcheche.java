package com.bribebex.turnright.loan;

/**
 * Step 2 "基本资料" of 疯车车 (product 5); the form and its saving are PersonalInformation1's.
 */
public class Baisic_info_fengcheche extends PersonalInformation1 {
	public Baisic_info_fengcheche() {
		// Product 5 is sent as the family data's type.
		super(5);
	}
}
