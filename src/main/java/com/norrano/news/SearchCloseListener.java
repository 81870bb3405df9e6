package com.norrano.news;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.historyLayout.setVisibility(8);
        this.activity.hotLayout.setVisibility(0);
        this.activity.hideKeyboard();
    }
}
