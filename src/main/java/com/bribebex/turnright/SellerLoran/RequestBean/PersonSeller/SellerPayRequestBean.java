/*
 * Carries a loan id and a member id, with no accessors.
 */
package com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller;

public class SellerPayRequestBean {
    private int loanId;
    private int memberId;

    /**
     * loanId comes before memberId. Both are ints, so a swapped call still compiles.
     */
    public SellerPayRequestBean(int loanId, int memberId) {
        this.loanId = loanId;
        this.memberId = memberId;
    }
}
