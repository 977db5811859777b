package com.bribebex.turnright.loan.jsonbean;

/**
 * Whether the member may start a loan, and the state of the loan already under way.
 */
public class IsUserCanLoarnJson {
    /**
     * Status of the reply itself; a field the parsed reply does not set stays 0 or null, and data
     * then stays null.
     */
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int state; // 1: a loan or its data exists
        private int type; // 0 cash loan, 1 seller loan
        /**
         * Because unset ints stay 0, a reply without loanState reads the same as 0, "may go on
         * filling in".
         */
        private int loanState; // 0 may go on filling in
        private String loanStateDesc;
        private long loanId;
        private long targetId; // product or vendor id
        private String title;
        private int loseDays;
        private int isHost;
        private int sex;

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public int getLoanState() {
            return loanState;
        }

        public String getLoanStateDesc() {
            return loanStateDesc;
        }

        public long getLoanId() {
            return loanId;
        }

        public long getTargetId() {
            return targetId;
        }

        public String getTitle() {
            return title;
        }

        public int getLoseDays() {
            return loseDays;
        }

        public int getIsHost() {
            return isHost;
        }

        public int getSex() {
            return sex;
        }
    }
}
