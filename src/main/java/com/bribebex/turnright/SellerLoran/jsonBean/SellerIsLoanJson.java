/*
 * Reply of the borrow-permission check: a status code, a message and a boolean flag in data.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * 是否可以申请商家借款 (isAllowedBorrow)，data为true时可以借款
 */
public class SellerIsLoanJson {
    private int code;
    private String message;
    /**
     * A primitive boolean, so a reply without data reads as false and borrowing counts as refused.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
