/* Stand-in for the SmartMad ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the application id or ad space id is empty. */
package cn.smartmad.ads.android;

import android.app.Activity;

public class SMAdManager {
    static String applicationId = "";

    public static void setApplicationId(Activity activity, String id) {
        applicationId = id == null ? "" : id;
    }

    public static void setAdRefreshInterval(int seconds) {
    }

    public static void setDebugMode(boolean on) {
    }

    static boolean fills(String adSpaceId) {
        return !applicationId.isEmpty() && adSpaceId != null && !adSpaceId.isEmpty();
    }
}
