/* Stand-in for the AdChina ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the ad space id is empty. */
package com.adchina.android.ads;

import android.location.LocationManager;

public class AdManager {
    public static void setDebugMode(boolean on) {
    }

    public static void setLogMode(boolean on) {
    }

    public static void setAnimation(boolean on) {
    }

    public static void setLocationManager(LocationManager manager) {
    }
}
