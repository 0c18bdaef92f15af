package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Replacement for MVPArms' ThirdViewUtil, written from the app's calls: converts layout tags to
 * screen-adapting views. No such view library is in this build, so there is nothing to convert
 * and the caller inflates the platform view (null).
 */
public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
