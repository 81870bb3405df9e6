/*
 * Closes the dialog it is attached to by dismissing and then cancelling it.
 */
package com.norrano.news.utils;

import android.content.DialogInterface;

/**
 * 对话框取消按钮事件监听器
 */
final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
