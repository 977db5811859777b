package com.bribebex.turnright.been;

/**
 * One work-info field of a borrower (filedId names the field).
 */
public class WorkMessage {
    /**
     * Same shape as MemberMessage and LoanDataFiledEntity: a field id with its text.
     */
    private int filedId;
    private String content;

    public int getFiledId() {
        return filedId;
    }

    public String getContent() {
        return content;
    }
}
