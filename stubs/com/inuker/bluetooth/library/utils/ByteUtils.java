package com.inuker.bluetooth.library.utils;

/**
 * Replacement for BluetoothKit's byte helpers, written from the app's calls (utils/ble):
 * numbers to bytes, high byte first, and bytes to hex.
 */
public class ByteUtils {

    public static byte[] fromInt(int n) {
        return new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    public static byte[] fromShort(short n) {
        return new byte[]{(byte) (n >> 8), (byte) n};
    }

    /** Upper-case hex, two digits a byte; "" for null. */
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }
}
