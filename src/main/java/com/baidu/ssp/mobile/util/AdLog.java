package com.baidu.ssp.mobile.util;

import android.util.Log;

/**
 * Logging for the ad library: everything goes to logcat under one tag; debug output only when
 * DebugConfig.isDebug() is on.
 */
public class AdLog {
    public static final String TAG = "BaiduSSP";

    public static void debug(String msg) {
        if (com.baidu.ssp.mobile.DebugConfig.isDebug()) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void warning(String tag, String msg, Throwable t) {
        Log.w(TAG, tag + ": " + msg, t);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logError(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    /** Joins the parts with spaces; a Throwable part is logged with its stack trace. */
    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        Throwable t = null;
        for (Object o : parts) {
            if (o instanceof Throwable) {
                t = (Throwable) o;
            } else {
                sb.append(sb.length() > 0 ? " " : "").append(o);
            }
        }
        Log.d(TAG, sb.toString(), t);
    }

    public static void logAll(Object[] parts) {
        log(parts);
    }
}
