/*
 * Carries one member's automatic bidding rule: a single bid amount, lower and upper bounds for
 * loan amount, annual rate, term and borrower level, a balance to keep in the account, and on/off
 * and validity flags. Every field is a plain getter/setter pair with no range checks, so nothing
 * here makes sure a lower bound is at or below its upper one. Money amounts and rates are held as
 * strings, so any code that compares them with a loan has to parse them first.
 */
package com.bribebex.turnright.been;

public class AutomaticEntity {
    /**
     memberId	用户ID
     effectiveType	有效类型 1[永远有效]
     effectivePeriod	有效期限
     everyAmount	单笔投标金额
     lowerBowwor	借款金额(小)
     hightBowwor	借款金额(大)
     lowerRate	年利率(小)
     hightRate	年利率(大)
     lowerDeadline	期限(小)
     hightDeadline	期限(大)
     keepBlance	账号保留金额
     lowerLevelId	借款人等级(小)
     hightLevelId	借款人等级(大)
     addAndUpDate	新增和最后修改时间
     isOpen	是否开启自动投标1[开启] 2[禁用]
     */

    private int memberId;
    /**
     * effectiveType uses code 1 for a rule that never expires, and effectivePeriod is stored
     * beside it; this class reads neither value, so combining them is left to the caller.
     */
    private int effectiveType;
    private int effectivePeriod;
    /**
     * The amounts and rates from here through keepBlance are kept as text, so range tests need
     * numeric parsing; a null or non-numeric value is stored and returned as is.
     */
    private String everyAmount;
    private String lowerBowwor;
    private String hightBowwor;
    private String lowerRate;
    private String hightRate;
    private int lowerDeadline;
    private int hightDeadline;
    private String keepBlance;
    private int lowerLevelId;
    /**
     * Each level bound is an id plus a display name with separate setters, so the name can fall
     * out of step with the id if only one of them is updated.
     */
    private String lowerLevelName;
    private int hightLevelId;
    private String hightLevelName;
    private String addAndUpDate;
    /**
     * isValid does not appear in the field list above; like isOpen (1 enabled, 2 disabled) it is a
     * bare int whose codes are not checked, and both start at 0.
     */
    private int isValid;
    private int isOpen;


    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public int getEffectivePeriod() {
        return effectivePeriod;
    }

    public void setEffectivePeriod(int effectivePeriod) {
        this.effectivePeriod = effectivePeriod;
    }

    public String getEveryAmount() {
        return everyAmount;
    }

    public void setEveryAmount(String everyAmount) {
        this.everyAmount = everyAmount;
    }

    public String getLowerBowwor() {
        return lowerBowwor;
    }

    public void setLowerBowwor(String lowerBowwor) {
        this.lowerBowwor = lowerBowwor;
    }

    public String getHightBowwor() {
        return hightBowwor;
    }

    public void setHightBowwor(String hightBowwor) {
        this.hightBowwor = hightBowwor;
    }

    public String getLowerRate() {
        return lowerRate;
    }

    public void setLowerRate(String lowerRate) {
        this.lowerRate = lowerRate;
    }

    public String getHightRate() {
        return hightRate;
    }

    public void setHightRate(String hightRate) {
        this.hightRate = hightRate;
    }

    public int getLowerDeadline() {
        return lowerDeadline;
    }

    public void setLowerDeadline(int lowerDeadline) {
        this.lowerDeadline = lowerDeadline;
    }

    public int getHightDeadline() {
        return hightDeadline;
    }

    public void setHightDeadline(int hightDeadline) {
        this.hightDeadline = hightDeadline;
    }

    public String getKeepBlance() {
        return keepBlance;
    }

    public void setKeepBlance(String keepBlance) {
        this.keepBlance = keepBlance;
    }

    public int getLowerLevelId() {
        return lowerLevelId;
    }

    public void setLowerLevelId(int lowerLevelId) {
        this.lowerLevelId = lowerLevelId;
    }

    public String getLowerLevelName() {
        return lowerLevelName;
    }

    public void setLowerLevelName(String lowerLevelName) {
        this.lowerLevelName = lowerLevelName;
    }

    public int getHightLevelId() {
        return hightLevelId;
    }

    public void setHightLevelId(int hightLevelId) {
        this.hightLevelId = hightLevelId;
    }

    public String getHightLevelName() {
        return hightLevelName;
    }

    public void setHightLevelName(String hightLevelName) {
        this.hightLevelName = hightLevelName;
    }

    public String getAddAndUpDate() {
        return addAndUpDate;
    }

    public void setAddAndUpDate(String addAndUpDate) {
        this.addAndUpDate = addAndUpDate;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
