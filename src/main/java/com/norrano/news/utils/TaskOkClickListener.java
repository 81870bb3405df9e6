/*
 * Confirm button handler for a dialog. It closes the dialog, runs the pending
 * AppViewUtils.callBack once with a null argument and then clears it. Finally it either goes back
 * from a PhoneAttestation screen or opens SignInActivity from any other context.
 */
package com.norrano.news.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrano.news.PhoneAttestation;
import com.norrano.news.SignInActivity;

final class TaskOkClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    TaskOkClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
        if (AppViewUtils.callBack != null) {
            AppViewUtils.callBack.doOk(null);
            AppViewUtils.callBack = null;
        }
        if (context instanceof PhoneAttestation) {
            ((PhoneAttestation) context).onBackPressed();
        } else {
            context.startActivity(new Intent(context, SignInActivity.class));
        }
    }
}
