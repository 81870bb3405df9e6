/*
 * Opens the photo list of a tapped album: the click first marks that bucket as selected on the
 * activity, then starts PhotoItemActivity with the bucket's images, the remaining image allowance
 * and the current selection, and awaits its result under request code 1.
 */
package com.norrano.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrano.news.bean.ImageBucket;

import java.io.Serializable;

class AllPhotoItemClickListener implements AdapterView.OnItemClickListener {
	final AllPhotoActivity activity;

	AllPhotoItemClickListener(AllPhotoActivity xactivity) {
		activity = xactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.selectBucket(arg2);
		Intent intent = new Intent(activity, PhotoItemActivity.class);
		intent.putExtra("image_list",
				(Serializable) ((ImageBucket) activity.imageBuckets.get(arg2)).imageList);
		intent.putExtra("can_add_image_size", activity.maxImageCount);
		intent.putStringArrayListExtra("selectList", activity.selectedList);
		activity.startActivityForResult(intent, 1);
	}

}
