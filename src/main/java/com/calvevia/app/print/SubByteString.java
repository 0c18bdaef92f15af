/*
 * Cuts strings by GBK byte length, not by character count. subStr returns the longest prefix that
 * fits a byte limit. getSubedStrings calls it repeatedly on the remaining text to split a whole
 * string into such pieces.
 */
package com.calvevia.app.print;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class SubByteString {
    /**
     * 截取一段字符的长度(按字节算)
     *
     * @param orignal 原始字符串
     * @param count   最大字节数(GBK)
     * @return 截取后的字符串
     * @throws UnsupportedEncodingException
     */
    public static String subStr(String orignal, int count) throws UnsupportedEncodingException {
        if (orignal == null) {
            return "";
        }
        // 原始字符不为null
        String result = orignal.substring(0, orignal.length() < count ? orignal.length() : count);
        int byteLength = result.getBytes("GBK").length;
        int end = count;
        // Shrinks one character at a time, so a two-byte character that would cross the limit is
        // left for the next piece.
        while (byteLength > count) {
            end--;
            int stringRange = end > orignal.length() ? orignal.length() : end;
            result = orignal.substring(0, stringRange);
            byteLength = result.getBytes("GBK").length;
        }
        return result;
    }

    public static String[] getSubedStrings(String str, int count) {
        // Null or empty input yields null, not an empty array.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String surplusStr = new String(str);
        int len = 0;
        int remainder = 0;
        try {
            int byteLength = surplusStr.getBytes("GBK").length;
            // count must be positive. The piece count is the byte length rounded up, e.g. 6 bytes
            // at count 3 gives 2.
            len = byteLength / count;
            remainder = byteLength % count;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (remainder > 0) {
            len++;
        }
        String[] array = new String[len];
        for (int i = 0; i < array.length; i++) {
            try {
                array[i] = subStr(surplusStr, count);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 去掉已截取的前缀
            surplusStr = surplusStr.substring(array[i].length());
            // Two-byte characters can leave fewer bytes in a piece than count, so the array grows
            // while text remains: "ab中文" at count 3 starts with 2 slots and ends as "ab", "中",
            // "文".
            if (i == array.length - 1 && surplusStr.length() > 0 && array[i].length() > 0) {
                array = Arrays.copyOf(array, array.length + 1);
            }
        }
        return array;
    }
}
