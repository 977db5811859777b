/*
 * Reply carrying an address, request parameters and a signature, alongside a status code.
 */
package com.bribebex.turnright.SellerLoran.jsonBean;

/**
 * Form to post to the custody payment page.
 */
public class SellerYiBaoJSon {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * reqParam and sign are kept as opaque strings; nothing here parses or checks them.
         */
        private String url;
        private String reqParam;
        private String sign;

        public String getUrl() {
            return url;
        }

        public String getReqParam() {
            return reqParam;
        }

        public String getSign() {
            return sign;
        }
    }
}
