package com.bribebex.turnright.been;

/**
 * One clue given about an overdue borrower.
 */
public class RushLoanCluesEntity {
    private int cluType;
    private String content;
    private String cluesFiles; // picture URL, "" for none

    public int getCluType() {
        return cluType;
    }

    public String getContent() {
        return content;
    }

    /**
     * An empty string, not null, means no picture, so test for emptiness before loading.
     */
    public String getCluesFiles() {
        return cluesFiles;
    }
}
