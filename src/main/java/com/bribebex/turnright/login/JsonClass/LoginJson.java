/*
 * Holds one login reply as plain mutable beans: a numeric code, a message and a DataEntity with
 * the user's profile. Each setter stores its argument as given and each getter returns the stored
 * value, so nothing is checked, converted or copied. Any field that is never set keeps its Java
 * default, 0 for an int and null for a reference. The profile is reached through getData, which
 * returns null if setData was never called.
 */
package com.bribebex.turnright.login.JsonClass;

public class LoginJson {

    /**
     * Status value of the reply; the class gives it no meaning or range.
     */
    private int code;
    /**
     * Stays null until setData is called, so calling a method on getData() without a null check
     * can throw NullPointerException.
     */
    private DataEntity data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Flat record of profile fields from the login reply. Its names are lowercase words run
     * together (cardnum, safepwd, invitecode), while the matching entity in RegeistJosn uses
     * camelCase (cardNum, safePwd, inviteCode). The two types are therefore not interchangeable,
     * and code that copies between them must map each field by hand.
     */
    public static class DataEntity {

        private int appellation;
        /**
         * Declared as Object rather than String, so it can hold a value of any type or null; a
         * caller must check the type before casting. RegeistJosn's entity stores birth as a
         * String.
         */
        private Object birth;
        private String cardnum;
        private int cardtype;
        private String email;
        private int emailtype;
        private int id;
        private String initlines;
        private String invitecode;
        /**
         * isblack, ishost and islock are plain ints, not booleans, and nothing here limits them to
         * 0 and 1, so any int can be stored and read back.
         */
        private int isblack;
        private int ishost;
        private int islock;
        private String logPwd;
        private String name;
        private String path;
        private String phone;
        /**
         * regDate is kept as text; no date parsing or format check happens here.
         */
        private String regDate;
        private int registerSource;
        private String remark;
        private String safepwd;
        private int sex;
        private int type;
        private String uid;

        public void setAppellation(int appellation) {
            this.appellation = appellation;
        }

        public void setBirth(Object birth) {
            this.birth = birth;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailtype(int emailtype) {
            this.emailtype = emailtype;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitlines(String initlines) {
            this.initlines = initlines;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public void setIsblack(int isblack) {
            this.isblack = isblack;
        }

        public void setIshost(int ishost) {
            this.ishost = ishost;
        }

        public void setIslock(int islock) {
            this.islock = islock;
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

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegisterSource(int registerSource) {
            this.registerSource = registerSource;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSafepwd(String safepwd) {
            this.safepwd = safepwd;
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

        public int getAppellation() {
            return appellation;
        }

        /**
         * Returns the stored Object as is, with no conversion, so the caller sees whatever type
         * was passed to setBirth.
         */
        public Object getBirth() {
            return birth;
        }

        public String getCardnum() {
            return cardnum;
        }

        public int getCardtype() {
            return cardtype;
        }

        public String getEmail() {
            return email;
        }

        public int getEmailtype() {
            return emailtype;
        }

        public int getId() {
            return id;
        }

        public String getInitlines() {
            return initlines;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public int getIsblack() {
            return isblack;
        }

        public int getIshost() {
            return ishost;
        }

        public int getIslock() {
            return islock;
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

        public String getRegDate() {
            return regDate;
        }

        public int getRegisterSource() {
            return registerSource;
        }

        public String getRemark() {
            return remark;
        }

        public String getSafepwd() {
            return safepwd;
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
    }
}
