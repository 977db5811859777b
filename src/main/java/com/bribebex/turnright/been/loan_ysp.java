package com.bribebex.turnright.been;

/**
 * An uploaded video (type 1) or audio (type 0) clip of a cash loan.
 */
public class loan_ysp {
    private int id;
    private int type;
    private int power; // 0 shown to investors only
    private String fileUrl;

    public int getId() {
        return id;
    }

    /**
     * 1 is video and 0 is audio; other values are not named.
     */
    public int getType() {
        return type;
    }

    public int getPower() {
        return power;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
