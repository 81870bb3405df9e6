/*
 * Returns the selected thumbnail paths from PhotoItemActivity to its caller with result code -1
 * (RESULT_OK) and an is_select_finish flag. It then finishes the top activity through AppManager
 * with a slide-out-right animation.
 */
package com.norrano.news;

import android.content.Intent;
import android.view.View;

import com.norrano.news.app.AppManager;

class PhotoSelectFinishListener implements View.OnClickListener {
    final PhotoItemActivity activity;

    PhotoSelectFinishListener(final PhotoItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, AllPhotoActivity.class);
        // selectedList has to be an ArrayList of String here for putStringArrayListExtra to accept
        // it.
        intent.putStringArrayListExtra("selectList", this.activity.selectedList);
        intent.putExtra("is_select_finish", true);
        this.activity.setResult(-1, intent);
        AppManager.getAppManager().finishActivity();
        this.activity.overridePendingTransition(0, R.anim.slide_out_right);
    }
}
