/*
 * Dialog button handler for MallPraiseActivity that clears the awarded flag, closes the dialog
 * through AppViewUtils and then leaves the screen with a back press.
 */
package com.norrano.news;

import android.content.DialogInterface;

import com.norrano.news.utils.AppViewUtils;

class MallPraiseBackDialogListener implements DialogInterface.OnClickListener {
    final MallPraiseActivity activity;

    MallPraiseBackDialogListener(MallPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.awarded = false;
        AppViewUtils.dismissDialog();
        this.activity.onBackPressed();
    }
}
