package com.norrano.news.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds a long toast at the top centre with an icon placed before its text.
 */
public class ToastHelper
{

    public static void initToast(Context conext, String tips, int iconId)
    {
        Toast toast = new Toast(conext);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Text toasts have no view of their own on Android 11 and later, so the layout is built
        // here; index 0 puts the icon first.
        LinearLayout toastLayout = new LinearLayout(conext);
        TextView tipsText = new TextView(conext);
        tipsText.setText(tips);
        toastLayout.addView(tipsText);
        toast.setView(toastLayout);
        ImageView ivToastIcon = new ImageView(conext);
        ivToastIcon.setImageResource(iconId);
        toastLayout.addView(ivToastIcon, 0);
        toast.show();

    }
}
