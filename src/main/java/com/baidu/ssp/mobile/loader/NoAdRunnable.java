package com.baidu.ssp.mobile.loader;

/** The server answered with no ad. */
class NoAdRunnable implements Runnable {
    final AdLoadTask task;

    NoAdRunnable(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.listener.onFailed("no ad");
    }
}
