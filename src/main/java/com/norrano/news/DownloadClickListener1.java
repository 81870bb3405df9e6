/*
 * Saves the image on the current page of ImageShowActivity1 into the external image directory
 * through the activity's httpManager, reporting progress through a DownloadListener. It logs the
 * source URL and target path before starting.
 */
package com.norrano.news;

import android.view.View;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.LogUtils;

class DownloadClickListener1 implements View.OnClickListener {
	final ImageShowActivity1 activity;

	DownloadClickListener1(ImageShowActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String source = activity.imageUrls.get(activity.viewPager
				.getCurrentItem());
		// The file name is the text after the last "/"; a URL without any "/" gives lastIndexOf
		// -1, so the whole URL becomes the name.
		String filePath = AppConstants.EXTERNAL_IMG_DIR + AppConstants.FILE_SEPARATOR + source.substring(source.lastIndexOf("/") + 1);
		LogUtils.log("TAG==url=" + source);
		LogUtils.log("TAG==target=" + filePath);
		activity.httpManager.downLoad(source, filePath, new DownloadListener(this));
	}
}
