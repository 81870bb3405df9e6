/*
 * Task that, when run, tells its AdLoadCallback that the load came back empty.
 */
package com.baidu.ssp.mobile.ads.adapter;

class EmptyLoadRunnable implements Runnable {
    final AdLoadCallback adapter;

    EmptyLoadRunnable(AdLoadCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.loadedEmpty();
    }
}
