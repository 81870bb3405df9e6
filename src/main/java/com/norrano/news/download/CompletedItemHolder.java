package com.norrano.news.download;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

public class CompletedItemHolder extends DownloadViewHolder {

    public CompletedItemHolder(View view, DownloadInfo downloadInfo) {
        super(view, downloadInfo);
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current) {
    }

    @Override
    public void onSuccess(File result) {
        Toast.makeText(x.app(), "下载完成", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }
}
