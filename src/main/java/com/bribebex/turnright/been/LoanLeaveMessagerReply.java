/*
 * Holds one reply to a loan message: its own id, the id of the message it answers, the reply text
 * and the reply time. loanLeaveId is the only link to the message, and because an int defaults to
 * 0, an unset link reads as 0.
 */
package com.bribebex.turnright.been;

public class LoanLeaveMessagerReply {
    private int id;//ID,
    private int loanLeaveId;//留言ID
    private String messagerVal;//回复内容,
    private String replyTime;//回复时间,

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoanLeaveId() {
        return loanLeaveId;
    }

    public void setLoanLeaveId(int loanLeaveId) {
        this.loanLeaveId = loanLeaveId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getMessagerVal() {
        return messagerVal;
    }

    public void setMessagerVal(String messagerVal) {
        this.messagerVal = messagerVal;
    }
}
