/*
 * Holds a response whose data is a bare list of DataEntity rows rather than the paged
 * list-plus-counters shape of the other holders in this package, so there are no page counters to
 * read. The envelope keeps message, status and token. Each row carries thirty fields: amounts
 * mostly as strings, and ids, counts and is-prefixed fields as ints. Setters store and getters
 * return exactly what they were given. No field is derived from or checked against another.
 */
package com.bribebex.turnright.person.JsonClass;

import java.util.List;

public class OverDayJson {

    private String message;
    private int status;
    private String token;
    /**
     * Unlike the other envelopes, data is the list itself. It stays null rather than empty when
     * never set, and the same List reference is stored and returned without copying.
     */
    private List<DataEntity> data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * This DataEntity is a separate type from the DataEntity nested in the other holders, despite
     * the shared simple name. Code that uses both must qualify it as OverDayJson.DataEntity.
     */
    public static class DataEntity {

        /**
         * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its
         * case. setID and getID therefore expose a property named ID, not id, which is the name a
         * mapper binding by bean property will look for.
         */
        private int ID;
        private String billNo;
        private int billNper;
        private String title;
        private int loanId;
        private int deadline;
        /**
         * receivables is an int, unlike string-typed amounts such as stayStillMoney, so it cannot
         * carry a fractional part. A value like 1500.50 has no place to go in it.
         */
        private int receivables;
        private String monthPri;
        private int day;
        /**
         * The is-prefixed fields are ints rather than booleans. No code here maps their values, so
         * any integer is stored as given and unset ones read as 0.
         */
        private int isInstead;
        private int isWithin;
        private int stayStillCount;
        /**
         * Amounts kept as strings (stayStillMoney, allPri, allFee, totalMoney and the rest) are
         * not reconciled here. totalMoney is stored as received, not computed from the others, so
         * their consistency depends entirely on the input.
         */
        private String stayStillMoney;
        private String borrowFee;
        private String withinFee;
        private String allPri;
        private String allFee;
        private int allSy;
        private String remark;
        private String recvPrincipal;
        private String recvInterest;
        private String recvTime;
        private int isValid;
        /**
         * sdrecvMaxTime is a string here, while SeventDayJson keeps SDRecvMaxTime as an int.
         * Moving a value between the two holders needs a conversion.
         */
        private String sdrecvMaxTime;
        private int stayDeadline;
        private String princInter;
        private int replyWay;
        private String stayStillMoneylixi;
        private String yinghuanbx;
        private String totalMoney;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillNper(int billNper) {
            this.billNper = billNper;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setDeadline(int deadline) {
            this.deadline = deadline;
        }

        public void setReceivables(int receivables) {
            this.receivables = receivables;
        }

        public void setMonthPri(String monthPri) {
            this.monthPri = monthPri;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setIsInstead(int isInstead) {
            this.isInstead = isInstead;
        }

        public void setIsWithin(int isWithin) {
            this.isWithin = isWithin;
        }

        public void setStayStillCount(int stayStillCount) {
            this.stayStillCount = stayStillCount;
        }

        public void setStayStillMoney(String stayStillMoney) {
            this.stayStillMoney = stayStillMoney;
        }

        public void setBorrowFee(String borrowFee) {
            this.borrowFee = borrowFee;
        }

        public void setWithinFee(String withinFee) {
            this.withinFee = withinFee;
        }

        public void setAllPri(String allPri) {
            this.allPri = allPri;
        }

        public void setAllFee(String allFee) {
            this.allFee = allFee;
        }

        public void setAllSy(int allSy) {
            this.allSy = allSy;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRecvPrincipal(String recvPrincipal) {
            this.recvPrincipal = recvPrincipal;
        }

        public void setRecvInterest(String recvInterest) {
            this.recvInterest = recvInterest;
        }

        public void setRecvTime(String recvTime) {
            this.recvTime = recvTime;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setSdrecvMaxTime(String sdrecvMaxTime) {
            this.sdrecvMaxTime = sdrecvMaxTime;
        }

        public void setStayDeadline(int stayDeadline) {
            this.stayDeadline = stayDeadline;
        }

        public void setPrincInter(String princInter) {
            this.princInter = princInter;
        }

        public void setReplyWay(int replyWay) {
            this.replyWay = replyWay;
        }

        public void setStayStillMoneylixi(String stayStillMoneylixi) {
            this.stayStillMoneylixi = stayStillMoneylixi;
        }

        public void setYinghuanbx(String yinghuanbx) {
            this.yinghuanbx = yinghuanbx;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getID() {
            return ID;
        }

        public String getBillNo() {
            return billNo;
        }

        public int getBillNper() {
            return billNper;
        }

        public String getTitle() {
            return title;
        }

        public int getLoanId() {
            return loanId;
        }

        public int getDeadline() {
            return deadline;
        }

        public int getReceivables() {
            return receivables;
        }

        public String getMonthPri() {
            return monthPri;
        }

        public int getDay() {
            return day;
        }

        public int getIsInstead() {
            return isInstead;
        }

        public int getIsWithin() {
            return isWithin;
        }

        public int getStayStillCount() {
            return stayStillCount;
        }

        public String getStayStillMoney() {
            return stayStillMoney;
        }

        public String getBorrowFee() {
            return borrowFee;
        }

        public String getWithinFee() {
            return withinFee;
        }

        public String getAllPri() {
            return allPri;
        }

        public String getAllFee() {
            return allFee;
        }

        public int getAllSy() {
            return allSy;
        }

        public String getRemark() {
            return remark;
        }

        public String getRecvPrincipal() {
            return recvPrincipal;
        }

        public String getRecvInterest() {
            return recvInterest;
        }

        public String getRecvTime() {
            return recvTime;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getSdrecvMaxTime() {
            return sdrecvMaxTime;
        }

        public int getStayDeadline() {
            return stayDeadline;
        }

        public String getPrincInter() {
            return princInter;
        }

        public int getReplyWay() {
            return replyWay;
        }

        public String getStayStillMoneylixi() {
            return stayStillMoneylixi;
        }

        public String getYinghuanbx() {
            return yinghuanbx;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
