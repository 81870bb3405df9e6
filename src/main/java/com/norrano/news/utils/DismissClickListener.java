package com.norrano.news.utils;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialogInterface the dialog that received the click
     * @param i               the button that was clicked (ex.
     *                        {@link DialogInterface#BUTTON3}) or the position
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }


}
