/*
 * On click, if hastableData("") reports stored rows, shows the history layout in place of the hot
 * tags and results and reloads history with an empty filter; with no rows it does nothing.
 */
package com.norrano.news;

import android.view.View;

class SearchClearHistoryListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearHistoryListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (this.activity.hastableData("") != 0) {
            this.activity.historyLayout.setVisibility(View.VISIBLE);
            this.activity.hotLayout.setVisibility(View.GONE);
            this.activity.resultListView.setVisibility(View.GONE);
            this.activity.queryData("");
        }
    }
}
