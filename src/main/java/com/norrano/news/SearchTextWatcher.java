package com.norrano.news;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(final SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Any text change hides the results and filters history by the raw, untrimmed text.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
        this.activity.resultListView.setVisibility(8);
        final String string = this.activity.searchEdit.getText().toString();
        // Matching history is shown instead of hot tags. With no match the hot tags come back.
        if (this.activity.hasData(string)) {
            this.activity.historyLayout.setVisibility(0);
            this.activity.hotLayout.setVisibility(8);
        }
        else {
            this.activity.historyLayout.setVisibility(8);
            this.activity.hotLayout.setVisibility(0);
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
