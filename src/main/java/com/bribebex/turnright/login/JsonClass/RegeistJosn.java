/*
 * Models a registration reply: a status code, a message, a top-level token and a DataEntity that
 * wraps a token ID and an EntityEntity holding the account's profile, rank and balance fields. All
 * three classes are plain mutable beans with one setter and one getter per field and no validation
 * or copying, so every unset int reads 0 and every unset reference reads null. Reaching the
 * profile takes two hops, getData().getEntity(), and either hop can return null. A token is
 * carried in two places, getToken() and getData().getTokenID(), and this code never compares or
 * reconciles them.
 */
package com.bribebex.turnright.login.JsonClass;

public class RegeistJosn {

    private DataEntity data;
    private String message;
    /**
     * Result code of the reply. It is called status here, while LoginJson calls its counterpart
     * code, and this class defines no values for it.
     */
    private int status;
    /**
     * Top-level token string, separate from DataEntity.tokenID; setting one never updates the
     * other.
     */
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
     * Middle layer of the reply, holding the token ID and the nested profile entity; both stay
     * null until their setters are called.
     */
    public static class DataEntity {

        private EntityEntity entity;
        private String tokenID;

        public void setTokenID(String tokenID) {
            this.tokenID = tokenID;
        }

        public void setEntity(EntityEntity entity) {
            this.entity = entity;
        }

        public String getTokenID() {
            return tokenID;
        }

        public EntityEntity getEntity() {
            return entity;
        }

        /**
         * Profile record with camelCase names (cardNum, isBlack, safePwd), unlike the lowercase
         * fields of LoginJson.DataEntity. It also has balance, rank, score and counter fields that
         * the login entity lacks.
         */
        public static class EntityEntity {

            private int appellation;
            /**
             * availableBalan and userBalance are amounts held as String, so the class does no
             * numeric parsing or rounding. A caller that does arithmetic on them must parse them
             * and handle null or malformed text itself.
             */
            private String availableBalan;
            /**
             * birth is a String here, whereas LoginJson.DataEntity declares it as Object.
             */
            private String birth;
            /**
             * cardNum and cardNumStr, like phone and phoneStr, are separate fields, each set on
             * its own; nothing here derives one from the other.
             */
            private String cardNum;
            private String cardNumStr;
            private int cardType;
            /**
             * count, safetyNums and scoreNum are ints that default to 0, so an object whose setter
             * was never called cannot be told apart from one explicitly set to 0.
             */
            private int count;
            private String email;
            private int emailType;
            /**
             * endTime, recordDate and regDate are stored as raw strings, with no date parsing or
             * format check.
             */
            private String endTime;
            private int id;
            private String inviteCode;
            /**
             * isBlack, isHost and isLock are ints rather than booleans and accept any value.
             */
            private int isBlack;
            private int isHost;
            private int isLock;
            private String logPwd;
            private String name;
            private String path;
            private String phone;
            private String phoneStr;
            /**
             * rankLevel is a String, not an int, so comparing two levels compares text unless the
             * caller parses them first.
             */
            private String rankLevel;
            private String rankName;
            private String recordDate;
            private String regDate;
            private int registerSource;
            private String remark;
            private String safePwd;
            private int safetyNums;
            private int scoreNum;
            private int sex;
            private int type;
            private String uid;
            private String userBalance;

            /**
             * Each setter stores its argument unchanged, including null, with no trimming or range
             * check.
             */
            public void setAppellation(int appellation) {
                this.appellation = appellation;
            }

            public void setAvailableBalan(String availableBalan) {
                this.availableBalan = availableBalan;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setCardNumStr(String cardNumStr) {
                this.cardNumStr = cardNumStr;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEmailType(int emailType) {
                this.emailType = emailType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInviteCode(String inviteCode) {
                this.inviteCode = inviteCode;
            }

            public void setIsBlack(int isBlack) {
                this.isBlack = isBlack;
            }

            public void setIsHost(int isHost) {
                this.isHost = isHost;
            }

            public void setIsLock(int isLock) {
                this.isLock = isLock;
            }

            public void setLogPwd(String logPwd) {
                this.logPwd = logPwd;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhoneStr(String phoneStr) {
                this.phoneStr = phoneStr;
            }

            public void setRankLevel(String rankLevel) {
                this.rankLevel = rankLevel;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setRegDate(String regDate) {
                this.regDate = regDate;
            }

            public void setRegisterSource(int registerSource) {
                this.registerSource = registerSource;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSafePwd(String safePwd) {
                this.safePwd = safePwd;
            }

            public void setSafetyNums(int safetyNums) {
                this.safetyNums = safetyNums;
            }

            public void setScoreNum(int scoreNum) {
                this.scoreNum = scoreNum;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserBalance(String userBalance) {
                this.userBalance = userBalance;
            }

            public int getAppellation() {
                return appellation;
            }

            /**
             * Returns the stored balance text unchanged, or null if it was never set.
             */
            public String getAvailableBalan() {
                return availableBalan;
            }

            public String getBirth() {
                return birth;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getCardNumStr() {
                return cardNumStr;
            }

            public int getCardType() {
                return cardType;
            }

            public int getCount() {
                return count;
            }

            public String getEmail() {
                return email;
            }

            public int getEmailType() {
                return emailType;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public int getIsBlack() {
                return isBlack;
            }

            public int getIsHost() {
                return isHost;
            }

            public int getIsLock() {
                return isLock;
            }

            public String getLogPwd() {
                return logPwd;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getPhone() {
                return phone;
            }

            public String getPhoneStr() {
                return phoneStr;
            }

            public String getRankLevel() {
                return rankLevel;
            }

            public String getRankName() {
                return rankName;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public String getRegDate() {
                return regDate;
            }

            public int getRegisterSource() {
                return registerSource;
            }

            public String getRemark() {
                return remark;
            }

            public String getSafePwd() {
                return safePwd;
            }

            public int getSafetyNums() {
                return safetyNums;
            }

            public int getScoreNum() {
                return scoreNum;
            }

            public int getSex() {
                return sex;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Returns the raw balance text; as with getAvailableBalan, parsing and null handling
             * are left to the caller.
             */
            public String getUserBalance() {
                return userBalance;
            }
        }
    }
}
