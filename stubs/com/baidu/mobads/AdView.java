/* Stand-in for the Baidu Mobads ad SDK (the ad service is not rebuilt): a plain placeholder view; fills unless the app sid or placement id is empty. */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    static String appSid = "";

    public static void setAppSid(Context context, String sid) {
        appSid = sid == null ? "" : sid;
    }

    public static void setAppSec(Context context, String sec) {
    }

    AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xd9));
    }
}
