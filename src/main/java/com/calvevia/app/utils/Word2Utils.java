package com.calvevia.app.utils;

import com.shy.poi.word2html.BasicSet;
import com.shy.poi.word2html.Word2Html;
import com.socks.library.KLog;

import java.io.IOException;

/**
 * Turns the Word (.docx) file a BasicSet names into an HTML page in its save folder.
 */
public class Word2Utils {
    private final BasicSet basicSet;

    public Word2Utils(BasicSet basicSet) {
        this.basicSet = basicSet;
    }

    /**
     * The path of the HTML file written, or null when the file cannot be read as a .docx.
     */
    public String word2html() {
        try {
            return Word2Html.convert(basicSet);
        } catch (IOException e) {
            KLog.e(e);
            return null;
        }
    }
}
