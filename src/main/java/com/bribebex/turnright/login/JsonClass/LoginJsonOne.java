/*
 * Holds a login reply: an app token plus a nested map carrying the member id, reached as
 * getData().getDataMap().getMemberId(). No member sets a field, so any level left unfilled reads
 * as null.
 */
package com.bribebex.turnright.login.JsonClass;

public class LoginJsonOne {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String appToken;
        private DataMapEntity dataMap;

        public String getAppToken() {
            return appToken;
        }

        public DataMapEntity getDataMap() {
            return dataMap;
        }

        public static class DataMapEntity {
            private String memberId;

            public String getMemberId() {
                return memberId;
            }
        }
    }
}
