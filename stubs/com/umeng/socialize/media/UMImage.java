// Replacement for Umeng share (com.umeng.socialize) 7.x API, written from the app's calls: a plain stand-in, sharing is a host service not rebuilt here.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** An image to share: a file or a drawable resource. */
public class UMImage extends BaseMediaObject {
    private final File file;
    private final int resId;

    public UMImage(Context context, File file) {
        this.file = file;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.file = null;
        this.resId = resId;
    }
}
