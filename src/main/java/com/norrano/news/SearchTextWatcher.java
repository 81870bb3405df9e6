/*
 * After each edit to the search box, hides the results list. It shows the history layout when
 * hasData finds the current text and the hot tags otherwise, then filters the history by that text
 * through queryData. The before-change and on-change hooks do nothing.
 */
package com.norrano.news;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        this.activity.resultListView.setVisibility(View.GONE);
        // The text is used untrimmed here, while the editor-action and Enter handlers trim it.
        final String string = this.activity.searchEdit.getText().toString();
        if (this.activity.hasData(string)) {
            this.activity.historyLayout.setVisibility(View.VISIBLE);
            this.activity.hotLayout.setVisibility(View.GONE);
        }
        else {
            this.activity.historyLayout.setVisibility(View.GONE);
            this.activity.hotLayout.setVisibility(View.VISIBLE);
        }
        this.activity.queryData(string);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
