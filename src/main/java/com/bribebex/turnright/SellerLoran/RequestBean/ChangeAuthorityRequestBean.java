/*
 * Holds the three int values of an authority change for one loan, each fixed at construction.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class ChangeAuthorityRequestBean {
    private int authority; // 0 investors only, 1 everyone
    private int loanId;
    private int type; // 0 audio, 1 video

    public ChangeAuthorityRequestBean(int authority, int loanId, int type) {
        this.authority = authority;
        this.loanId = loanId;
        this.type = type;
    }
}
