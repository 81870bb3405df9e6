/*
 * On the Enter key, hides the soft keyboard. If hasData does not find the trimmed search text, it
 * stores that text in history and reloads history with an empty filter.
 */
package com.norrano.news;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Only Enter's key-down is handled, so each press acts once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // A term that hasData already finds is not inserted a second time.
            if (!this.activity.hasData(this.activity.searchEdit.getText().toString().trim())) {
                this.activity.insertData(this.activity.searchEdit.getText().toString().trim());
                this.activity.queryData("");
            }
        }
        // Returns false so the key event still goes on to other handlers, Enter included.
        return false;
    }
}
