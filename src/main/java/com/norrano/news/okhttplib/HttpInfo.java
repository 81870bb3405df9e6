package com.norrano.news.okhttplib;

import com.norrano.news.okhttplib.bean.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A download request (the files to fetch) and, once it ends, its result: getNetCode() is SUCCESS
 * with the saved file's path in getRetDetail(), MESSAGE when the download was paused, or
 * NET_ERROR with the reason.
 */
public class HttpInfo {
	public static final int SUCCESS = 1;
	public static final int NET_ERROR = 2;
	public static final int MESSAGE = 11;

	private final List<DownloadInfo> downloadFiles;
	private int netCode;
	private String retDetail;

	private HttpInfo(List<DownloadInfo> downloadFiles) {
		this.downloadFiles = downloadFiles;
	}

	public static Builder Builder() {
		return new Builder();
	}

	public List<DownloadInfo> getDownloadFiles() {
		return downloadFiles;
	}

	public int getNetCode() {
		return netCode;
	}

	public String getRetDetail() {
		return retDetail;
	}

	void setResult(int netCode, String retDetail) {
		this.netCode = netCode;
		this.retDetail = retDetail;
	}

	public static class Builder {
		private final List<DownloadInfo> downloadFiles = new ArrayList<DownloadInfo>();

		public Builder addDownloadFile(DownloadInfo info) {
			downloadFiles.add(info);
			return this;
		}

		public HttpInfo build() {
			return new HttpInfo(downloadFiles);
		}
	}
}
