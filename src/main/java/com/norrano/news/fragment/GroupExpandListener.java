/*
 * Registered by CircleFragment on its expandable circle list. The handler is empty, so expanding a
 * group does nothing extra.
 */
package com.norrano.news.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
    final CircleFragment fragment;

    GroupExpandListener(CircleFragment circlefragment)
    {
        fragment = circlefragment;
    }

    @Override
    public void onGroupExpand(int i)
    {
    }
}
