package com.norrano.news.okhttplib.bean;

import com.norrano.news.okhttplib.HttpInfo;
import com.norrano.news.okhttplib.callback.ProgressCallback;

/**
 * One file to download: its URL, the name it is saved under, its progress callback and state
 * ("INIT", "DOWNLOADING", "PAUSE"; setting "PAUSE" stops a running download), and the list item that
 * shows it.
 */
public class DownloadInfo {
	private final String url;
	private final String saveFileName;
	private final ProgressCallback progressCallback;
	private volatile String downloadStatus = "INIT";
	private volatile long completedSize;
	private int percent;
	private OnDownLoadingListener onDownLoadingListener;

	public interface OnDownLoadingListener {
		void onStart();

		void onProgressing(int percent, long currentSize, long totalSize, boolean done);

		void onCompleted(String filePath, HttpInfo info);

		void onDownPause(int percent);

		/** The tag of the download the listener shows now (list items are reused). */
		String onProgressingTag();
	}

	public DownloadInfo(String url, String saveFileName, ProgressCallback progressCallback) {
		this.url = url;
		this.saveFileName = saveFileName;
		this.progressCallback = progressCallback;
	}

	public String getUrl() {
		return url;
	}

	public String getSaveFileName() {
		return saveFileName;
	}

	public ProgressCallback getProgressCallback() {
		return progressCallback;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(String downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public long getCompletedSize() {
		return completedSize;
	}

	public void setCompletedSize(long completedSize) {
		this.completedSize = completedSize;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public OnDownLoadingListener getOnDownLoadingListener() {
		return onDownLoadingListener;
	}

	public void setOnDownLoadingListener(OnDownLoadingListener onDownLoadingListener) {
		this.onDownLoadingListener = onDownLoadingListener;
	}
}
