package com.norrano.news.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.norrano.news.okhttplib.bean.DownloadInfo;
import com.norrano.news.okhttplib.callback.ProgressCallback;
import com.norrano.news.okhttplib.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Resumable file downloads on OkHttp. A file is written to "<dir>/<MD5 of the tag>" and renamed to
 * "<dir>/<save name>" (with the URL's extension when the name has none) once complete; a download
 * that was paused goes on from the partial file with a Range request. Progress and the result go to
 * the file's ProgressCallback on the main thread.
 */
public class OkHttpUtil {
	private static final Map<Object, List<Call>> RUNNING = new HashMap<Object, List<Call>>();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static OkHttpUtil defaultUtil;

	private final OkHttpClient client;
	private final String downloadFileDir;
	private final Object tag;

	private OkHttpUtil(OkHttpClient client, String downloadFileDir, Object tag) {
		this.client = client;
		this.downloadFileDir = downloadFileDir;
		this.tag = tag;
	}

	public static Builder Builder() {
		return new Builder();
	}

	public static OkHttpUtil getDefault() {
		if (defaultUtil == null) {
			defaultUtil = new Builder().build(null);
		}
		return defaultUtil;
	}

	/** Cancels the running calls started under tag. */
	public void cancelRequest(Object tag) {
		List<Call> calls;
		synchronized (RUNNING) {
			calls = RUNNING.remove(tag);
		}
		if (calls != null) {
			for (Call call : calls) {
				call.cancel();
			}
		}
	}

	public void doDownloadFileAsync(final HttpInfo info) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (DownloadInfo file : info.getDownloadFiles()) {
					download(info, file);
				}
			}
		}, "okhttplib-download").start();
	}

	void download(HttpInfo info, DownloadInfo file) {
		String savedPath = null;
		try {
			file.setDownloadStatus("DOWNLOADING");
			File dir = new File(downloadFileDir == null ? "" : downloadFileDir);
			dir.mkdirs();
			File part = new File(dir, MD5Util.MD5StringTo32Bit(String.valueOf(tag != null ? tag : file.getUrl()), true));
			long start = part.isFile() ? part.length() : 0;
			Request.Builder request = new Request.Builder().url(file.getUrl());
			if (start > 0) {
				request.header("Range", "bytes=" + start + "-");
			}
			Call call = client.newCall(request.build());
			track(call, true);
			Response response = call.execute();
			try {
				if (!response.isSuccessful()) {
					deliver(info, file, HttpInfo.NET_ERROR, "HTTP " + response.code());
					return;
				}
				if (response.code() != 206) {
					start = 0;
				}
				savedPath = write(response.body(), part, start, file);
			} finally {
				response.close();
				track(call, false);
			}
			if (savedPath == null) {
				deliver(info, file, HttpInfo.MESSAGE, "paused");
			} else {
				file.setDownloadStatus("INIT");
				deliver(info, file, HttpInfo.SUCCESS, savedPath);
			}
		} catch (Exception e) {
			if ("PAUSE".equals(file.getDownloadStatus())) {
				deliver(info, file, HttpInfo.MESSAGE, "paused");
			} else {
				file.setDownloadStatus("PAUSE");
				deliver(info, file, HttpInfo.NET_ERROR, String.valueOf(e.getMessage()));
			}
		}
	}

	/** Appends the body to the partial file; returns the finished file's path, or null when paused. */
	private String write(ResponseBody body, File part, long start, DownloadInfo file) throws IOException {
		long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
		InputStream in = body.byteStream();
		FileOutputStream out = new FileOutputStream(part, start > 0);
		long done = start;
		int lastPercent = -1;
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				if ("PAUSE".equals(file.getDownloadStatus())) {
					return null;
				}
				out.write(buffer, 0, n);
				done += n;
				file.setCompletedSize(done);
				int percent = total > 0 ? (int) (done * 100 / total) : 0;
				if (percent != lastPercent) {
					lastPercent = percent;
					progress(file, percent, done, total, false);
				}
			}
		} finally {
			out.close();
		}
		progress(file, 100, done, total < 0 ? done : total, true);
		File target = new File(part.getParentFile(), saveName(file));
		if (target.exists()) {
			target.delete();
		}
		if (!part.renameTo(target)) {
			throw new IOException("cannot rename " + part + " to " + target);
		}
		return target.getAbsolutePath();
	}

	private static String saveName(DownloadInfo file) {
		String name = file.getSaveFileName();
		if (name.indexOf('.') < 0) {
			String path = file.getUrl();
			int query = path.indexOf('?');
			if (query >= 0) {
				path = path.substring(0, query);
			}
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/')) {
				name += path.substring(dot);
			}
		}
		return name;
	}

	private void track(Call call, boolean add) {
		synchronized (RUNNING) {
			List<Call> calls = RUNNING.get(tag);
			if (add) {
				if (calls == null) {
					calls = new ArrayList<Call>();
					RUNNING.put(tag, calls);
				}
				calls.add(call);
			} else if (calls != null) {
				calls.remove(call);
			}
		}
	}

	private static void progress(final DownloadInfo file, final int percent, final long done, final long total,
			final boolean finished) {
		final ProgressCallback callback = file.getProgressCallback();
		if (callback == null) {
			return;
		}
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				callback.onProgressMain(percent, done, total, finished);
			}
		});
	}

	private static void deliver(final HttpInfo info, final DownloadInfo file, final int netCode, final String detail) {
		final ProgressCallback callback = file.getProgressCallback();
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				info.setResult(netCode, detail);
				if (callback != null) {
					callback.onResponseMain(netCode == HttpInfo.SUCCESS ? detail : null, info);
				}
			}
		});
	}

	public static class Builder {
		private String downloadFileDir;
		private int readTimeout = 30;

		public Builder setDownloadFileDir(String downloadFileDir) {
			this.downloadFileDir = downloadFileDir;
			return this;
		}

		/** In seconds. */
		public Builder setReadTimeout(int readTimeout) {
			this.readTimeout = readTimeout;
			return this;
		}

		public OkHttpUtil build(Object tag) {
			OkHttpClient client = new OkHttpClient.Builder().readTimeout(readTimeout, TimeUnit.SECONDS).build();
			return new OkHttpUtil(client, downloadFileDir, tag);
		}
	}
}
