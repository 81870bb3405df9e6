/*
 * Runs on the Timer's background thread and only sends an empty message, so CarouselHandler moves
 * the pager on its own thread.
 */
package com.norrano.news.fragment;

import android.os.Handler;

import java.util.TimerTask;

class CarouselTimerTask extends TimerTask {
    final NewsListFragment2 fragment;
    final Handler handler;
    CarouselTimerTask(NewsListFragment2 fragment, Handler handler) {
        super();
        this.fragment = fragment;
        this.handler = handler;
    }
    @Override
    public void run() {

        handler.sendEmptyMessage(0);
        }

}
