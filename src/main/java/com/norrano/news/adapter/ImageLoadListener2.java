/*
 * Records image load outcomes on the target view as tags that NewsListAdapter2.loadImage reads.
 * tag_first holds the last successfully loaded URI and tag_secong holds a Boolean failure flag.
 * Start clears the flag, failure and cancellation set it, and completion stores the URI.
 */
package com.norrano.news.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;

class ImageLoadListener2 implements ImageLoadingListener {
    final NewsListAdapter2 owner;

    ImageLoadListener2(NewsListAdapter2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // 开始加载，清除失败标记
        if(null!=view){
            view.setTag(R.id.tag_secong, false);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if(null!=view) {
            view.setTag(R.id.tag_secong, true);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 记录已成功加载的图片地址
        if(null!=view) {
            view.setTag(R.id.tag_first, imageUri);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Cancelled loads count as failed, so the next loadImage on this view retries.
        if(null!=view) {
            view.setTag(R.id.tag_secong, true);
        }
    }
}
