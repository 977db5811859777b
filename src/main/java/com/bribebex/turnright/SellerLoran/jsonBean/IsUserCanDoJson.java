package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * Server reply with a status code and one int flag in data; see refundCashSwitch.
 */
public class IsUserCanDoJson {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int refundCashSwitch; // 1 when the member must first pay a seller order

        public int getRefundCashSwitch() {
            return refundCashSwitch;
        }
    }
}
