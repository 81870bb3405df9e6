/*
 * Base class for a view that shows one download. The constructor injects the subclass's annotated
 * view fields from the given view. Subclasses implement one method for each download event, and
 * update switches the record that the holder shows.
 */
package com.norrano.news.download;

import android.view.View;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

public abstract class DownloadViewHolder {

    protected DownloadInfo downloadInfo;

    public DownloadViewHolder(View view, DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        // Injection runs inside the superclass constructor, before the subclass's field
        // initializers, so an initializer on an injected field would replace the injected value.
        x.view().inject(this, view);
    }

    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void update(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File file);

    public abstract void onError(Throwable t, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);

}
