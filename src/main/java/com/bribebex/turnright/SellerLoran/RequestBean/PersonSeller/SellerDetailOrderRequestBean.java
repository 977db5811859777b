/*
 * Carries a member id, loan id and breach flag, all ints, through three constructors that set
 * fewer fields in turn. Getters and setters allow changes after construction.
 */
package com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller;

public class SellerDetailOrderRequestBean {
    private int memberId;
    private int loanId;
    private int isBreach;

    /**
     * Takes loanId first and memberId second. Since both are ints, swapping them still compiles
     * but sends the wrong ids.
     */
    public SellerDetailOrderRequestBean(int loanId,int memberId, int isBreach) {
        this.loanId = loanId;
        this.memberId = memberId;
        this.isBreach = isBreach;
    }

    /**
     * isBreach is left at 0 here.
     */
    public SellerDetailOrderRequestBean(int loanId,int memberId) {
        this.loanId = loanId;
        this.memberId = memberId;
    }

    /**
     * loanId and isBreach are both left at 0 here.
     */
    public SellerDetailOrderRequestBean(int memberId) {
        this.memberId = memberId;
    }

    public int getIsBreach() {
        return isBreach;
    }

    public void setIsBreach(int isBreach) {
        this.isBreach = isBreach;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
