/*
 * Carries a loan id and a vendor id, and may also carry a member id.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class GetBasicLoanData {
    private int loanId;
    private long vendorId;
    private long memberId;


    public GetBasicLoanData(int loanId, long vendorId, long memberId) {
        this.loanId = loanId;
        this.vendorId = vendorId;
        this.memberId = memberId;
    }

    /**
     * With this constructor, memberId is left at its default of 0.
     */
    public GetBasicLoanData(int loanId, long vendorId) {
        this.loanId = loanId;
        this.vendorId = vendorId;
    }

}
