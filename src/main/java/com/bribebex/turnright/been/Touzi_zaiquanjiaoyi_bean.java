/*
 * Read-only holder of one offered claim's title, rate, description and photo URL, all as text. The
 * term is an int and stays 0 unless it is set.
 */
package com.bribebex.turnright.been;

/**
 * One transferred claim on offer.
 */
public class Touzi_zaiquanjiaoyi_bean {
    private String tiltle;
    private String effectiveRate;
    private int deadline;
    private String describes;
    private String photoUrl;

    public String getTiltle() {
        return tiltle;
    }

    public String getEffectiveRate() {
        return effectiveRate;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getDescribes() {
        return describes;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
