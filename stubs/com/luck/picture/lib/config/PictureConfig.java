// Replacement for PictureSelector (com.luck.picture.lib) 2.x API, written from the app's calls.
package com.luck.picture.lib.config;

/** Request code, selection modes and the result extra. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** The picked media (an ArrayList of LocalMedia) in a result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
