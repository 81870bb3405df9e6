/*
 * Static helpers for runtime permissions, using the most recent activity from AppManager.
 * requestRuntimePermission stores a single pending callback, requests only the permissions still
 * missing, and calls the callback at once when none are missing. The activity that receives the
 * system result must pass it on to handlePermissionsResult, which reports grants or denials and
 * clears the callback. A new request overwrites any pending callback, so only the latest one is
 * ever answered.
 */
package com.norrano.news.view.download;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.norrano.news.app.AppManager;

import java.util.ArrayList;

/**
 * 动态权限申请
 */
public class PermissionRequestActivity extends Activity {
    private static PermissionCallback callback;
    private static final int REQUEST_CODE = 0x3b;

    /** 权限回调
     */
    public interface PermissionCallback {
        /**
         * 授予权限
         */
        public void onGranted();

        /**
         * 拒绝授权列表
         * @param deniedPermissions 权限列表
         */
        public void onDenied(ArrayList<String> deniedPermissions);
    }

    /**
     * 权限是否被授予
     * @param permissions 权限列表
     * @return 是否已全部授予
     */
    public static boolean hasPermissions(String... permissions) {
        boolean hasPermissions = true;
        // Below API 23 permissions are granted at install, so the method returns true. On newer
        // versions it returns false when there is no current activity to check against.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = AppManager.getAppManager().getLastActivity();
            if (activity != null) {
                for (String perm : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, perm)
                            != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return hasPermissions;
    }

    /**
     * 请求权限
     * @param permissions 请求权限
     * @param mCallback 权限回调
     */
    public static void requestRuntimePermission(String[] permissions,
            PermissionCallback mCallback) {
        callback = mCallback;
        Activity activity = AppManager.getAppManager().getLastActivity();
        // With no current activity nothing is requested, and the callback stays stored.
        if (activity != null) {
            ArrayList<String> permissionsToApply = new ArrayList<String>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionsToApply.add(permission);
                }
            }
            if (!permissionsToApply.isEmpty()) {
                ActivityCompat.requestPermissions(activity,
                        permissionsToApply.toArray(new String[permissionsToApply.size()]),
                        REQUEST_CODE);
            } else {
                // Nothing is missing, so the callback runs synchronously inside this call and is
                // cleared first.
                if (callback != null) {
                    callback = null;
                    mCallback.onGranted();
                }
            }
        }
    }

    /**
     * 权限申请结果，由发起申请的界面转交给回调
     */
    public static void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or arriving with no pending callback, are ignored.
        if (requestCode == REQUEST_CODE && callback != null) {
            ArrayList<String> deniedPermissions = new ArrayList<String>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            PermissionCallback mCallback = callback;
            // The callback is cleared before being invoked, so a callback that starts a new
            // request keeps its own newly stored callback.
            callback = null;
            if (deniedPermissions.isEmpty()) {
                mCallback.onGranted();
            } else {
                mCallback.onDenied(deniedPermissions);
            }
        }
    }
}
