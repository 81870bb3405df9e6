/*
 * Small working replacement of the Umeng feedback SDK's file-path helper, written from this app's
 * calls: where the feedback images are stored on the device, by name.
 */
package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

public class FeedbackPaths {

    private FeedbackPaths() {
    }

    /** Absolute path of the feedback image with this name (its folder is created). */
    public static String getImagePath(Context context, String name) {
        File dir = new File(context.getFilesDir(), "umeng_fb_images");
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }
}
