/*
 * Opens DetailsActivity for the tapped search result, passing the news item as a Serializable
 * "news" extra, with a slide-in-from-the-right animation.
 */
package com.norrano.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // A null or empty newsList makes the tap do nothing, so the list is never indexed when
        // there are no results.
        if (this.activity.newsList == null || this.activity.newsList.isEmpty()) {
            return;
        }
        final Intent intent = new Intent(this.activity, DetailsActivity.class);
        intent.putExtra("news", (Serializable)this.activity.newsList.get(position));
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
