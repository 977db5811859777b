package com.bribebex.turnright.been;

/**
 * An audio recording of a loan.
 */
public class video_bean {
    /**
     * Holds the audio file's URL, despite the class name.
     */
    private String fileUrl;
    private String fileName;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
