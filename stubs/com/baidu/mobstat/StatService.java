/*
 * Stand-in for the Baidu Mobstat analytics SDK (an outside analytics service, not rebuilt): page
 * and event calls are only logged. onEvent also takes an Object first argument, because
 * SearchActivity passes its String tag where the SDK takes a Context.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        onEvent((Object) context, eventId, label, acc);
    }

    public static void onEvent(Object source, String eventId, String label, int acc) {
        Log.d(TAG, "onEvent " + eventId + " " + label + " x" + acc + " from " + source);
    }
}
