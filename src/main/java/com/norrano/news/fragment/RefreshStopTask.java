/*
 * Runnable that turns off the image list's pull-to-refresh spinner. flushData posts it two seconds
 * after a refresh.
 */
package com.norrano.news.fragment;

class RefreshStopTask implements Runnable {
    final ImageListFragment fragment;

    RefreshStopTask(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
