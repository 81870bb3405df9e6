/*
 * Small working replacement of the Umeng feedback SDK's image loader, written from this app's
 * calls: shows a stored feedback image in an ImageView, handed on to Universal Image Loader,
 * decoded to at most maxSide pixels when the view has no size yet.
 */
package com.umeng.fb.image;

import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String path, ImageView imageView, final int maxSide) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        loader.displayImage(Uri.fromFile(new File(path)).toString(), new ImageViewAware(imageView) {
            @Override
            public int getWidth() {
                int width = super.getWidth();
                return width > 0 ? width : maxSide;
            }

            @Override
            public int getHeight() {
                int height = super.getHeight();
                return height > 0 ? height : maxSide;
            }
        }, options);
    }
}
