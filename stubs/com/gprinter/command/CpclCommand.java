package com.gprinter.command;

import android.graphics.Bitmap;

import java.util.Vector;

/**
 * Replacement for the printer SDK's CPCL command builder, written from the app's calls
 * (print/PrintContent): each add* appends one CPCL line (CR LF ended; text in GB18030);
 * getCommand() gives the bytes to send to the printer.
 */
public class CpclCommand {

    public enum ALIGNMENT {
        LEFT, CENTER, RIGHT
    }

    public enum COMMAND {
        BARCODE
    }

    public enum CPCLBARCODETYPE {
        CODE128("128");
        final String value;

        CPCLBARCODETYPE(String value) {
            this.value = value;
        }
    }

    /** Resident font number (size 0). */
    public enum TEXT_FONT {
        FONT_4(4), FONT_13(13);
        final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }
    }

    private final Vector<Byte> command = new Vector<>();

    private void line(String text) {
        for (byte b : (text + "\r\n").getBytes(EscCommand.TEXT_CHARSET)) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** "! 0 200 200 height quantity": label height in dots at 200 dpi. */
    public void addInitializePrinter(int height, int quantity) {
        line("! 0 200 200 " + height + " " + quantity);
    }

    public void addJustification(ALIGNMENT alignment) {
        line(alignment.name());
    }

    public void addSetmag(int width, int height) {
        line("SETMAG " + width + " " + height);
    }

    public void addText(TEXT_FONT font, int x, int y, String text) {
        line("TEXT " + font.value + " 0 " + x + " " + y + " " + text);
    }

    /** EG width-bytes height x y hex: the bitmap scaled to {@code width} dots, dark pixels set. */
    public void addEGraphics(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        boolean[][] dots = EscCommand.toDots(bitmap, width);
        int wb = dots[0].length / 8;
        byte[] data = EscCommand.pack(dots, false);
        line("EG " + wb + " " + dots.length + " " + x + " " + y + " " + hex(data));
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Font and offset of the text printed under barcodes. */
    public void addBarcodeText(int font, int offset) {
        line("BARCODE-TEXT " + font + " 0 " + offset);
    }

    public void addBarcode(COMMAND command, CPCLBARCODETYPE type, int height, int x, int y, String text) {
        line(command.name() + " " + type.value + " 1 1 " + height + " " + x + " " + y + " " + text);
    }

    public void addBQrcode(int x, int y, String text) {
        line("B QR " + x + " " + y + " M 2 U 6");
        line("MA," + text);
        line("ENDQR");
    }

    public void addPrint() {
        line("PRINT");
    }
}
