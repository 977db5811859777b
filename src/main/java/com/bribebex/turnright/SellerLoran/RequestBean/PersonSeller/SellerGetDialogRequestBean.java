/*
 * Carries only the member id, as an int, set once.
 */
package com.bribebex.turnright.SellerLoran.RequestBean.PersonSeller;

public class SellerGetDialogRequestBean {
    private int memberId;

    public SellerGetDialogRequestBean(int memberId) {
        this.memberId = memberId;
    }
}
