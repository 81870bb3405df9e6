package com.norrano.news.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Builds a long toast at the top centre with an icon placed before its text.
 */
public class ToastHelper
{

    public static void initToast(Context conext, String tips, int iconId)
    {
        Toast toast = Toast.makeText(conext, tips, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Assumes the default toast view is a LinearLayout; index 0 puts the icon first.
        LinearLayout toastLayout = (LinearLayout) toast
                .getView();
        ImageView ivToastIcon = new ImageView(conext);
        ivToastIcon.setImageResource(iconId);
        toastLayout.addView(ivToastIcon, 0);
        toast.show();

    }
}
