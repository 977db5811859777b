/*
 * Holds one member's app settings as plain mutable fields. Each field has a getter and setter with
 * no checks, so any int or null string passes through unchanged.
 */
package com.bribebex.turnright.been;

public class AppSetMessage {
    private int id;
    private int memberId;//用户id
    /**
     * The three flag fields share one encoding, 1 for on and 2 for off; a new object leaves them
     * at 0, which is neither, so 0 can only mean not yet set.
     */
    private int isShortMessage;//账户进出提示：1【开】 2【关】
    private int isPutMessage;//借款进度跟踪：1【开】 2【关】
    private int isSetAccredit;//不让自动授权：1【开】 2【关】
    private String versions;//版本

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getIsShortMessage() {
        return isShortMessage;
    }

    public void setIsShortMessage(int isShortMessage) {
        this.isShortMessage = isShortMessage;
    }

    public int getIsPutMessage() {
        return isPutMessage;
    }

    public void setIsPutMessage(int isPutMessage) {
        this.isPutMessage = isPutMessage;
    }

    public int getIsSetAccredit() {
        return isSetAccredit;
    }

    public void setIsSetAccredit(int isSetAccredit) {
        this.isSetAccredit = isSetAccredit;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
