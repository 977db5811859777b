package com.bribebex.turnright.been;

/**
 * A reply to a message, with the replier's portrait.
 */
public class LoanLeaveMessagerReply1 {
    /**
     * The reply text, under the same field name as a message's text.
     */
    private String messagerVal;
    private String replyTime;
    private String path;

    public String getMessagerVal() {
        return messagerVal;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getPath() {
        return path;
    }
}
