/*
 * Drives a polling loop for FixAppActivity through activity.handler. Message 0 checks
 * AppConstants.INVALID_INDEX; while it is neither 1 nor 2, the handler reposts 0 every second.
 * Once it is 1 or 2, a second message follows after 10 ms. That message, or any other non-zero
 * code, dismisses the progress dialog and cancels the notification with
 * DownloadNotifier.downloadNotifyId.
 */
package com.norrano.news;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DownloadNotifier;

class FixAppHandler extends Handler {
final FixAppActivity activity;

FixAppHandler(FixAppActivity activity){
	this.activity = activity;
}
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Value 2 shows the install prompt before finishing; value 1 finishes without it.
				if(AppConstants.INVALID_INDEX==2){
					activity.showInstallPrompt();
					activity.handler.sendEmptyMessageDelayed(1, 10);
				}else if(AppConstants.INVALID_INDEX==1){
					activity.handler.sendEmptyMessageDelayed(1, 10);
				}else{
					// Re-queues itself, so the check repeats every 1000 ms until the value
					// changes.
					activity.handler.sendEmptyMessageDelayed(0, 1000);
				}
				break;

			default:
				activity.progressDialog.dismiss();
				NotificationManager notificationManager = (NotificationManager) activity
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancel(DownloadNotifier.downloadNotifyId);
				break;
			}
		}
	}
