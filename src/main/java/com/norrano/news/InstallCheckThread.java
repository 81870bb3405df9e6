/*
 * Runs off the main thread to check two app-store package names and posts exactly one empty
 * message, carrying the result code, to the supplied handler.
 */
package com.norrano.news;

import android.os.Handler;

import com.norrano.news.utils.AppUtils2;

class InstallCheckThread extends Thread {
    final MainActivity activity;
    final Handler handler;

    InstallCheckThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    // Reports which app store is installed: 1 = Tencent, 2 = Xiaomi, 0 = neither.
    @Override
    public void run() {
        // The first package is tested first, so when both are installed only code 1 is sent.
        if (AppUtils2.isInstallByread("com.tencent.android.qqdownloader")) {
            this.handler.sendEmptyMessage(1);
            return;
        }
        if (AppUtils2.isInstallByread("com.xiaomi.market")) {
            this.handler.sendEmptyMessage(2);
        } else {
            this.handler.sendEmptyMessage(0);
        }
    }
}
