package com.feasycom.util;

/**
 * Byte helpers of the SDK.
 */
public class FileUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The first {@code length} bytes as upper-case hex, two digits a byte, no separators.
     */
    public static String bytesToHex(byte[] bytes, int length) {
        if (bytes == null) {
            return "";
        }
        int n = Math.min(length, bytes.length);
        char[] out = new char[n * 2];
        for (int i = 0; i < n; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
