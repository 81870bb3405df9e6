package com.norrano.news;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
class MallPraiseNoopDialogListener implements DialogInterface.OnClickListener {
    final MallPraiseActivity activity;

    MallPraiseNoopDialogListener(MallPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
