// Replacement for yxing (com.yxing) 2.x API, written from the app's calls.
package com.yxing.utils;

import android.content.Context;

/** dp to px. */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
