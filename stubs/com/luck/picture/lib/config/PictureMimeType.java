// Replacement for PictureSelector (com.luck.picture.lib) 2.x API, written from the app's calls.
package com.luck.picture.lib.config;

/** Media kinds to pick and image file suffixes. */
public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    /** Pick images. */
    public static int ofImage() {
        return 1;
    }
}
