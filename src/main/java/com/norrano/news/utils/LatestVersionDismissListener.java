/*
 * Closes the "already latest" or failure tip that UpdateHandler shows, by dismissing and then
 * cancelling the dialog.
 */
package com.norrano.news.utils;

import android.content.DialogInterface;

/**
 * 已是最新版本的对话框点击确定.
 */
class LatestVersionDismissListener implements DialogInterface.OnClickListener {
    private final UpdateHandler updateHandler;

    LatestVersionDismissListener(UpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
