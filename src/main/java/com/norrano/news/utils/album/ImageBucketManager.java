package com.norrano.news.utils.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.norrano.news.bean.ImageBucket;
import com.norrano.news.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The device's pictures from the media store, grouped by folder (bucket), newest first. */
public class ImageBucketManager {
	private static ImageBucketManager instance;
	private final ContentResolver resolver;
	private List<ImageBucket> buckets;

	private ImageBucketManager(Context context) {
		resolver = context.getContentResolver();
	}

	public static ImageBucketManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageBucketManager(context.getApplicationContext());
		}
		return instance;
	}

	/** The folders with their pictures; read again from the media store when refresh is set. */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (buckets == null || refresh) {
			buckets = readBuckets(readThumbnails());
		}
		return buckets;
	}

	private Map<String, String> readThumbnails() {
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA }, null, null, null);
		if (cursor == null) {
			return thumbnails;
		}
		try {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
		return thumbnails;
	}

	private List<ImageBucket> readBuckets(Map<String, String> thumbnails) {
		Map<String, ImageBucket> byFolder = new LinkedHashMap<String, ImageBucket>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.sourcePath = cursor.getString(1);
					item.thumbnailPath = thumbnails.get(item.imageId);
					ImageBucket bucket = byFolder.get(cursor.getString(2));
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						bucket.imageList = new ArrayList<ImageItem>();
						byFolder.put(cursor.getString(2), bucket);
					}
					bucket.imageList.add(item);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		return new ArrayList<ImageBucket>(byFolder.values());
	}
}
