package com.bribebex.turnright.been;

/**
 * An uploaded certification file.
 */
public class fujianshuliang_bean {
    private int id;
    private String fileName; // "1".."3" for the sides of an ID card; "" marks the grid's add entry
    private String fileUrl;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The only setter: the grid sets "" on an extra entry to mark its add tile.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
