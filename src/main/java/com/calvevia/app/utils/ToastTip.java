/*
 * Shows msg as a short toast through the given context; each call builds a new Toast.
 */
package com.calvevia.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast messages.
 */
public class ToastTip {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
