/*
 * Receives a boolean answer from DatabaseManager. True sets favView to the article_like_h
 * drawable, while false or a failure leaves the icon unchanged.
 */
package com.norrano.news;

import com.norrano.news.cache2.DatabaseManager;

class CircleDetailLikeCallback implements DatabaseManager.BooleanCallback {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailLikeCallback(CircleDetailActivity circleDetailActivity) {
        this.circleDetailActivity = circleDetailActivity;
    }

    @Override
    public void onSuccess(boolean flag) {
        if (flag) {
            circleDetailActivity.favView.setImageResource(R.drawable.article_like_h);
        }
    }

    @Override
    public void onFail(Exception e) {

    }

}
