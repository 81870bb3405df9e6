/*
 * Shows and updates a system notification for an app download. initNotify posts it with a title
 * built from a string resource plus the app name, a tap intent and the current time;
 * updateProgressNotity later reposts the same builder with a progress bar. Because both methods
 * share one NotificationCompat.Builder, calling initNotify first gives later progress updates
 * their title, icon and tap intent. Both methods re-create the manager or builder from
 * AppApplication if either is null.
 */
package com.norrano.news.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;

public class DownloadNotifier {
    /**
     * Public, mutable ids that callers pass as id; notifying again with the same id replaces the
     * earlier notification instead of adding another.
     */
    public static int downloadNotifyId = 1101;
    public static int installNotifyId = 2201;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public DownloadNotifier(Context context) {
        super();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationBuilder = new NotificationCompat.Builder(context);
    }

    public void initNotify(int id, String name, String target) {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) AppApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (this.notificationBuilder == null) {
            this.notificationBuilder = new NotificationCompat.Builder(AppApplication.getApp());
        }

        this.notificationBuilder.setContentTitle(AppApplication.getApp().getString(R.string
                .downappservice_xz) + name).setContentText(AppApplication.getApp().getString(R.string.downappservice_installin)).setSmallIcon(R.drawable.icon).setWhen(System.currentTimeMillis());
        Intent intent = new Intent();
        // The action is the package name plus ".fixapp", so a tap opens an activity in this app
        // that declares that action with the DEFAULT category.
        intent.setAction(AppApplication.getApp().getPackageName() + ".fixapp");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("name", name);
        intent.putExtra("target", target);
        // With FLAG_UPDATE_CURRENT and request code 0, every call reuses one PendingIntent and
        // overwrites its name and target extras with the latest values.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppApplication.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.notificationBuilder.setContentIntent(pendingIntent);
        this.notificationManager.notify(id, this.notificationBuilder.build());
    }

    public void updateProgressNotity(int id, long current, long total) {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) AppApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (this.notificationBuilder == null) {
            this.notificationBuilder = new NotificationCompat.Builder(AppApplication.getApp());
        }

        // The multiplication is done in long before dividing: current 512 and total 2048 give
        // 51200 / 2048 = 25. total must be nonzero, since zero makes the long division throw
        // ArithmeticException.
        int progress = ((int) (current * 100L / total));
        this.notificationBuilder.setProgress(100, progress, false);
        // Only an exact 100 changes the text, which requires current to reach total.
        if (progress == 100) {
            this.notificationBuilder.setContentText("点击安装");
        }

        this.notificationManager.notify(id, this.notificationBuilder.build());
    }
}
