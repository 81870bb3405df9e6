/*
 * Stand-in for the Umeng share SDK's Weibo share callback activity (outside share service, not
 * rebuilt): a plain activity that closes at once, as no Weibo client calls back here.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
