// Replacement for poi word2html (com.shy.poi.word2html), written from the app's calls.
package com.shy.poi.word2html;

import android.content.Context;

/** What to convert: the Word file, the folder the HTML goes to and the HTML file's name. */
public class BasicSet {
    private final Context context;
    private final String filePath;
    private final String savePath;
    private final String fileName;

    public BasicSet(Context context, String filePath, String savePath, String fileName) {
        this.context = context;
        this.filePath = filePath;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    public Context getContext() {
        return context;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }
}
