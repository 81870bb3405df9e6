/*
 * Handles the confirmation dialog that startTask shows for network type 2. The positive button
 * repeats startTask's direct path: it notifies the listener with onStart and issues the
 * asynchronous download into downloadDir under requestKey. The negative button does nothing, so
 * the task stays in the map without a running request.
 */
package com.norrano.news.view.download;

import com.norrano.news.okhttplib.HttpInfo;
import com.norrano.news.okhttplib.OkHttpUtil;
import com.norrano.news.okhttplib.bean.DownloadInfo;
import com.norrano.news.utils.CustomDialog;

class MobileNetDialogListener implements CustomDialog.DialogButtonListener {
    final DownloadManager manager;
	final DownloadInfo downloadInfo;
	final String requestKey;

	MobileNetDialogListener(DownloadManager manager, DownloadInfo downloadInfo, String requestKey) {
	         this.manager = manager;
	        this.downloadInfo = downloadInfo;
	        this.requestKey = requestKey;

    }

    @Override
    public void onPositiveClick() {
        //继续下载
        if (downloadInfo.getOnDownLoadingListener() != null) {
			downloadInfo.getOnDownLoadingListener().onStart();
         }
            HttpInfo request =
			HttpInfo.Builder().addDownloadFile(downloadInfo).build();
		    OkHttpUtil.Builder().setDownloadFileDir(DownloadManager.downloadDir)
		            .setReadTimeout(120).build(requestKey).doDownloadFileAsync(request);
    }

    @Override
    public void onNegativeClick() {

    }
}
