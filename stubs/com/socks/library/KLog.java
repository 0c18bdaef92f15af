package com.socks.library;

import android.util.Log;

/**
 * Replacement for KLog, written from the app's calls: writes the value (a throwable with its stack
 * trace), or with no value the calling line, to Android's log, tagged with the calling class.
 */
public final class KLog {
    private KLog() {
    }

    /**
     * Logs that the calling line was reached.
     */
    public static void e() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(tag(caller), caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
    }

    public static void e(Object msg) {
        Log.e(callerTag(), text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void a(Object msg) {
        Log.println(Log.ASSERT, callerTag(), text(msg));
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }

    private static String callerTag() {
        return tag(new Throwable().getStackTrace()[2]);
    }

    private static String tag(StackTraceElement caller) {
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
