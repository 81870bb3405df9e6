package com.norrano.news;

import android.view.View;

/**
 * The detail screen's close button: leaves the article.
 */
class CloseClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    CloseClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
