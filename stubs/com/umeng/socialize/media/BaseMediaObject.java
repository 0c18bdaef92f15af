// Replacement for Umeng share (com.umeng.socialize) 7.x API, written from the app's calls: a plain stand-in, sharing is a host service not rebuilt here.
package com.umeng.socialize.media;

/** What is shared: title, description and a thumbnail. */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
