/*
 * Dialog button listener that only dismisses the dialog it was built with, leaving any other state
 * untouched.
 */
package com.norrano.news.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框点击事件监听器2：对话框取消
 */
final class CloseDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
