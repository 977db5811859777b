/*
 * Records one review of a borrower's application: who reviewed it, when, which info record it
 * concerns, whether the record is effective, the result state and a score. All values pass through
 * plain accessors with no checks.
 */
package com.bribebex.turnright.been;

public class LoanApplicationAuthEntity {
    private int id;//ID,
    private int memberId;//借款人
    private String names;//审核人,
    private int infoId;//审核信息ID,
    private String recordTime;//审核时间,
    /**
     * isEffective and state are ints, and the class accepts any value. The codes for effective,
     * pass and fail must therefore match between the code that writes them and the code that reads
     * them.
     */
    private int isEffective;//是否有效,
    private int state;//审核状态（审核通过、审核不通过）,
    /**
     * fenshu is an int, so a fractional score has to be rounded or truncated by the caller before
     * it is set.
     */
    private int fenshu;//分数——————定额

    public int getFenshu() {
        return fenshu;
    }

    public void setFenshu(int fenshu) {
        this.fenshu = fenshu;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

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

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
