/*
 * Holds permission name strings as constants, grouped in the nested PermissionNames class.
 */
package com.norrano.news;

public final class PermissionConstants {

    public static final class PermissionNames {
        public static final String writeApnSettings = "android.permission.WRITE_APN_SETTINGS";
        public static final String getuiServicePermission = "getui.permission.GetuiService.com.norrano.news";
    }
}
