/*
 * Holds a member's profile: every getter calls SPUtils.get on each call with the Context from the
 * constructor, a fixed string key and a default, then casts the result to int or String. Getters
 * never read the private fields, so a getter's result depends only on what is stored under its
 * key. Int getters pass -1 as the default and String getters pass "". A MemberInfo built with one
 * Context reads the same keys as any other instance.
 */
package com.bribebex.turnright.been;

import SPUutil.SPUtils;

import android.content.Context;

/**
 * 会员信息bean类
 * （get方法从本地存储读取，取不到时返回默认值；set方法只改变字段值）
 * 注意：如果是String类型，不能直接用得到的值去参与计算，先要转换。
 */

public class MemberInfo {

	/**
	 * Set once by the constructor and handed to every SPUtils.get call; no getter works without
	 * it.
	 */
	private Context context;

	public MemberInfo(Context con) {
		context = con;
	}

	private String phone;
	private String path;
	private int id;
	private int type;
	private String birth;
	private String cardNum;
	private String cardNumStr;
	private int cardType;
	private String email;
	private int emailType;
	private String inviteCode;
	private int isLock;
	private int isHost;
	private String name;
	private int sex;
	private String uid;

	/**
	 * Uses the key "MemberId", unlike every other getter here, whose key is its field name with a
	 * capital first letter (for example "Type", "Birth").
	 */
	public int getId() {
		// A cast from Object to int unboxes through Integer, so a stored value of another type
		// throws ClassCastException and a null throws NullPointerException.
		int id = (int) SPUtils.get(context, "MemberId", -1);
		return id;
	}

	/**
	 * Writes only the field: after setId(5), getId() still returns whatever is stored under
	 * "MemberId", or -1.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		int type = (int) SPUtils.get(context, "Type", -1);
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBirth() {
		// The String cast means a non-String stored under "Birth" throws ClassCastException at
		// this line.
		String birth = (String) SPUtils.get(context, "Birth", "");
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getUid() {
		String uid = (String) SPUtils.get(context, "Uid", "");
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPhone() {
		String phone = (String) SPUtils.get(context, "Phone", "");
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPath() {
		String path = (String) SPUtils.get(context, "Path", "");
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		String name = (String) SPUtils.get(context, "Name", "");
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCardNum() {
		String cardNum = (String) SPUtils.get(context, "CardNum", "");
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	/**
	 * "CardNumStr" is a key separate from "CardNum", so the two getters can return unrelated
	 * values; neither one is derived from the other.
	 */
	public String getCardNumStr() {
		String cardNumStr = (String) SPUtils.get(context, "CardNumStr", "");
		return cardNumStr;
	}

	public void setCardNumStr(String cardNumStr) {
		this.cardNumStr = cardNumStr;
	}

	public int getSex() {
		// Returns -1 when SPUtils yields the default, so callers must treat -1 as "not stored"
		// rather than as a real value.
		int sex = (int) SPUtils.get(context, "Sex", -1);
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getEmail() {
		String email = (String) SPUtils.get(context, "Email", "");
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getCardType() {
		int cardType = (int) SPUtils.get(context, "CardType", -1);
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public int getEmailType() {
		int emailType = (int) SPUtils.get(context, "EmailType", -1);
		return emailType;
	}

	public void setEmailType(int emailType) {
		this.emailType = emailType;
	}

	public String getInviteCode() {
		String inviteCode = (String) SPUtils.get(context, "InviteCode", "");
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public int getIsLock() {
		int isLock = (int) SPUtils.get(context, "IsLock", -1);
		return isLock;
	}

	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}

	public int getIsHost() {
		int isHost = (int) SPUtils.get(context, "IsHost", -1);
		return isHost;
	}

	public void setIsHost(int isHost) {
		this.isHost = isHost;
	}
}
