package com.norrano.news;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

final class CompressTask extends AsyncTask<Void, Void, Boolean> {

	final Context context;
	final Uri uri;
	final String path;
	final Handler handler;

	CompressTask(Context context, Uri uri, String path, Handler handler) {
		super();
		this.context = context;
		this.uri = uri;
		this.path = path;
		this.handler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return ImageCompressor.compressToFile(context, uri, path);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onCompressed(result);
	}

	/**
	 * @return success
	 */
	protected Boolean compress(Void... params) {
		return ImageCompressor.compressToFile(context, uri, path);
	}

	/**
	 * 缩放完毕.
	 */
	protected void onCompressed(Boolean result) {
		super.onPostExecute(result);
		if (result == true) {
			String imgPath = path;
			Message msg = new Message();
			msg.obj = imgPath;
			handler.sendMessage(msg);
		}
	}
}
