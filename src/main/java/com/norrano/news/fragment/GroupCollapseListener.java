/*
 * Registered by CircleFragment on its expandable circle list. The empty handler means collapsing a
 * group triggers nothing further.
 */
package com.norrano.news.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
    final CircleFragment fragment;

    GroupCollapseListener(CircleFragment circlefragment)
    {
        fragment = circlefragment;
    }

    @Override
    public void onGroupCollapse(int i)
    {
    }
}
