/*
 * Receives the stored like state for a ForumDetailFragment and switches its favourite icon to the
 * liked image when the state is true.
 */
package com.norrano.news.fragment;

import com.norrano.news.R;
import com.norrano.news.cache2.DatabaseManager;

class LikeStateCallback implements DatabaseManager.BooleanCallback
{
    final ForumDetailFragment activity;
    LikeStateCallback (ForumDetailFragment forumDetailFragment)
    {
        this.activity= forumDetailFragment;
    }

    public void onSuccess(boolean like)
    {

        // Only true changes the icon. A false result, and onFail, leave whatever image is already
        // set.
        if (like)
            this.activity.favIcon.setImageResource(R.drawable.article_like_h);
    }

    public void onFail(Exception e)
    {
    }
}
