package com.bribebex.turnright.been;

/**
 * An uploaded video clip.
 */
public class Meilishiping_bean {
    /**
     * Only the id and cover are kept, not the clip's own URL.
     */
    private int id;
    private String cover; // thumbnail URL

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}
