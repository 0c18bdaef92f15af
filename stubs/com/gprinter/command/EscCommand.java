package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Replacement for the printer SDK's ESC/POS command builder, written from the app's calls
 * (print/PrintContent): each add* appends the ESC/POS bytes for the step; getCommand() gives them
 * to send to the printer. Text goes out in GB18030, as Chinese receipt printers read it.
 */
public class EscCommand {

    static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);
        final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }
    }

    /** Character width factor: the high nibble of GS !. */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10);
        final byte value;

        WIDTH_ZOOM(int value) {
            this.value = (byte) value;
        }
    }

    /** Character height factor: the low nibble of GS !. */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01);
        final byte value;

        HEIGHT_ZOOM(int value) {
            this.value = (byte) value;
        }
    }

    /** Where the human-readable text of a barcode is printed. */
    public enum HRI_POSITION {
        BELOW(2);
        final byte value;

        HRI_POSITION(int value) {
            this.value = (byte) value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** GS ! n */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, width.value | height.value);
    }

    /** ESC E n */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(0x1B, 0x45, enable.value);
    }

    /** ESC ! n: font, emphasized, double height, double width, underline in one byte. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = font.value;
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        add(0x1B, 0x21, n);
    }

    /** ESC M n */
    public void addSelectCharacterFont(FONT font) {
        add(0x1B, 0x4D, font.value);
    }

    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(TEXT_CHARSET));
        }
    }

    /** GS P x y: horizontal and vertical motion units. */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(0x1D, 0x50, x, y);
    }

    /** ESC $ nL nH: absolute print position in motion units. */
    public void addSetAbsolutePrintPosition(short n) {
        add(0x1B, 0x24, n & 0xFF, (n >> 8) & 0xFF);
    }

    /** ESC 3 n */
    public void addSetLineSpacing(byte n) {
        add(0x1B, 0x33, n);
    }

    /** ESC 2 */
    public void addSelectDefualtLineSpacing() {
        add(0x1B, 0x32);
    }

    /** GS ( k, function 169: QR code error correction level (0x30..0x33). */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, level);
    }

    /** GS ( k, function 167: QR code module size in dots. */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
    }

    /** GS ( k, function 180: stores the QR code data. */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(TEXT_CHARSET);
        int len = data.length + 3;
        add(0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30);
        add(data);
    }

    /** GS ( k, function 181: prints the stored QR code. */
    public void addPrintQRCode() {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
    }

    /** GS H n */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 0x48, position.value);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    /** GS w n */
    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    /** The content in CODE128 code set B, as addCODE128 takes it. */
    public String genCodeB(String content) {
        return "{B" + content;
    }

    /** GS k 73 n d1..dn: CODE128 barcode; the data starts with its code set ("{B"). */
    public void addCODE128(String content) {
        byte[] data = content.getBytes(TEXT_CHARSET);
        add(0x1D, 0x6B, 0x49, data.length & 0xFF);
        add(data);
    }

    /** ESC p m t1 t2: pulse to the cash drawer pin (2 or 5). */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1B, 0x70, foot.value, t1, t2);
    }

    /** GS V 0: cut the paper. */
    public void addCutPaper() {
        add(0x1D, 0x56, 0x00);
    }

    public void addUserCommand(byte[] bytes) {
        add(bytes);
    }

    /**
     * GS v 0 m xL xH yL yH: the bitmap scaled to {@code width} dots (rounded to whole bytes),
     * dark pixels printed; {@code mode} 0 normal, 1 double width, 2 double height, 3 both.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null) {
            return;
        }
        boolean[][] dots = toDots(bitmap, width);
        int h = dots.length;
        int wb = h == 0 ? 0 : dots[0].length / 8;
        add(0x1D, 0x76, 0x30, mode, wb & 0xFF, (wb >> 8) & 0xFF, h & 0xFF, (h >> 8) & 0xFF);
        add(pack(dots, false));
    }

    /**
     * The bitmap scaled to {@code width} dots (a multiple of 8, height in proportion), each dot
     * true where the pixel is dark (luminance below half, transparent counts as white).
     */
    static boolean[][] toDots(Bitmap bitmap, int width) {
        int w = Math.max(8, (width + 7) / 8 * 8);
        int h = Math.max(1, Math.round((float) bitmap.getHeight() * w / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[][] dots = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                dots[y][x] = Color.alpha(p) >= 128 && lum < 128;
            }
        }
        return dots;
    }

    /** Rows of dots packed 8 to a byte, leftmost dot in the high bit; a set bit is a dark dot, or a light one if {@code invert}. */
    static byte[] pack(boolean[][] dots, boolean invert) {
        if (dots.length == 0) {
            return new byte[0];
        }
        int wb = dots[0].length / 8;
        byte[] out = new byte[wb * dots.length];
        for (int y = 0; y < dots.length; y++) {
            for (int x = 0; x < wb * 8; x++) {
                if (dots[y][x] != invert) {
                    out[y * wb + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }
}
