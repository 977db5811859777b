/*
 * Holds a paged list of account records. The envelope wraps a DataEntity that pairs
 * PageEntityEntity paging counters with ListEntity rows. The envelope and paging classes match
 * JieKuanJson field for field, but the nested types are distinct classes, so an instance of one
 * cannot be assigned where the other is expected. Each row keeps balances and amounts as strings
 * and ids and type codes as ints, all stored and returned as given, with no parsing, validation or
 * derived values.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

/**
 * 回款记录、提现记录
 */
public class RecordJson {

    private DataEntity data;
    private String message;
    /**
     * getStatus cannot report absence: an envelope whose status key was missing reads 0, just like
     * one that carried 0.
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

        private PageEntityEntity pageEntity;
        /**
         * The list is passed through by reference in both directions and is null, not empty, when
         * never set. Iterating it without a null check fails for a response that had no list.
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
         * upPage and downPage are stored as given. Nothing keeps them within 1 to pageCount or
         * next to pageNow, so with pageNow 1 a stored upPage of 0 comes back unchanged.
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
             * userBalance, balance and frozenBalance are three separate strings. None is derived
             * from another or from amount, so each reads back only what was set for it.
             */
            private String userBalance;
            private String merBillNo;
            private String recordNo;
            /**
             * type and itemType are independent int codes with no table in this class. Any integer
             * is accepted, and unset ones read as 0.
             */
            private int type;
            private String abstractInfo;
            private String recordDate;
            private String amount;
            private int itemType;
            private int projectId;
            private int memberId;
            private String remark;
            /**
             * id, memberId and projectId are ints, so they are limited to the int range, unlike
             * the long productId in RecoveryJson.
             */
            private int id;
            private String balance;
            private int memberType;
            /**
             * A field named getPay yields the accessors getGetPay and setGetPay. Under JavaBeans
             * naming the bean property is therefore getPay, matching the field name.
             */
            private int getPay;
            private String sourceIp;
            private String frozenBalance;

            /**
             * desc appears on rows of both this class and JieKuanJson, yet the two row types share
             * no supertype. Code that reads desc from either must handle each type separately.
             */
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setUserBalance(String userBalance) {
                this.userBalance = userBalance;
            }

            public void setMerBillNo(String merBillNo) {
                this.merBillNo = merBillNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setAbstractInfo(String abstractInfo) {
                this.abstractInfo = abstractInfo;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public void setGetPay(int getPay) {
                this.getPay = getPay;
            }

            public void setSourceIp(String sourceIp) {
                this.sourceIp = sourceIp;
            }

            public void setFrozenBalance(String frozenBalance) {
                this.frozenBalance = frozenBalance;
            }

            public String getUserBalance() {
                return userBalance;
            }

            public String getMerBillNo() {
                return merBillNo;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public int getType() {
                return type;
            }

            public String getAbstractInfo() {
                return abstractInfo;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public String getAmount() {
                return amount;
            }

            public int getItemType() {
                return itemType;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getRemark() {
                return remark;
            }

            public int getId() {
                return id;
            }

            public String getBalance() {
                return balance;
            }

            public int getMemberType() {
                return memberType;
            }

            public int getGetPay() {
                return getPay;
            }

            public String getSourceIp() {
                return sourceIp;
            }

            public String getFrozenBalance() {
                return frozenBalance;
            }
        }
    }
}
