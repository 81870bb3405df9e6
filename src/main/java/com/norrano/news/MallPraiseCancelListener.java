/*
 * Dialog click listener for MallPraiseActivity whose click does nothing; the activity reference it
 * stores is never read.
 */
package com.norrano.news;

import android.content.DialogInterface;

class MallPraiseCancelListener implements DialogInterface.OnClickListener {
    final MallPraiseActivity activity;

    MallPraiseCancelListener(MallPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
