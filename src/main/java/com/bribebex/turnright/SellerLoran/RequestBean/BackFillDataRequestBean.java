/*
 * Carries a member id and a vendor id, both fixed in the constructor. There are no getters, so
 * outside code reaches them only through reflection.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class BackFillDataRequestBean {
    private long memberId;
    private long vendorId;

    public BackFillDataRequestBean(long memberId, long vendorId) {
        this.memberId = memberId;
        this.vendorId = vendorId;
    }
}
