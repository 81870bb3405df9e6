/*
 * Small working replacement of xUtils 2's BitmapUtils, written from this app's calls: display()
 * hands the loading on to Universal Image Loader (memory and disk cache). Without a callback the
 * image goes into the ImageView (or the background of another view); with one, the callback gets
 * the bitmap and decides.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class BitmapUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /** Cancels the loads still running (DownloadNewsService.onUnbind). */
    public void cancel() {
        ImageLoader.getInstance().stop();
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, new BitmapDisplayConfig(), null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
        display(container, uri, config, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, new BitmapDisplayConfig(), callBack);
    }

    private <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
            final BitmapLoadCallBack<T> callBack) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(config.getLoadingDrawable())
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader loader = ImageLoader.getInstance();
        if (callBack == null && container instanceof ImageView) {
            loader.displayImage(uri, (ImageView) container, options);
            return;
        }
        if (callBack == null) {
            if (config.getLoadingDrawable() != null) {
                container.setBackgroundDrawable(config.getLoadingDrawable());
            }
            loader.loadImage(uri, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    container.setBackgroundDrawable(new BitmapDrawable(container.getResources(), bitmap));
                }
            });
            return;
        }
        final BitmapLoadFrom from = !MemoryCacheUtils.findCachedBitmapsForImageUri(uri, loader.getMemoryCache()).isEmpty()
                ? BitmapLoadFrom.MEMORY_CACHE
                : DiskCacheUtils.findInCache(uri, loader.getDiskCache()) != null ? BitmapLoadFrom.DISK_CACHE : BitmapLoadFrom.URI;
        loader.loadImage(uri, null, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                callBack.onLoadStarted(container, uri, config);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callBack.onLoadFailed(container, uri, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                callBack.onLoadCompleted(container, uri, bitmap, config, from);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(final String imageUri, View view, final int current, final int total) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLoading(container, uri, config, total, current);
                    }
                });
            }
        });
    }
}
