package com.baidu.ssp.mobile.util;

/** Classifies ad click URLs for NetworkUtil.openUrl. */
public class UrlUtil {
    public static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** "sms:" URLs; openUrl cuts the address after these four characters. */
    public static boolean isSmsUrl(String url) {
        return url != null && url.startsWith("sms:");
    }
}
