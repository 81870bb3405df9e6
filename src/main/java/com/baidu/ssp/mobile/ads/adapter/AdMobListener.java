/*
 * Adapts AdMob's AdListener events to an AdapterCallback. Each override first runs the superclass
 * handler and then forwards exactly one callback, so opening counts as a show and leaving the
 * application counts as a click.
 */
package com.baidu.ssp.mobile.ads.adapter;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final AdapterCallback adapter;

    AdMobListener(AdapterCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        adapter.closed();// 关闭回调
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // 填充失败
        adapter.failed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // Leaving the app is the only event this listener reports as a click.
        adapter.clicked();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adapter.loaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        adapter.showed();// 显示展示回调
    }
}
