/*
 * Holds a paged list of ListEntity rows behind a message, status and token envelope, using the
 * same DataEntity and PageEntityEntity shape as the other paged holders in this package. Each row
 * pairs loan and product ids with a title, a rate, an amount, a repayment date and an image
 * reference, all kept exactly as received. Nothing is parsed, derived or validated, and unset
 * fields read as 0 or null.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

public class RecoveryJson {

    private DataEntity data;
    private String message;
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

        private PageEntityEntity pageEntity;
        /**
         * The same List reference is stored and returned with no copy. It is null rather than
         * empty when the data carried no list.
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
         * The six counters are independent ints with no check among them, for example pageNow
         * greater than pageCount. Callers paging with them get back only what was set.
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
            private int loanId;
            /**
             * productId is a long, the only long among these holders. It can hold values beyond
             * the int range, such as 3000000000, that the int id and loanId beside it cannot.
             */
            private long productId;
            private String title;
            /**
             * rate and castAmount are strings, so comparing or summing them needs the caller to
             * parse them. Any non-numeric text is kept as is.
             */
            private String rate;
            /**
             * The field and its accessors are spelled deadLine with a capital L, while the other
             * holders use deadline. Case-sensitive name matching fills this field only from the
             * key deadLine.
             */
            private int deadLine;
            private String castAmount;
            private String repaymentDate;
            private String imgUrl;

            public void setId(int id) {
                this.id = id;
            }

            public void setLoanId(int loanId) {
                this.loanId = loanId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setDeadLine(int deadLine) {
                this.deadLine = deadLine;
            }

            public void setCastAmount(String castAmount) {
                this.castAmount = castAmount;
            }

            public void setRepaymentDate(String repaymentDate) {
                this.repaymentDate = repaymentDate;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getId() {
                return id;
            }

            public int getLoanId() {
                return loanId;
            }

            public long getProductId() {
                return productId;
            }

            public String getTitle() {
                return title;
            }

            public String getRate() {
                return rate;
            }

            public int getDeadLine() {
                return deadLine;
            }

            public String getCastAmount() {
                return castAmount;
            }

            public String getRepaymentDate() {
                return repaymentDate;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
