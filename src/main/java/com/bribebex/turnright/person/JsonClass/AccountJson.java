/*
 * Models one paged response for a list of repayment rows: an envelope of status, message and token
 * around a DataEntity that holds two totals, paging metadata and the row list. Callers read it
 * top-down, from getData to getList or getPageEntity. Every nested type is a static class, so each
 * can be created without an outer instance. Nothing here parses, validates or computes; it only
 * stores what is set.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

public class AccountJson {

    /**
     * Until set, data is null, so a caller must check it before calling getList or getPageEntity.
     */
    private DataEntity data;
    private String message;
    /**
     * status is only stored; which values mean success is not decided here, and it reads 0 when
     * never set.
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

    public static class DataEntity {

        /**
         * The two totals are double, while every per-row amount in ListEntity is a String. Adding
         * rows up to compare with these totals means parsing each row first and accepting binary
         * floating-point rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double allWaitMoneyBig;
        private double allAmortizedLoans;
        private PageEntityEntity pageEntity;
        /**
         * Until set, list is null rather than empty, so an absent list and an empty page must both
         * be handled before iterating.
         */
        private List<ListEntity> list;

        public void setAllWaitMoneyBig(double allWaitMoneyBig) {
            this.allWaitMoneyBig = allWaitMoneyBig;
        }

        public void setAllAmortizedLoans(double allAmortizedLoans) {
            this.allAmortizedLoans = allAmortizedLoans;
        }

        public void setPageEntity(PageEntityEntity pageEntity) {
            this.pageEntity = pageEntity;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public double getAllWaitMoneyBig() {
            return allWaitMoneyBig;
        }

        public double getAllAmortizedLoans() {
            return allAmortizedLoans;
        }

        public PageEntityEntity getPageEntity() {
            return pageEntity;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Paging fields are only stored: nothing checks that pageNow lies between 1 and pageCount,
         * or that pageCount agrees with recordSum and onePageAmount. For example, 45 records at 10
         * per page would need 5 pages, but any pageCount is accepted.
         */
        public static class PageEntityEntity {

            private int onePageAmount;
            private int pageNow;
            private int recordSum;
            private int downPage;
            private int upPage;
            private int pageCount;

            public void setOnePageAmount(int onePageAmount) {
                this.onePageAmount = onePageAmount;
            }

            public void setPageNow(int pageNow) {
                this.pageNow = pageNow;
            }

            public void setRecordSum(int recordSum) {
                this.recordSum = recordSum;
            }

            public void setDownPage(int downPage) {
                this.downPage = downPage;
            }

            public void setUpPage(int upPage) {
                this.upPage = upPage;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public int getOnePageAmount() {
                return onePageAmount;
            }

            public int getPageNow() {
                return pageNow;
            }

            public int getRecordSum() {
                return recordSum;
            }

            public int getDownPage() {
                return downPage;
            }

            public int getUpPage() {
                return upPage;
            }

            public int getPageCount() {
                return pageCount;
            }
        }

        /**
         * Carries the twelve row fields that AccountClass repeats; ints default to 0 and Strings
         * to null when a value was never set, and no field is converted or checked.
         */
        public static class ListEntity {

            private int id;
            private String loanId;
            private String sDRecvMaxTime;
            private String recvPrincipal;
            private String recvInterest;
            private int receivables;
            private int isWithin;
            private String withinFee;
            private String interest;
            private String collectionFee;
            private String waitMoney;
            private int withinDay;

            public void setId(int id) {
                this.id = id;
            }

            public void setLoanId(String loanId) {
                this.loanId = loanId;
            }

            /**
             * The setter and getter use a capital S (setSDRecvMaxTime) although the field starts
             * with a lowercase s; renaming either side changes the accessor name that callers use.
             */
            public void setSDRecvMaxTime(String sDRecvMaxTime) {
                this.sDRecvMaxTime = sDRecvMaxTime;
            }

            public void setRecvPrincipal(String recvPrincipal) {
                this.recvPrincipal = recvPrincipal;
            }

            public void setRecvInterest(String recvInterest) {
                this.recvInterest = recvInterest;
            }

            public void setReceivables(int receivables) {
                this.receivables = receivables;
            }

            public void setIsWithin(int isWithin) {
                this.isWithin = isWithin;
            }

            public void setWithinFee(String withinFee) {
                this.withinFee = withinFee;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setCollectionFee(String collectionFee) {
                this.collectionFee = collectionFee;
            }

            public void setWaitMoney(String waitMoney) {
                this.waitMoney = waitMoney;
            }

            public void setWithinDay(int withinDay) {
                this.withinDay = withinDay;
            }

            public int getId() {
                return id;
            }

            public String getLoanId() {
                return loanId;
            }

            public String getSDRecvMaxTime() {
                return sDRecvMaxTime;
            }

            public String getRecvPrincipal() {
                return recvPrincipal;
            }

            public String getRecvInterest() {
                return recvInterest;
            }

            public int getReceivables() {
                return receivables;
            }

            public int getIsWithin() {
                return isWithin;
            }

            public String getWithinFee() {
                return withinFee;
            }

            public String getInterest() {
                return interest;
            }

            public String getCollectionFee() {
                return collectionFee;
            }

            public String getWaitMoney() {
                return waitMoney;
            }

            public int getWithinDay() {
                return withinDay;
            }
        }
    }
}
