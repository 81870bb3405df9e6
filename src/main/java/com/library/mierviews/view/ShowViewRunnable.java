/*
 * Delayed task, posted by the panel's one-way show call, that makes the panel visible.
 */
package com.library.mierviews.view;

import android.view.View;

class ShowViewRunnable implements Runnable {
    private final MierBiaoQin mierBiaoQin;

    ShowViewRunnable(MierBiaoQin mierBiaoQin) {
        this.mierBiaoQin = mierBiaoQin;
    }

    @Override
    public void run() {
        mierBiaoQin.setVisibility(View.VISIBLE);
    }
}
