/*
 * Downloads the image on the current page of ImageShowActivity's pager into
 * AppConstants.EXTERNAL_IMG_DIR, naming the file after everything past the URL's last "/". The
 * HttpUtils instance is created on the first click and stored on the activity, so later clicks
 * reuse it.
 */
package com.norrano.news;

import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.common.AppConstants;

class DownloadClickListener implements View.OnClickListener {
	final ImageShowActivity activity;

	DownloadClickListener(ImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.httpUtils == null) {
			activity.httpUtils = new HttpUtils();
		}
		String source = activity.imageUrls.get(activity.viewPager
				.getCurrentItem());
		String filePath = AppConstants.EXTERNAL_IMG_DIR
				+ AppConstants.FILE_SEPARATOR
				+ source.substring(source.lastIndexOf("/") + 1);
		activity.httpUtils.download(source, filePath, true, true,
				new DownloadCallback(this));
	}
}
