package com.norrano.news;

import android.view.View;

class SearchResetListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchResetListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.clearHistory();
        this.activity.queryData("");
        this.activity.historyLayout.setVisibility(8);
        this.activity.hotLayout.setVisibility(0);
        this.activity.hideKeyboard();
    }
}
