package com.norrano.news.download;

import android.view.View;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {

    final DownloadActivity.DownloadItemHolder holder;
    final DownloadActivity activity;
    final DownloadInfo info;

    DownloadClickListener(DownloadActivity.DownloadItemHolder holder, DownloadActivity activity, DownloadInfo info) {
        this.holder = holder;
        this.activity = activity;
        this.info = info;
    }


    @Override
    public void onClick(View view) {
        File file = new File(info.getFileSavePath());
        holder.installFile(file, false);
    }
}
