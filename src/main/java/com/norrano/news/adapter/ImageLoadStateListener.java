/*
 * Tracks image loading progress for Universal Image Loader callbacks by writing two tags on the
 * target view. tag_secong is false while a load runs and true after a failure or cancellation, and
 * on success tag_first holds the loaded URL. Code reading the view can therefore tell a pending or
 * failed load from a finished one, and every callback ignores a null view.
 */
package com.norrano.news.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;

class ImageLoadStateListener implements ImageLoadingListener {
    final NewsDetailAdapter holder;

    ImageLoadStateListener(NewsDetailAdapter adapter) {
        holder = adapter;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        if (view != null) {
            // Reset at start so that a failure flag left on a reused view by an earlier load does
            // not stick.
            view.setTag(R.id.tag_secong, Boolean.valueOf(false));
        }
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        if (view != null)
            view.setTag(R.id.tag_secong, Boolean.valueOf(true));
    }

    @Override
    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
        if (view != null) {
            view.setTag(R.id.tag_first, imageUrl);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        if (view != null) {
            view.setTag(R.id.tag_secong, Boolean.valueOf(true));
        }
    }
}
