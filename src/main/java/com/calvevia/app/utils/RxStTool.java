package com.calvevia.app.utils;

import java.math.BigDecimal;

/**
 * Number text helpers.
 */
public class RxStTool {
    /**
     * The number with two decimals, rounded half up: 12.5 gives "12.50", 2.675 gives "2.68".
     */
    public static String Twoplaces(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The same for a number parsed into an untyped bean field (a Double, or its text).
     */
    public static String Twoplaces(Object value) {
        return Twoplaces(Double.parseDouble(String.valueOf(value)));
    }
}
