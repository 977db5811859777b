/*
 * Read-only holder of one file URL string, with no setter.
 */
package com.bribebex.turnright.been;

public class PhotoAlbumEntity {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
