/*
 * Models a response with message, code and a DataEntity that sets old loan terms (oldMount,
 * oldRate, oldDeadLine) beside current ones (amount, newRte, deadLine) and other loan details.
 * Unlike the other envelopes here, it has code instead of status and no token. All values are only
 * stored, and nothing compares the old and new terms.
 */
package com.bribebex.turnright.person.JsonClass;

public class IsUserChangeJson {

    private String message;
    private DataEntity data;
    /**
     * code defaults to 0 when it is never set, so an absent code and a literal 0 look the same.
     */
    private int code;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataEntity {
        /**
         * loanId is a long here but an int or String in the other classes; narrowing it to int
         * wraps any value above 2147483647, e.g. 2147483648L becomes -2147483648.
         */
        private long loanId;
        private int remainDay;
        private int deadLine;
        private String recordTime;
        private String amount;
        private String title;
        private String loanType;
        private String oldMount;
        /**
         * The old rate is a String while newRte is a double, so comparing them needs oldRate
         * parsed, and non-numeric text makes Double.parseDouble throw NumberFormatException.
         */
        private String oldRate;
        private int oldDeadLine;
        /**
         * sex is a bare int with no range enforced here.
         */
        private int sex;
        private double newRte;
        private String loanName;

        public void setLoanId(long loanId) {
            this.loanId = loanId;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }

        public void setDeadLine(int deadLine) {
            this.deadLine = deadLine;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLoanType(String loanType) {
            this.loanType = loanType;
        }

        public void setOldMount(String oldMount) {
            this.oldMount = oldMount;
        }

        public void setOldRate(String oldRate) {
            this.oldRate = oldRate;
        }

        public void setOldDeadLine(int oldDeadLine) {
            this.oldDeadLine = oldDeadLine;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setNewRte(double newRte) {
            this.newRte = newRte;
        }

        public void setLoanName(String loanName) {
            this.loanName = loanName;
        }

        public long getLoanId() {
            return loanId;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public int getDeadLine() {
            return deadLine;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getOldMount() {
            return oldMount;
        }

        public String getOldRate() {
            return oldRate;
        }

        public int getOldDeadLine() {
            return oldDeadLine;
        }

        public int getSex() {
            return sex;
        }

        public double getNewRte() {
            return newRte;
        }

        public String getLoanName() {
            return loanName;
        }
    }
}
