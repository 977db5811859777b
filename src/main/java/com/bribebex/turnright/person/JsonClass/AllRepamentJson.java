/*
 * Models a paged response envelope (token, status, message) whose DataEntity holds paging metadata
 * and a list of loan rows, the same shape as AccountJson minus its two totals. The types only
 * store what is set on them, so a caller reads getData, then getList for rows and getPageEntity
 * for paging, checking each for null first. Each row keeps amounts, rates, periods and the date as
 * Strings, and only loanid, isWithin and state as ints.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

/**
 * 本月应还
 */
public class AllRepamentJson {
    private String token;
    private int status;
    private String message;

    /**
     * Null until set; unlike AccountJson's data it carries no totals, so any total must be built
     * from the rows' String amounts after parsing.
     */
    private DataEntity data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private PageEntityEntity pageEntity;
        /**
         * Null rather than empty until set, so iterate only after a null check.
         */
        private List<ListEntity> list;

        public void setPageEntity(PageEntityEntity pageEntity) {
            this.pageEntity = pageEntity;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public PageEntityEntity getPageEntity() {
            return pageEntity;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * A separate copy of AccountJson's PageEntityEntity with the same six int fields. The two
         * are distinct types, so a value of one cannot be assigned to the other, and a change to
         * the paging fields must be made in both.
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
         * The nine fields loanid, loanNum, title, effectiveRate, reviewAmount, interest,
         * allPeriods, principal and thisPeriods line up with TitleClass, which spells two of them
         * EffectiveRate and ReviewAmount. isWithin, state, allMoney and date exist only here.
         */
        public static class ListEntity {

            private int loanid;
            private String loanNum;
            private String title;
            private String effectiveRate;
            private String reviewAmount;
            private String interest;
            /**
             * Period counts are text, so "10" sorts before "9" in a string comparison; parse them
             * before ordering or subtracting.
             */
            private String allPeriods;
            private int isWithin;
            private String principal;
            private String thisPeriods;
            /**
             * state is an int with no range enforced here; it defaults to 0 when unset, which
             * cannot be told apart from an explicit 0.
             */
            private int state;
            private String allMoney;
            /**
             * date is stored as text with no format check.
             */
            private String date;

            public void setLoanid(int loanid) {
                this.loanid = loanid;
            }

            public void setLoanNum(String loanNum) {
                this.loanNum = loanNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setEffectiveRate(String effectiveRate) {
                this.effectiveRate = effectiveRate;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setAllPeriods(String allPeriods) {
                this.allPeriods = allPeriods;
            }

            public void setIsWithin(int isWithin) {
                this.isWithin = isWithin;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public void setThisPeriods(String thisPeriods) {
                this.thisPeriods = thisPeriods;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setAllMoney(String allMoney) {
                this.allMoney = allMoney;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getLoanid() {
                return loanid;
            }

            public String getLoanNum() {
                return loanNum;
            }

            public String getTitle() {
                return title;
            }

            public String getEffectiveRate() {
                return effectiveRate;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public String getInterest() {
                return interest;
            }

            public String getAllPeriods() {
                return allPeriods;
            }

            public int getIsWithin() {
                return isWithin;
            }

            public String getPrincipal() {
                return principal;
            }

            public String getThisPeriods() {
                return thisPeriods;
            }

            public int getState() {
                return state;
            }

            public String getAllMoney() {
                return allMoney;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
