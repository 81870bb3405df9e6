/*
 * Deferred task that builds the emoji panel's pages when its posted delay ends.
 */
package com.library.mierviews.view;

class InitViewsRunnable implements Runnable {
    private final MierBiaoQin mierBiaoQin;

    InitViewsRunnable(MierBiaoQin mierBiaoQin) {
        this.mierBiaoQin = mierBiaoQin;
    }

    @Override
    public void run() {
        mierBiaoQin.buildPages();
    }
}
