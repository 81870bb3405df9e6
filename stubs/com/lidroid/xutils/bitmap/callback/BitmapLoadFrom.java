/*
 * Small working replacement of xUtils 2's BitmapLoadFrom, written from this app's calls: where
 * BitmapUtils found a loaded bitmap.
 */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
