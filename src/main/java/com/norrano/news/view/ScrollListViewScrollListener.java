/*
 * Hands scrolling from a ScrollListView to its ChildScrollView parent. It tracks the first visible
 * item, sets scrolledAway once item 2 or later leads, and times the list from item 1 back to item
 * 0. When the list is at the top with no range left, it frees the parent and flings it with a
 * velocity estimated from that time. All state lives on the list view, reached through the
 * runnable.
 */
package com.norrano.news.view;

import android.util.Log;
import android.widget.AbsListView;

class ScrollListViewScrollListener implements AbsListView.OnScrollListener {

	final ScrollListViewRunnable runnable;

	ScrollListViewScrollListener(ScrollListViewRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == SCROLL_STATE_IDLE) {
			if(runnable.listView.isScrolling){//在Listview滚动状态中停止滚动
				runnable.listView.isScrolling = false;
				// 500 is the default fling velocity that each handoff or idle stop returns to.
				runnable.listView.flingVelocity = 500;
			}
			// Back within the first three items, scrolledAway is cleared.
			if(runnable.listView.firstVisibleItem <= 2){//防止出现滚动状态不接受触摸
				runnable.listView.scrolledAway = false;
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		runnable.listView.firstVisibleItem = firstVisibleItem;
		if(firstVisibleItem == 0){//第一个可见的Item为0
			if (runnable.listView.isScrolling && runnable.listView.scrolledAway) {	
	            // Worked example: item 1 left 100 ms ago gives v = 2.5. The int cast truncates v
	            // to 2 before multiplying, so a 200 px child gives 400. Anything over 250 ms gives
	            // 0.
	            float v = 250.0F /(System.currentTimeMillis()-runnable.listView.scrollStartTime);
	            runnable.listView.flingVelocity = (int) v * runnable.listView.getChildAt(0).getHeight();
	            if(runnable.listView.flingVelocity > 3000){//最大滚动速度
	            	runnable.listView.flingVelocity = 3000;
	            }
	        }
			// The list has no scroll range left, so scrolling passes to the parent.
			if(runnable.listView.getScrollYRange() <= 0){//到底了
				ChildScrollView parent = (ChildScrollView) runnable.listView.getParent();
				if(parent != null){
					// Lets the parent intercept touches again.
					parent.requestDisallowInterceptTouchEvent(false);
					Log.d("debugtag", "-----scrollY---"+runnable.listView.flingVelocity);
					// flingBlocked suppresses the handoff fling, but the velocity is still reset.
					if(!runnable.listView.flingBlocked){
		                if (runnable.listView.isScrolling) {
		                    parent.fling(-runnable.listView.flingVelocity, runnable.listView.flingVelocity);
		                } else {
		                    parent.fling(-runnable.listView.flingVelocity);
		                }
					}
					runnable.listView.flingVelocity = 500;
				}
			}
            if (runnable.listView.isScrolling) {//Listview处于滚动状态，在这里停止Listview滚动
                runnable.listView.isScrolling = false;
            }
		}else if(firstVisibleItem == 1){
			runnable.listView.isScrolling = true;
			runnable.listView.scrollStartTime = System.currentTimeMillis();
		}else if(firstVisibleItem >= 2){
			if(!runnable.listView.scrolledAway){
				runnable.listView.scrolledAway = true;
			}
			if(runnable.listView.isScrolling){
				runnable.listView.isScrolling = false;
			}
		}else{
			if(runnable.listView.isScrolling){
				runnable.listView.isScrolling = false;
			}
		}
	}
}
