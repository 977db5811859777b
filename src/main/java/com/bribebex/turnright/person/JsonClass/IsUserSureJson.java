/*
 * Holds a reply code and a nested isSuccess int; both read 0 when not filled, as Java int
 * defaults.
 */
package com.bribebex.turnright.person.JsonClass;

public class IsUserSureJson {
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int isSuccess; // 1 when the change was confirmed

        public int getIsSuccess() {
            return isSuccess;
        }
    }
}
