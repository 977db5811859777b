/*
 * Repayment reply: the amount to pay and the available balance under data, with no status code.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

public class SellerRepayJson {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Boxed Double, so an absent value is null rather than 0.0, and unboxing it without a
         * check throws.
         */
        private Double paymentAmount;
        private Double availableBalance;

        public Double getPaymentAmount() {
            return paymentAmount;
        }

        public Double getAvailableBalance() {
            return availableBalance;
        }
    }
}
