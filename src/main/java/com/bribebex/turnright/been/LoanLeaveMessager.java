/*
 * Read-only holder of one left message: its time, text, author name, portrait path and the nested
 * reply list. There are no setters, so values are only read through the getters.
 */
package com.bribebex.turnright.been;

import java.util.List;

/**
 * A message left on a loan, with its replies.
 */
public class LoanLeaveMessager {
    private String leaveTime;
    private String messagerVal;
    private String memberName;
    private String path; // portrait URL
    private List<LoanLeaveMessagerReply> replyList;

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getMessagerVal() {
        return messagerVal;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPath() {
        return path;
    }

    public List<LoanLeaveMessagerReply> getReplyList() {
        return replyList;
    }
}
