/*
 * Uploaded clip record with an id and a file name, read through getters only.
 */
package com.bribebex.turnright.been;

/**
 * An uploaded audio clip.
 */
public class AudioFrequency_bean {
    private int id;
    private String fileName;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
