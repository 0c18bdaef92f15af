// Replacement for PictureSelector (com.luck.picture.lib) 2.x API, written from the app's calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked media file. */
public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
