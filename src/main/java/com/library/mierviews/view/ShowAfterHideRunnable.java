/*
 * Delayed task that makes the emoji panel visible after the soft keyboard has been asked to hide.
 */
package com.library.mierviews.view;

import android.view.View;

class ShowAfterHideRunnable implements Runnable {
    private final MierBiaoQin mierBiaoQin;

    ShowAfterHideRunnable(MierBiaoQin mierBiaoQin) {
        this.mierBiaoQin = mierBiaoQin;
    }

    @Override
    public void run() {
        mierBiaoQin.setVisibility(View.VISIBLE);
    }
}
