/*
 * Listener whose methods all do nothing, serving as AdRotator's default until the app supplies its
 * own.
 */
package com.baidu.ssp.mobile.ads.core;

/** 空白的{@link AdEventListener} */
class NoOpAdListener implements AdEventListener {
    final AdRotator owner;

    NoOpAdListener(AdRotator owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClick() {}

    @Override
    public void onAdClose() {}

    @Override
    public void onAdFailed() {}

    @Override
    public void onAdLoaded() {}
}
