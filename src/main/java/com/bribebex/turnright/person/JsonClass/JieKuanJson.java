/*
 * Holds one paged listing response. A top-level envelope of message, status and token wraps a
 * DataEntity, which pairs a PageEntityEntity of paging counters with a list of ListEntity rows.
 * Every class is a plain mutable holder with the implicit no-argument constructor and one setter
 * and getter per field, so a reflection-based JSON mapper can fill it field by field. Nothing is
 * computed, validated or cross-checked. Values stay at Java defaults (0 for int, null for
 * references) until set, so a key absent from the input reads back as 0 or null.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

/**
 * 借款相关信息json
 */
public class JieKuanJson {

    private DataEntity data;
    private String message;
    /**
     * Zero is both a value that can be sent and the default when status was never set, so this
     * field alone cannot tell the two apart.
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

    /**
     * Returns the stored reference, which is null until setData has run. Chaining getList or
     * getPageEntity on an envelope without data throws NullPointerException.
     */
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

        private PageEntityEntity pageEntity;
        /**
         * The setter and getter pass the same List reference through without copying it, so
         * changing the returned list changes this holder. The list is null, not empty, when it was
         * never set.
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
         * Each counter is stored on its own. Nothing here derives pageCount from recordSum and
         * onePageAmount: with recordSum 25 and onePageAmount 10, pageCount reads 3 only if the
         * input carried 3.
         */
        public static class PageEntityEntity {

            private int pageCount;
            private int recordSum;
            private int onePageAmount;
            private int pageNow;
            private int upPage;
            private int downPage;

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setRecordSum(int recordSum) {
                this.recordSum = recordSum;
            }

            public void setOnePageAmount(int onePageAmount) {
                this.onePageAmount = onePageAmount;
            }

            public void setPageNow(int pageNow) {
                this.pageNow = pageNow;
            }

            public void setUpPage(int upPage) {
                this.upPage = upPage;
            }

            public void setDownPage(int downPage) {
                this.downPage = downPage;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getRecordSum() {
                return recordSum;
            }

            public int getOnePageAmount() {
                return onePageAmount;
            }

            public int getPageNow() {
                return pageNow;
            }

            public int getUpPage() {
                return upPage;
            }

            public int getDownPage() {
                return downPage;
            }
        }

        public static class ListEntity {

            private int id;
            private String loanNum;
            private String title;
            /**
             * The amount and the rate are kept as text exactly as received, so any sum or
             * comparison needs the caller to parse them first. No rounding or format is applied
             * here.
             */
            private String reviewAmount;
            private String effectiveRate;
            /**
             * deadline and state are plain ints with no range or code table checked, so any
             * integer, negative ones included, is stored as given.
             */
            private int deadline;
            private String authTime;
            private int state;
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLoanNum(String loanNum) {
                this.loanNum = loanNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setEffectiveRate(String effectiveRate) {
                this.effectiveRate = effectiveRate;
            }

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public void setAuthTime(String authTime) {
                this.authTime = authTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getId() {
                return id;
            }

            public String getLoanNum() {
                return loanNum;
            }

            public String getTitle() {
                return title;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public String getEffectiveRate() {
                return effectiveRate;
            }

            public int getDeadline() {
                return deadline;
            }

            public String getAuthTime() {
                return authTime;
            }

            public int getState() {
                return state;
            }
        }
    }
}
