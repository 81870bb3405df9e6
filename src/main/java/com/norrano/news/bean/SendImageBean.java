package com.norrano.news.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norrano.news.utils.BitmapUtils;
import com.norrano.news.utils.FileUtils;

import java.io.File;

/**
 * Holds one picked image for sending: the source path, a delete-badge flag and an optional working
 * file.
 */
public class SendImageBean {
	private Bitmap image;
	private String path;
	private boolean isShowDel;
	private File file;

	public SendImageBean() {

	}

	public SendImageBean(String path) {
		this.path = path;
		if (!TextUtils.isEmpty(path)) {
			try {
				file = FileUtils.getImageFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (null != file) {
				// After a successful save the image is cleared and file holds the compressed copy;
				// a failed save clears file. If sampling returns null the empty file stays
				// set.
				image = BitmapUtils.sampBitmap4(path);
				if (null != image) {
					if (BitmapUtils.saveBitmap2file(image, file)) {
						image = null;
					} else {
						file = null;
					}
				}
			}
		}

	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isShowDel() {
		return isShowDel;
	}

	public void setShowDel(boolean isShowDel) {
		this.isShowDel = isShowDel;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
