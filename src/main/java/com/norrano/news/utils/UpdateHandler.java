/*
 * Turns the result code from VersionCheckResultCallback into a dialog on the handler's thread.
 * Code 0 carries an AppVersion and shows an update prompt whose buttons lead to
 * UpdateCancelListener or DownloadClickListener. Any other code shows a tip only when
 * showLatestTip is set: 1 means already latest, and anything else gives a failure message. The
 * created dialog is written into the one-slot array that AppUtils.checkVertion passed in.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.AppVersion;
import com.norrano.news.view.CustomDialog;

/**
 * 检查更新时更新UI的handle.
 */
final class UpdateHandler extends Handler {
    /**
     * Package-visible so DownloadClickListener can build its App from it.
     */
    final Context context;
    private final boolean showLatestTip;
    private final CustomDialog[] dialogHolder;

    UpdateHandler(Context context, boolean showLatestTip, CustomDialog[] dialogHolder) {
        this.context = context;
        this.showLatestTip = showLatestTip;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void handleMessage(Message arg0) {
        int msgCode = arg0.what;
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        Resources resources = context.getResources();
        if (msgCode == 0) {
            final AppVersion version = (AppVersion) arg0.obj;
            builder.setTitle(AppApplication.getApp().getString(R.string.appHttputils_versionsupdate));
            builder.setMessage(AppApplication.getApp().getString(R.string.stringutils_newversions)
                    + version.getVersionName() + AppApplication.getApp().getString(R.string.stringutils_yes) + version.getUpdateLog());
            // The positive button has the cancel label and only closes the dialog; the negative
            // button has the confirm label and starts the download.
            builder.setPositiveButton(resources.getString(R.string.cancle), new UpdateCancelListener(this));
            builder.setNegativeButton(resources.getString(R.string.confrim), new DownloadClickListener(this, version));
        } else if (!showLatestTip) {
            return;
        } else {
            String msg = AppApplication.getApp().getString(R.string.appfileutils_nogainupdate);
            if (arg0.what == 1)
                msg = AppApplication.getApp().getString(R.string.appfileutils_zxversions);
            builder.setTitle(AppApplication.getApp().getString(R.string.myarcriesactivity_ts));
            builder.setMessage(msg);
            builder.setPositiveButton(resources.getString(R.string.confrim), new LatestVersionDismissListener(this));
        }

        // Each message overwrites the array's slot with the new dialog.
        dialogHolder[0] = builder.create();
        dialogHolder[0].show();
    }
}
