/*
 * Reads manifest meta-data values for the application, or for a given activity, service or
 * receiver class. Each method asks PackageManager for the component's info with GET_META_DATA (128
 * in two of the application methods) and reads the key from its metaData Bundle. A missing package
 * or component throws NameNotFoundException. A component without any meta-data has a null Bundle,
 * so the read throws NullPointerException; both exceptions are declared so callers can handle
 * them.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class MetaDataReader {
    public static String getApplicationNodeMeta(Context context, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        // A missing key gives null here, while the int and boolean variants give 0 and false.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(key);
    }

    public static int getApplicationNodeMetaForInt(Context context, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getInt(key);
    }

    public static Boolean getApplicationNodeMetaBoolean(Context context, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        // The primitive from Bundle.getBoolean is autoboxed, so the result is never null.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean(key);
    }

    public static String getActivityNodeMeta(Context context, Class<Activity> clazz, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        // The ComponentName is built from this context's package, so the class must be declared in
        // this app's manifest.
        return context.getPackageManager().getActivityInfo(new ComponentName(context, clazz),
                PackageManager.GET_META_DATA).metaData.getString(key);
    }

    public static String getServiceNodeMeta(Context context, Class<Service> clazz, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        return context.getPackageManager().getServiceInfo(new ComponentName(context, clazz),
                PackageManager.GET_META_DATA).metaData.getString(key);
    }

    public static String getReceiverNodeMeta(Context context, Class<BroadcastReceiver> clazz, String key) throws PackageManager.NameNotFoundException, NullPointerException {
        return context.getPackageManager().getReceiverInfo(new ComponentName(context, clazz),
                PackageManager.GET_META_DATA).metaData.getString(key);
    }
}
