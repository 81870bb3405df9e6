/*
 * Sizes MallDetailActivity's detail pager in two passes after the web view loads. Message 0 picks
 * a height from the web view and the first layout, shrinks large values, applies it to the pager,
 * installs a ViewListPagerAdapter over the given items and schedules message 1 after 600 ms.
 * Message 1 re-measures and resizes again. Both cases write the activity's shared pageCount field.
 */
package com.norrano.news;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.norrano.news.adapter.ViewListPagerAdapter;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

class MallDetailHandler extends Handler {
    final List items;
    final MallDetailActivity activity;
    final LinearLayout firstLayout;
    final LinearLayout secondLayout;

    MallDetailHandler(MallDetailActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, List items) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.items = items;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                int firstH = ScreenUtils2.getViewH(this.firstLayout);
                this.activity.pageCount = ScreenUtils2.getViewH(this.secondLayout);
                this.activity.pageCount = this.activity.webView.getContentHeight();
                // This last assignment decides pageCount: the web view's height, or 1500 when that
                // height is zero.
                this.activity.pageCount = this.activity.webView.getHeight();
                if (this.activity.pageCount == 0) {
                    this.activity.pageCount = 1500;
                }
                // The first layout's height wins whenever it is taller, so the pager is never set
                // shorter than that layout.
                if (firstH > this.activity.pageCount) {
                    this.activity.pageCount = firstH;
                }
                // Halve very tall heights to keep the pager size bounded.
                for (int i = 1; i < 4; i++) {
                    // For 12000: i=1 halves it to 6000, i=2 halves it to 3000, and i=3 leaves it,
                    // since 3000 is not above 7500.
                    if (this.activity.pageCount > i * 2500) {
                        this.activity.pageCount = this.activity.pageCount / 2;
                    }
                }
                ScreenUtils2.changeViewH(this.activity.mallDetailViewPager, this.activity.pageCount);
                this.activity.mallHelper = new ViewListPagerAdapter(this.items);
                this.activity.mallDetailViewPager.setAdapter(this.activity.mallHelper);
                this.activity.handler.sendEmptyMessageDelayed(1, 600);
                break;
            case 1:
                this.activity.pageCount = ScreenUtils2.getViewH(this.activity.webView);
                int mH = ScreenUtils2.getViewH(this.firstLayout);
                if (mH > this.activity.pageCount) {
                    this.activity.pageCount = mH;
                }
                // A zero measurement leaves the pager at the height that message 0 set.
                if (this.activity.pageCount != 0) {
                    ScreenUtils2.changeViewH(this.activity.mallDetailViewPager, this.activity.pageCount);
                }
                break;
            default:
                break;
        }
    }
}
