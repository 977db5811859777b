package com.bribebex.turnright.been;

/**
 * One loan the member has bid on and that is still open.
 */
public class StandardEntity {
    private int id; // loan id
    private int louid; // borrower id
    private String sName;
    /**
     * Rate, deadline and amount stay text as received, not numbers.
     */
    private String effectiveRate;
    private String deadline;
    private String reviewAmount;
    private String path;
    private String identification; // progress percent, may be empty

    public int getId() {
        return id;
    }

    public int getLouid() {
        return louid;
    }

    /**
     * The getter is named getsName after the sName field; keep the two names in step.
     */
    public String getsName() {
        return sName;
    }

    public String getEffectiveRate() {
        return effectiveRate;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getReviewAmount() {
        return reviewAmount;
    }

    public String getPath() {
        return path;
    }

    /**
     * May be empty, so check it before reading it as a percent.
     */
    public String getIdentification() {
        return identification;
    }
}
