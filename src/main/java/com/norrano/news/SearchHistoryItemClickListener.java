/*
 * Copies a tapped history row's text into the search box without starting a search.
 */
package com.norrano.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final String string = ((TextView)view.findViewById(R.id.it_textview)).getText().toString();
        this.activity.searchEdit.setText(string);
        // Moves the cursor to the end of the copied text so that typing continues after it.
        this.activity.searchEdit.setSelection(this.activity.searchEdit.getText().length());
    }
}
