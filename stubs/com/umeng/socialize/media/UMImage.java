/*
 * Stand-in for the Umeng share SDK's image holder (outside share service, not rebuilt): the image
 * URL that goes with a share.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
