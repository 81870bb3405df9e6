/*
 * On any editor action, hides the keyboard and runs a search for the trimmed search-box text.
 * Returning true marks the action as consumed.
 */
package com.norrano.news;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        this.activity.hideKeyboard();
        this.activity.search(this.activity.searchEdit.getText().toString().trim());
        return true;
    }
}
