/*
 * Reply of a save request: a status code, a message and, under data, the new loan id.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

public class SaveDataJson {
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * An int, so a reply without loanId reads as 0 rather than null.
         */
        private int loanId;

        public int getLoanId() {
            return loanId;
        }
    }
}
