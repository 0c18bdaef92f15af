// Replacement for poi word2html (com.shy.poi.word2html), written from the app's calls.
package com.shy.poi.word2html;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Converts a .docx file to a plain HTML page: its paragraphs, line breaks, tabs, bold and
 * italic runs and tables, read from word/document.xml in the file's zip.
 */
public final class Word2Html {

    private Word2Html() {
    }

    /** Writes savePath/fileName.html from the set's Word file and returns its path. */
    public static String convert(BasicSet set) throws IOException {
        StringBuilder html = new StringBuilder(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                        + "content=\"width=device-width\"></head><body>");
        try (ZipFile zip = new ZipFile(set.getFilePath())) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("not a .docx file: " + set.getFilePath());
            }
            try (InputStream in = zip.getInputStream(entry)) {
                body(in, html);
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        html.append("</body></html>");
        File dir = new File(set.getSavePath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, set.getFileName() + ".html");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            w.write(html.toString());
        }
        return out.getAbsolutePath();
    }

    private static void body(InputStream in, StringBuilder html) throws XmlPullParserException, IOException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        p.setInput(in, "UTF-8");
        boolean bold = false, italic = false, inRunProps = false;
        for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
            String name = p.getName();
            if (ev == XmlPullParser.START_TAG) {
                switch (name) {
                    case "w:p": html.append("<p>"); break;
                    case "w:tbl": html.append("<table border=\"1\" cellspacing=\"0\">"); break;
                    case "w:tr": html.append("<tr>"); break;
                    case "w:tc": html.append("<td>"); break;
                    case "w:br": html.append("<br/>"); break;
                    case "w:tab": html.append("&emsp;"); break;
                    case "w:r": bold = false; italic = false; break;
                    case "w:rPr": inRunProps = true; break;
                    case "w:b": if (inRunProps) bold = !"0".equals(p.getAttributeValue(null, "w:val")); break;
                    case "w:i": if (inRunProps) italic = !"0".equals(p.getAttributeValue(null, "w:val")); break;
                    case "w:t":
                        String text = escape(p.nextText());
                        if (bold) text = "<b>" + text + "</b>";
                        if (italic) text = "<i>" + text + "</i>";
                        html.append(text);
                        break;
                    default: break;
                }
            } else if (ev == XmlPullParser.END_TAG) {
                switch (name) {
                    case "w:p": html.append("</p>"); break;
                    case "w:tbl": html.append("</table>"); break;
                    case "w:tr": html.append("</tr>"); break;
                    case "w:tc": html.append("</td>"); break;
                    case "w:rPr": inRunProps = false; break;
                    default: break;
                }
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
