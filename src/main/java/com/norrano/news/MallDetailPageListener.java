/*
 * Keeps MallDetailActivity's tab radio group and the global AppConstants.swipeBackEnabled flag in
 * step with the detail pager, so that swipe-back is on only while the first page is current or
 * selected.
 */
package com.norrano.news;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.norrano.news.common.AppConstants;

class MallDetailPageListener implements ViewPager.OnPageChangeListener {
    final MallDetailActivity activity;

    MallDetailPageListener(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // Checked on every scroll callback, so the flag follows the current item during a drag and
        // not only after a selection.
        if (this.activity.mallDetailViewPager.getCurrentItem() == 0) {
            AppConstants.swipeBackEnabled = true;
        } else {
            AppConstants.swipeBackEnabled = false;
        }
    }

    @Override
    public void onPageSelected(int index) {
        ((RadioButton) this.activity.tapRG.getChildAt(index)).setChecked(true);
        if (index == 0) {
            AppConstants.swipeBackEnabled = true;
        } else {
            AppConstants.swipeBackEnabled = false;
        }
    }
}
