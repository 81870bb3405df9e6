/*
 * Holds the arguments of a deferred download and replays them through
 * DownloadManager.startDownload once the storage permission is granted. A denial leaves the
 * request dropped.
 */
package com.norrano.news.view.download;

import com.norrano.news.okhttplib.bean.DownloadInfo;

import java.util.ArrayList;

class DownloadPermissionCallback implements PermissionRequestActivity.PermissionCallback {
    final DownloadManager manager;
    final  String url ;
    final  String path;
	final  DownloadInfo.OnDownLoadingListener listener;

	DownloadPermissionCallback(DownloadManager manager, String url, String path, DownloadInfo.OnDownLoadingListener listener) {
	        this.manager = manager;
	        this.url = url;
	        this.path =path;
	        this.listener = listener;

    }

    @Override
    public void onGranted() {
	        manager.startDownload(url, path, listener);
    }

    @Override
    public void onDenied(ArrayList<String> deniedPermissions) {

    }
}
