/*
 * Closes UpdateHandler's new-version prompt without downloading, by dismissing and then cancelling
 * the dialog.
 */
package com.norrano.news.utils;

import android.content.DialogInterface;

/**
 * 更新版本的对话框点击取消按钮后的事件监听器.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {

    private final UpdateHandler updateHandler;

    UpdateCancelListener(UpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
