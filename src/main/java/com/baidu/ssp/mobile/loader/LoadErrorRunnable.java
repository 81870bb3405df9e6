package com.baidu.ssp.mobile.loader;

/** The request or its answer failed. */
class LoadErrorRunnable implements Runnable {
    final AdLoadTask task;

    LoadErrorRunnable(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.holder.listener.onFailed("load error");
    }
}
