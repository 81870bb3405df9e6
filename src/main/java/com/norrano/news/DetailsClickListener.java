/*
 * Click listener that asks the given DetailsActivity to toggle its URL bar on every click.
 */
package com.norrano.news;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    DetailsClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	 activity.toggleUrlBar();
    }
}
