/*
 * Converts between millisecond timestamps and text using SimpleDateFormat. Each call creates its
 * own formatter, so the static methods share no formatter state.
 */
package com.calvevia.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public long getCurTimeLong() {
        long time = System.currentTimeMillis();

        return time;
    }

    public static String getCurDate(final String formatType) {
        final String dataStr;
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught.
        final SimpleDateFormat format = new SimpleDateFormat(formatType);
        final Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        dataStr = format.format(curDate);
        return dataStr;
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // On a ParseException this initial value is kept, so the method returns the current time
        // instead of failing. For example, "abc" with "yyyy-MM-dd" yields now.
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
