/*
 * Performs gallery updates for ImagesDetail_h5 on the handler's thread, chosen by message code.
 * Code 10 starts a retry round for failed images. Code -10 shows the current bitmap once it has
 * loaded. Any other code raises the displayed comment count by one.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ImagesDetailHandler extends Handler {
	final ImagesDetail_h5 detail;

	ImagesDetailHandler(ImagesDetail_h5 detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			// retry images whose loading failed, at most five rounds
			detail.unusedIndex++;
			// The counter is raised before the check, so every round counts; once it reaches 5, no
			// further threads start.
			if (detail.unusedIndex < 5) {
				if (detail.imageUrls != null && detail.bitmaps != null && detail.imageUrls.size() == detail.bitmaps.size()) {
					// Index 0 is skipped. A slot is retried only if its bitmap is still null and
					// its status is twoStatus, and each retry runs on a new thread.
					for (int i = 1; i < detail.imageUrls.size(); i++) {
						String status = detail.indexMap.get("" + i);
						if (detail.bitmaps.get(i) == null && status != null&& status.equals(detail.twoStatus)) {
							new Thread(detail.new ImageLoadTask(i)).start();
						}
					}
				}
			}
			break;
		case -10:
			detail.contentImage.setImageBitmap(detail.bitmaps.get(detail.currentIndex));
			detail.imageUp.setVisibility(View.VISIBLE);
			detail.moveUpText.setVisibility(View.VISIBLE);
			detail.loadProgress.setVisibility(View.INVISIBLE);
			detail.noPicText.setVisibility(View.GONE);
			break;
		default:
			// Throws NumberFormatException if the count text is not an integer.
			int commentSum = Integer.parseInt(detail.commentSumText
					.getText().toString()) + 1;
			detail.commentSumText.setText(String.valueOf(commentSum));
			break;
		}
	}

}
