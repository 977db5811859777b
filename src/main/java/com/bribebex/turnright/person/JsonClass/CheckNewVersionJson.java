/*
 * Holds a version check reply: a numeric status and data carrying a text flag and a download
 * address.
 */
package com.bribebex.turnright.person.JsonClass;

public class CheckNewVersionJson {
    private int status;
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A String, not a boolean, so callers compare text, e.g. "true".equals(...).
         */
        private String hasNewVersion; // "true" when a newer version exists
        private String newUrl;

        public String getHasNewVersion() {
            return hasNewVersion;
        }

        public String getNewUrl() {
            return newUrl;
        }
    }
}
