/*
 * Small working replacement of the Umeng feedback SDK's image helper, written from this app's
 * calls (the app's ImageCompressor extends it): checks a picked image and scales a bitmap down
 * before it is stored.
 */
package com.umeng.fb.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class ImageUtils {

    /** Longest side, in pixels, of an image stored for feedback. */
    public static final int MAX_SIDE = 1280;

    protected ImageUtils() {
    }

    /** Whether the uri can be opened and holds an image. */
    public static boolean isValidUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(in, null, opts);
                return opts.outWidth > 0 && opts.outHeight > 0;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** The bitmap scaled so its longest side is at most MAX_SIDE; null stays null. */
    public static Bitmap scaleDown(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
