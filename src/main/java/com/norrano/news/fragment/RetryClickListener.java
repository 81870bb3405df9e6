/*
 * Retries the share-list request by calling requestShareInfo on the fragment reached through the
 * callback that created this listener.
 */
package com.norrano.news.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    final ShareListCallback callback;
    RetryClickListener(ShareListCallback callback) {
        this.callback = callback;
    }

    public void onClick(View view)
    {
        this.callback.activity.requestShareInfo();
    }
}
