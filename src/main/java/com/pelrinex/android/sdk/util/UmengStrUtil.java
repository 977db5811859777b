/*
 * Holds string constants, each equal to its own name, grouped by screen under the Chinese section
 * comments. Each section has a top-level key, followed by keys that add a suffix for an action or
 * category within it. Because every value is a literal, renaming a constant leaves its value
 * unchanged. Editing a value changes the string that every user of the constant receives. The
 * class has no methods or state.
 */
package com.pelrinex.android.sdk.util;

public class UmengStrUtil {

	//首页
	public static final String TurnRight_Handpick = "TurnRight_Handpick";

	/**
	 * Keys with the TurnRight_Handpick_ prefix extend the section key above with one suffix each
	 * for an action on that screen.
	 */
	public static final String TurnRight_Handpick_ForgetPassword = "TurnRight_Handpick_ForgetPassword";
	public static final String TurnRight_Handpick_login = "TurnRight_Handpick_login";
	public static final String TurnRight_Handpick_register = "TurnRight_Handpick_register";
	public static final String TurnRight_Handpick_invest = "TurnRight_Handpick_invest";
	public static final String TurnRight_Handpick_banner = "TurnRight_Handpick_banner";

	//服务商户
	public static final String TurnRight_Borrow = "TurnRight_Borrow";

	/**
	 * The TurnRight_Borrow section follows the same pattern, and each name below is also used
	 * exactly as its value.
	 */
	public static final String TurnRight_Borrow_Details = "TurnRight_Borrow_Details";
	public static final String TurnRight_Borrow_Merchant = "TurnRight_Borrow_Merchant";
	public static final String TurnRight_Borrow_BasicInfo = "TurnRight_Borrow_BasicInfo";
	public static final String TurnRight_Borrow_Certification = "TurnRight_Borrow_Certification";


	/**
	 * This key has a doubled underscore in both its name and its value, so any text comparison
	 * must match it exactly.
	 */
	public static final String TurnRight_Borrow__Liren = "TurnRight_Borrow__Liren";
	public static final String TurnRight_Borrow_Mom = "TurnRight_Borrow_Mom";
	public static final String TurnRight_Borrow_Meiren = "TurnRight_Borrow_Meiren";
	public static final String TurnRight_Borrow_Charm = "TurnRight_Borrow_Charm";
	public static final String TurnRight_Borrow_Nvsheng = "TurnRight_Borrow_Nvsheng";
	public static final String TurnRight_Borrow_Nvren = "TurnRight_Borrow_Nvren";
	public static final String TurnRight_Borrow_Fengcc = "TurnRight_Borrow_Fengcc";

	/**
	 * The TurnRight_Borrow_Merchant_ keys add one suffix per category under the Merchant key
	 * above. The mixed capitalisation of these suffixes is part of each value.
	 */
	public static final String TurnRight_Borrow_Merchant_facial = "TurnRight_Borrow_Merchant_facial";
	public static final String TurnRight_Borrow_Merchant_fitness = "TurnRight_Borrow_Merchant_fitness";
	public static final String TurnRight_Borrow_Merchant_decoration = "TurnRight_Borrow_Merchant_decoration";
	public static final String TurnRight_Borrow_Merchant_Baby = "TurnRight_Borrow_Merchant_Baby";
	public static final String TurnRight_Borrow_Merchant_education = "TurnRight_Borrow_Merchant_education";
	public static final String TurnRight_Borrow_Merchant_Tour = "TurnRight_Borrow_Merchant_Tour";
	public static final String TurnRight_Borrow_Merchant_Photo = "TurnRight_Borrow_Merchant_Photo";
	public static final String TurnRight_Borrow_Merchant_Drive = "TurnRight_Borrow_Merchant_Drive";
	public static final String TurnRight_Borrow_Merchant_Home = "TurnRight_Borrow_Merchant_Home";
	public static final String TurnRight_Borrow_Merchant_Maternity = "TurnRight_Borrow_Merchant_Maternity";
	public static final String TurnRight_Borrow_Merchant_Wed = "TurnRight_Borrow_Merchant_Wed";
	public static final String TurnRight_Borrow_Merchant_Study = "TurnRight_Borrow_Merchant_Study";
	public static final String TurnRight_Borrow_Merchant_Others = "TurnRight_Borrow_Merchant_Others";


	//我要投资
	public static final String TurnRight_Invest = "TurnRight_Invest";

	/**
	 * Only this one key sits under the TurnRight_Invest section key.
	 */
	public static final String TurnRight_Invest_Invest = "TurnRight_Invest_Invest";

	//账户界面
	public static final String TurnRight_Account = "TurnRight_Account";

	/**
	 * Account keys share the TurnRight_Account_ prefix. The Account__Affilate key below also
	 * carries a doubled underscore in both its name and its value.
	 */
	public static final String TurnRight_Account_Recharge = "TurnRight_Account_Recharge";//账户充值
	public static final String TurnRight_Account_Withdraw = "TurnRight_Account_Withdraw";//提现记录
	public static final String TurnRight_Account_Record = "TurnRight_Account_Record"; //帐号记录
	public static final String TurnRight_Account_MyInvest = "TurnRight_Account_MyInvest"; //我的投资
	public static final String TurnRight_Account_MyborrowList = "TurnRight_Account_MyborrowList"; //我的借款
	public static final String TurnRight_Account__Affilate = "TurnRight_Account__Affilate"; //我的推荐
	public static final String TurnRight_Account_Security = "TurnRight_Account_Security"; //账户安全



}
