package com.baidu.ssp.mobile.util;

import android.util.Base64;

import java.nio.charset.Charset;

/** Encodes the device identity sent as the "u" request parameter (URL-safe Base64). */
public class EncodeUtil {
    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
