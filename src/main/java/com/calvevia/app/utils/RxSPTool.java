package com.calvevia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store on SharedPreferences (one file). Missing strings read as "", missing
 * booleans as false. An instance (getInstance) answers the signed-in user's id for BaseActivity.
 */
public class RxSPTool {
    private static final String NAME = "config";
    private final Context mContext;

    private RxSPTool(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static RxSPTool getInstance(Context context) {
        return new RxSPTool(context);
    }

    /**
     * The app keeps no separate user id: a user is signed in while a token is stored.
     */
    public String getUid() {
        return getString(mContext, "access_token");
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
