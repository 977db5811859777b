package com.bribebex.turnright.been;

/**
 * A video of a loan.
 */
public class yinshiping_bean {
    /**
     * Only the video URL; no id or type is kept.
     */
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
