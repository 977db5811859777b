/*
 * Holds a response with code, message and a DataEntity of seven flat fields and no nested lists.
 * Each setter stores its argument unchanged, and each getter returns it as stored.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * 商家贷款对话框json实体类
 */

public class SellerDialogJson {

    private int code;
    private DataEntity data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        /**
         * An int here, while SellerOrderJson declares loanId as a long. Copying a value across
         * from that class needs a narrowing cast, which loses high-order bits for values outside
         * the int range.
         */
        private int loanId;
        private String loanNum;
        private int overplus;
        /**
         * A double, so amounts are binary floating point and may carry rounding error in
         * arithmetic. No rounding or scale is applied here.
         */
        private double paymentAmount;
        /**
         * Both popType and state are primitive ints, so they read 0 when never set.
         */
        private int popType;
        private int state;
        private String vendorName;

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setLoanNum(String loanNum) {
            this.loanNum = loanNum;
        }

        public void setOverplus(int overplus) {
            this.overplus = overplus;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public int getLoanId() {
            return loanId;
        }

        public String getLoanNum() {
            return loanNum;
        }

        public int getOverplus() {
            return overplus;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public int getPopType() {
            return popType;
        }

        public int getState() {
            return state;
        }

        public String getVendorName() {
            return vendorName;
        }
    }
}
