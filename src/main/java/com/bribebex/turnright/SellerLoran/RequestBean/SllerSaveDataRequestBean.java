/*
 * Carries one saved value: a config id, a loan id and the value text. Unlike most of the other
 * request beans, it has setters, so its fields can change after construction.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

public class SllerSaveDataRequestBean {
    private int configId;
    private int loanId;
    private String value;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The argument order configId, loanId, value matches the field order. The two ints can still
     * be swapped without a compile error.
     */
    public SllerSaveDataRequestBean(int configId, int loanId, String value) {
        this.configId = configId;
        this.loanId = loanId;
        this.value = value;
    }
}
