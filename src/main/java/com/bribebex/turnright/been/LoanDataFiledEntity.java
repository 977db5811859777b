package com.bribebex.turnright.been;

/**
 * One personal-info field of a loan's borrower (filedId names the field).
 */
public class LoanDataFiledEntity {
    /**
     * Same shape as MemberMessage and WorkMessage: a field id with its text.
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
