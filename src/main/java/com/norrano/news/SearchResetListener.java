/*
 * Clears all search history and reloads the emptied list. It then swaps the history layout for the
 * hot-tag layout and hides the keyboard.
 */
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
        this.activity.historyLayout.setVisibility(View.GONE);
        this.activity.hotLayout.setVisibility(View.VISIBLE);
        this.activity.hideKeyboard();
    }
}
