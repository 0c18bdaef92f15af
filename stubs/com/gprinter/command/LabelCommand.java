package com.gprinter.command;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.zip.Deflater;

/**
 * Replacement for the printer SDK's TSC (TSPL) label command builder, written from the app's
 * calls (print/PrintContent): each add* appends one TSPL command line (CR LF ended; text in
 * GB18030); getCommand() gives the bytes to send to the printer. Sizes are in mm, positions in
 * dots.
 */
public class LabelCommand {

    public enum DIRECTION {
        FORWARD(0);
        final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0);
        final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    /** Printer answers after each label (for continuous printing). */
    public enum RESPONSE_MODE {
        ON
    }

    public enum DENSITY {
        DNESITY4(4);
        final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    /** QR code error correction level. */
    public enum EEC {
        LEVEL_L("L");
        final String value;

        EEC(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90);
        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);
        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    /** The printer's built-in fonts for each script. */
    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2"), TRADITIONAL_CHINESE("TST24.BF2"), KOREAN("K");
        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    /** Cash drawer pin: 2 or 5 (also taken by EscCommand.addGeneratePlus). */
    public enum FOOT {
        F2(0), F5(1);
        final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }
    }

    public enum BITMAP_MODE {
        OVERWRITE(0);
        final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");
        final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    /** Human-readable line under a barcode. */
    public enum READABEL {
        EANBEL(1);
        final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    private void line(String text) {
        line(text, EscCommand.TEXT_CHARSET);
    }

    private void line(String text, Charset charset) {
        add((text + "\r\n").getBytes(charset));
    }

    /** A TSPL string literal: quotes inside become \["]. */
    private static String quote(String text) {
        return "\"" + (text == null ? "" : text.replace("\"", "\\[\"]")) + "\"";
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    public void addSize(int width, int height) {
        line("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        line("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        line("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        line("SET RESPONSE " + mode.name());
    }

    public void addReference(int x, int y) {
        line("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        line("DENSITY " + density.value);
    }

    public void addTear(EscCommand.ENABLE enable) {
        line("SET TEAR " + enable.name());
    }

    public void addCls() {
        line("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        line("TEXT " + x + "," + y + "," + quote(font.value) + "," + rotation.value + "," + xMul.value + "," + yMul.value + "," + quote(text));
    }

    /**
     * Text in another character set ({@code charset}; empty means UTF-8, set with CODEPAGE first).
     */
    public void addUnicodeText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text, String charset) {
        Charset cs = charset == null || charset.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charset);
        if (cs.equals(StandardCharsets.UTF_8)) {
            line("CODEPAGE UTF-8");
        }
        line("TEXT " + x + "," + y + "," + quote(font.value) + "," + rotation.value + "," + xMul.value + "," + yMul.value + "," + quote(text), cs);
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        line("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + "," + quote(data));
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        line("BARCODE " + x + "," + y + "," + quote(type.value) + "," + height + "," + readable.value + "," + rotation.value + ",2,2," + quote(content));
    }

    public void addDMATRIX(int x, int y, int width, int height, String content) {
        line("DMATRIX " + x + "," + y + "," + width + "," + height + "," + quote(content));
    }

    public void addDMATRIX(int x, int y, int width, int height, ROTATION rotation, String content) {
        line("DMATRIX " + x + "," + y + "," + width + "," + height + ",r" + rotation.value + "," + quote(content));
    }

    /** {@code moduleSize}: dots per module. */
    public void addDMATRIX(int x, int y, int width, int height, int moduleSize, String content) {
        line("DMATRIX " + x + "," + y + "," + width + "," + height + ",x" + moduleSize + "," + quote(content));
    }

    /** {@code escape}: code of the escape character in the content; {@code moduleSize}: dots per module. */
    public void addDMATRIX(int x, int y, int width, int height, int escape, int moduleSize, String content) {
        line("DMATRIX " + x + "," + y + "," + width + "," + height + ",c" + escape + ",x" + moduleSize + "," + quote(content));
    }

    public void addPrint(int sets, int copies) {
        line("PRINT " + sets + "," + copies);
    }

    public void addSound(int level, int interval) {
        line("SOUND " + level + "," + interval);
    }

    public void addCashdrwer(FOOT foot, int t1, int t2) {
        line("CASHDRAWER " + foot.value + "," + t1 + "," + t2);
    }

    /**
     * BITMAP x,y,width bytes,height,mode,data: the bitmap scaled to {@code width} dots; in TSPL a
     * clear bit prints, so dark pixels are sent as 0.
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        boolean[][] dots = EscCommand.toDots(bitmap, width);
        int wb = dots[0].length / 8;
        add(("BITMAP " + x + "," + y + "," + wb + "," + dots.length + "," + mode.value + ",").getBytes(StandardCharsets.US_ASCII));
        add(EscCommand.pack(dots, true));
        add("\r\n".getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * A whole label of the bitmap: SIZE from the bitmap (8 dots a mm), no gap, CLS, the bitmap
     * thresholded without dithering and zlib-compressed (BITMAP mode 3, data length before the
     * data), then PRINT 1,1.
     */
    public void addZLibNoTrembleBitmapheight(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        boolean[][] dots = EscCommand.toDots(bitmap, width);
        int wb = dots[0].length / 8;
        byte[] data = EscCommand.pack(dots, true);
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            zipped.write(buf, 0, n);
        }
        deflater.end();
        addSize(wb, (dots.length + 7) / 8);
        addGap(0);
        addCls();
        add(("BITMAP " + x + "," + y + "," + wb + "," + dots.length + ",3," + zipped.size() + ",").getBytes(StandardCharsets.US_ASCII));
        add(zipped.toByteArray());
        add("\r\n".getBytes(StandardCharsets.US_ASCII));
        addPrint(1, 1);
    }
}
