package com.bribebex.turnright.been;

/**
 * An uploaded picture.
 */
public class spaceCharm_bean {
    private int id;
    private String fileName; // "" marks the grid's add entry
    private String fileUrl;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
