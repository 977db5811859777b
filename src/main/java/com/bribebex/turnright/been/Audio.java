/*
 * Read-only once built: title and path are set in the constructor and only read afterwards.
 */
package com.bribebex.turnright.been;

/**
 * An audio file on the device.
 */
public class Audio {
    private String title;
    private String path;

    public Audio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
