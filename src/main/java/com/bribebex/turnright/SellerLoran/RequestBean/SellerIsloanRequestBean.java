/*
 * Carries only a member id, fixed at construction.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class SellerIsloanRequestBean {
    private int memberId;

    public SellerIsloanRequestBean(int memberId) {
        this.memberId = memberId;
    }
}
