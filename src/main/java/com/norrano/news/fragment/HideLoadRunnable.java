/*
 * Posted by CircleListFragment 2000 ms after a data-error notice appears. When it runs, it hides
 * that notice view.
 */
package com.norrano.news.fragment;

import android.view.View;

class HideLoadRunnable implements Runnable
{
    final CircleListFragment fragment;

    HideLoadRunnable(CircleListFragment circlelistfragment)
    {
        fragment = circlelistfragment;        
    }

    @Override
    public void run()
    {
        fragment.notifyView.setVisibility(View.GONE);
    }
}
