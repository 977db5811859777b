/*
 * Plain holder for a server reply: TitleJson carries a status code, message text and token beside
 * a nested DataEntity, and each field is reached through a matching getter and setter with no
 * checks or conversion. Nothing is computed here; fields keep their default null or 0 until a
 * setter runs, and a getter hands back whatever was last set.
 */
package com.bribebex.turnright.person.JsonClass;

/**
 * Envelope level of the reply; data is the only field that holds another object, so getData
 * returns null until setData has been called.
 */
public class TitleJson {
    private DataEntity data;
    private String message;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    private int status;
    private String token;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * Static nested record, so it can be built without an enclosing TitleJson; amounts, rates,
     * period counts, the date and the contract address are text, while SDRecvMaxTime, deadline,
     * isWithin, loanid and state are ints.
     */
    public static class DataEntity {
        private int SDRecvMaxTime;
        /**
         * Money and rate values stay Strings here, so a caller must parse them, for instance with
         * Double.valueOf, before doing arithmetic; a null or non-numeric value then throws.
         */
        private String allMoney;
        private String allPeriods;
        private String contractUrl;
        private String date;
        private int deadline;
        private String effectiveRate;
        private String interest;
        private int isWithin;
        private String loanNum;
        /**
         * loanid is an int and memberId a String, while SureChangeRequestBean takes a long loan id
         * and an int member id, so building one from this record needs a widening and a parse.
         */
        private int loanid;
        private String memberId;
        private String principal;
        private String reviewAmount;
        private int state;
        private String thisPeriods;
        private String title;

        public void setSDRecvMaxTime(int SDRecvMaxTime) {
            this.SDRecvMaxTime = SDRecvMaxTime;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public void setAllPeriods(String allPeriods) {
            this.allPeriods = allPeriods;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDeadline(int deadline) {
            this.deadline = deadline;
        }

        public void setEffectiveRate(String effectiveRate) {
            this.effectiveRate = effectiveRate;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setIsWithin(int isWithin) {
            this.isWithin = isWithin;
        }

        public void setLoanNum(String loanNum) {
            this.loanNum = loanNum;
        }

        public void setLoanid(int loanid) {
            this.loanid = loanid;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public void setReviewAmount(String reviewAmount) {
            this.reviewAmount = reviewAmount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setThisPeriods(String thisPeriods) {
            this.thisPeriods = thisPeriods;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSDRecvMaxTime() {
            return SDRecvMaxTime;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getAllPeriods() {
            return allPeriods;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public String getDate() {
            return date;
        }

        public int getDeadline() {
            return deadline;
        }

        public String getEffectiveRate() {
            return effectiveRate;
        }

        public String getInterest() {
            return interest;
        }

        public int getIsWithin() {
            return isWithin;
        }

        public String getLoanNum() {
            return loanNum;
        }

        public int getLoanid() {
            return loanid;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getReviewAmount() {
            return reviewAmount;
        }

        public int getState() {
            return state;
        }

        public String getThisPeriods() {
            return thisPeriods;
        }

        public String getTitle() {
            return title;
        }
    }
}
