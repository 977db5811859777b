/*
 * Read-only "my loans" summary reached through getData(): a score, a plan count, a fee, a flag,
 * the seven-day and total amounts and a loan count.
 */
package com.bribebex.turnright.person.JsonClass;

/**
 * "My loans" summary.
 */
public class MyBroowJson {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The range is only noted; the getter returns whatever value was stored.
         */
        private int catEyeScore; // 0..1000
        private int winthPlanNum;
        private String fee;
        private int hasModifyLoan;
        /**
         * Amounts arrive as Strings, so any sum or comparison needs parsing first.
         */
        private String next7DayAmount;
        private String allAmount;
        private int loanNums;

        public int getCatEyeScore() {
            return catEyeScore;
        }

        public int getWinthPlanNum() {
            return winthPlanNum;
        }

        public String getFee() {
            return fee;
        }

        public int getHasModifyLoan() {
            return hasModifyLoan;
        }

        public String getNext7DayAmount() {
            return next7DayAmount;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public int getLoanNums() {
            return loanNums;
        }
    }
}
