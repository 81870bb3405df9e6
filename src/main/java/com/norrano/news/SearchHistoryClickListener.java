/*
 * Deletes the history entry at the position this listener was created for, through the adapter's
 * SearchActivity. It then reloads history with an empty filter so the row disappears.
 */
package com.norrano.news;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final int position;
    final SearchActivity.HistoryAdapter adapter;

    SearchHistoryClickListener(final SearchActivity.HistoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.searchActivity.deleteHistory(this.adapter.items.get(this.position));
        this.adapter.searchActivity.queryData("");
    }
}
