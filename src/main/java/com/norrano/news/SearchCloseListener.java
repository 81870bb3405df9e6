/*
 * Hides the history layout, shows the hot-tag layout again and hides the soft keyboard.
 */
package com.norrano.news;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.historyLayout.setVisibility(View.GONE);
        this.activity.hotLayout.setVisibility(View.VISIBLE);
        this.activity.hideKeyboard();
    }
}
