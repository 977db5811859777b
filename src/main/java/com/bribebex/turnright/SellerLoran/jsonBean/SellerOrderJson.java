/*
 * Holds a response with code, message and a DataEntity of loan figures: five double amounts, a day
 * count, a long loanId, a loan number string and a vendor name. All members are plain setters and
 * getters with no checks, copies or derived values. Any totals must be computed by the caller from
 * the separate amount fields.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * 商家贷款订单Json实体类
 */

public class SellerOrderJson {

    /**
     * A primitive int that reads 0 when never set.
     */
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
         * Each of the five amount fields is a double that defaults to 0.0. Sums of these values
         * carry floating-point rounding, and nothing here rounds them.
         */
        private double breachAmount;
        /**
         * The field and its accessors use the spelling conllection, so any other code must match
         * that exact spelling.
         */
        private double conllectionAmount;
        private double lateAmount;
        private int lateDayNum;
        /**
         * A long here but an int in SellerDialogJson, so passing this value into that class needs
         * a narrowing cast.
         */
        private long loanId;
        private String loanNum;
        private double paymentAmount;
        private double reviewAmount;
        private String vendorName;

        public void setBreachAmount(double breachAmount) {
            this.breachAmount = breachAmount;
        }

        public void setConllectionAmount(double conllectionAmount) {
            this.conllectionAmount = conllectionAmount;
        }

        public void setLateAmount(double lateAmount) {
            this.lateAmount = lateAmount;
        }

        public void setLateDayNum(int lateDayNum) {
            this.lateDayNum = lateDayNum;
        }

        public void setLoanId(long loanId) {
            this.loanId = loanId;
        }

        public void setLoanNum(String loanNum) {
            this.loanNum = loanNum;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setReviewAmount(double reviewAmount) {
            this.reviewAmount = reviewAmount;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public double getBreachAmount() {
            return breachAmount;
        }

        public double getConllectionAmount() {
            return conllectionAmount;
        }

        public double getLateAmount() {
            return lateAmount;
        }

        /**
         * Returns the stored count, or 0 if setLateDayNum was never called.
         */
        public int getLateDayNum() {
            return lateDayNum;
        }

        public long getLoanId() {
            return loanId;
        }

        public String getLoanNum() {
            return loanNum;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public double getReviewAmount() {
            return reviewAmount;
        }

        public String getVendorName() {
            return vendorName;
        }
    }
}
