/*
 * Handles the buttons of a text size dialog. Cancel (text1) closes the dialog. Confirm (text2)
 * maps the checked radio button to an index from 0 to 4, stores it in the preferences, copies it
 * to the shared AppConstants.currentMode and notifies the handler before the dialog is closed.
 */
package com.norrano.news.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.norrano.news.R;
import com.norrano.news.common.AppConstants;

/**
 * 字体大小设置按钮监听器-应用
 */
final class NewsTextSizeClickListener implements View.OnClickListener {
    final RadioGroup radioGroup;
    final SharedPreferences preferences;
    final Handler handler;

    NewsTextSizeClickListener(RadioGroup radioGroup, SharedPreferences preferences, Handler handler) {
        this.radioGroup = radioGroup;
        this.preferences = preferences;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 取消
            case android.R.id.text1:
                AppViewUtils.dismissDialog();
                break;
            // 确认
            case android.R.id.text2:
                // Nothing checked (-1) or an unlisted id falls into the default branch, so those
                // cases save index 0, the same as button1; checking R.id.button4, for example,
                // gives 3.
                int index;
                switch (radioGroup.getCheckedRadioButtonId()) {
                    default:
                    case android.R.id.button1:
                        index = 0;
                        break;
                    case android.R.id.button2:
                        index = 1;
                        break;
                    case android.R.id.button3:
                        index = 2;
                        break;
                    case R.id.button4:
                        index = 3;
                        break;
                    case R.id.button5:
                        index = 4;
                        break;
                }
                // 保存字体大小至SharedPreferences
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(AppConstants.TEXT_SIZE_KEY, index);
                // commit writes synchronously, so the value is saved before the handler is
                // signalled below; its boolean result is not checked.
                editor.commit();
                // 应用字体大小
                AppConstants.currentMode = index;
                // An empty message with what 0 tells the handler's owner to re-apply the size that
                // currentMode now holds.
                handler.sendEmptyMessage(0);
                break;
        }
        AppViewUtils.dismissDialog();
    }
}
