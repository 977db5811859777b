// Stand-in for the imagelib image picker/browser module (org.fireking.app.imagelib): one image,
// by file path or URL.
package org.fireking.app.imagelib.entity;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String path;

    public ImageBean(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
