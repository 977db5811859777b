/*
 * Holds a paged list of ListEntity rows behind a message, status and token envelope, in the same
 * DataEntity and PageEntityEntity shape as the other paged holders here, but as separate nested
 * types. Each row mixes string amounts, periods and ids with int codes and deadlines. All values
 * are stored and returned exactly as set, with no parsing and no relation enforced between fields.
 * Unset fields read as 0 or null.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

public class SeventDayJson {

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
         * The list reference passes through the setter and getter unchanged, so mutations made
         * through the getter affect this holder. The list is null when never set.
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
         * No counter is derived from another. For recordSum 7 and onePageAmount 5, pageCount reads
         * 2 only if 2 was set.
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

            /**
             * allMoney, interest and principal are separate strings. allMoney is stored as given,
             * not summed from principal and interest, so no arithmetic relation among them is
             * guaranteed here.
             */
            private String allMoney;
            /**
             * thisPeriods and allPeriods are strings, so comparing them as text goes wrong: "10"
             * sorts before "9". Numeric comparison of current against total periods needs parsing
             * first.
             */
            private String thisPeriods;
            private String title;
            private String loanNum;
            private String effectiveRate;
            private String interest;
            private String reviewAmount;
            /**
             * memberId is a String here, while RecordJson stores memberId as an int. Ids moved
             * between the two holders need a conversion.
             */
            private String memberId;
            private String contractUrl;
            private int isWithin;
            private String allPeriods;
            private int deadline;
            private String principal;
            /**
             * Spelled loanid in lower case, unlike loanId in the other holders. Case-sensitive
             * name matching sets this field only from the key loanid.
             */
            private int loanid;
            /**
             * SDRecvMaxTime begins with two capitals, so JavaBeans naming keeps the property name
             * SDRecvMaxTime unchanged. It is an int here, while OverDayJson keeps sdrecvMaxTime as
             * a string.
             */
            private int SDRecvMaxTime;
            private int state;
            private int replanId;
            /**
             * date is free text with no parsing or format check. Whatever string was set is
             * returned as is.
             */
            private String date;

            public void setAllMoney(String allMoney) {
                this.allMoney = allMoney;
            }

            public void setThisPeriods(String thisPeriods) {
                this.thisPeriods = thisPeriods;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLoanNum(String loanNum) {
                this.loanNum = loanNum;
            }

            public void setEffectiveRate(String effectiveRate) {
                this.effectiveRate = effectiveRate;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setReviewAmount(String reviewAmount) {
                this.reviewAmount = reviewAmount;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setContractUrl(String contractUrl) {
                this.contractUrl = contractUrl;
            }

            public void setIsWithin(int isWithin) {
                this.isWithin = isWithin;
            }

            public void setAllPeriods(String allPeriods) {
                this.allPeriods = allPeriods;
            }

            public void setDeadline(int deadline) {
                this.deadline = deadline;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public void setLoanid(int loanid) {
                this.loanid = loanid;
            }

            public void setSDRecvMaxTime(int SDRecvMaxTime) {
                this.SDRecvMaxTime = SDRecvMaxTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setReplanId(int replanId) {
                this.replanId = replanId;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAllMoney() {
                return allMoney;
            }

            public String getThisPeriods() {
                return thisPeriods;
            }

            public String getTitle() {
                return title;
            }

            public String getLoanNum() {
                return loanNum;
            }

            public String getEffectiveRate() {
                return effectiveRate;
            }

            public String getInterest() {
                return interest;
            }

            public String getReviewAmount() {
                return reviewAmount;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getContractUrl() {
                return contractUrl;
            }

            public int getIsWithin() {
                return isWithin;
            }

            public String getAllPeriods() {
                return allPeriods;
            }

            public int getDeadline() {
                return deadline;
            }

            public String getPrincipal() {
                return principal;
            }

            public int getLoanid() {
                return loanid;
            }

            public int getSDRecvMaxTime() {
                return SDRecvMaxTime;
            }

            public int getState() {
                return state;
            }

            public int getReplanId() {
                return replanId;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
