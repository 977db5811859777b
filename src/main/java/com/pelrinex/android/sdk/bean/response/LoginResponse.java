/*
 * Plain holder for a login reply's member fields, each a private field with a plain getter and
 * setter; nothing here reads or checks the values.
 */
package com.pelrinex.android.sdk.bean.response;

public class LoginResponse {
    /**
     * A long, while the other entities in this package use int ids.
     */
    private long id;
    private String uid;
    private String phone;
    private String path; // portrait URL
    private String name;
    private int sex; // 0 female, 1 male
    private String inviteCode;
    /**
     * Stays false unless set, just as sex stays 0, which the field comment reads as female.
     */
    private boolean host;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }
}
