/*
 * Receives progress and results for one task, identified by requestKey, and forwards them to the
 * listener stored on that task in the manager's map. It forwards only while the listener still
 * reports the same tag, so recycled views do not show another item's progress.
 */
package com.norrano.news.view.download;

import com.norrano.news.okhttplib.HttpInfo;
import com.norrano.news.okhttplib.callback.ProgressCallback;
import com.norrano.news.utils.ToastUtils;

class DownloadResponseCallback extends ProgressCallback {
    final DownloadManager manager;
	final  String requestKey;

	DownloadResponseCallback(DownloadManager manager, String requestKey) {
	        this.manager = manager;
	        this.requestKey = requestKey;
    }

    @Override
    public void onResponseMain(String filePath, final HttpInfo response) {
	        super.onResponseMain(filePath, response);
		                if (manager.requestMap.containsKey(requestKey) && manager.requestMap.get(requestKey) != null
                                && manager.requestMap.get(requestKey).getOnDownLoadingListener() != null
                                && manager.requestMap.get(requestKey).getOnDownLoadingListener().onProgressingTag().equals(requestKey)) {
			            //回调给当前显示的列表项
			            manager.requestMap.get(requestKey).getOnDownLoadingListener().onCompleted(filePath,response);
                }
				// Code 11 shows a pause toast, code 1 removes the finished task from the map, and
				// any other code shows a network error toast. Removal happens after the listener
				// has run, so the listener can still look the task up.
				if(response.getNetCode()== 11){
					ToastUtils.makeText("暂停下载");
				}else if(response.getNetCode()==1){
					manager.requestMap.remove(requestKey);
				}else {
					ToastUtils.makeText("网络异常,请稍后再试");
				}
    }

    @Override
    public void onProgressMain(final int percent, final long currentSize, final long totalSize, final boolean done) {
	        super.onProgressMain(percent, currentSize, totalSize, done);
			            if (manager.requestMap.containsKey(requestKey)&& manager.requestMap.get(requestKey)!= null) {
				            // The percent is stored on the task even without a matching listener,
				            // so checkPercent stays current for a row bound later.
				            manager.requestMap.get(requestKey).setPercent(percent);
                            if (manager.requestMap.get(requestKey).getOnDownLoadingListener() != null && manager.requestMap.get(requestKey).getOnDownLoadingListener().onProgressingTag().equals(requestKey)) {
                                //回调给当前显示的列表项
                                manager.requestMap.get(requestKey).getOnDownLoadingListener().onProgressing(percent, currentSize, totalSize, done);
                            }
				        }
    }
}
