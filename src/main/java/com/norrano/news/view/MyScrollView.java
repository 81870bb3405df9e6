/*
 * Calls UiCallback.changeUI once each time the vertical scroll offset crosses 200 pixels, using
 * atTop to remember the current side. setHandlerUi must be called before the first scroll.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.norrano.news.cache.UiCallback;

public class MyScrollView extends ScrollView{

	private boolean atTop = true;
	private UiCallback handlerUi;

	/**
	 * Instantiates a new My scroll view.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    public void setHandlerUi(UiCallback uiCallback){
        this.handlerUi = uiCallback;
    }

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// An offset of exactly 200 leaves the state unchanged in both directions.
		if(t>200 && atTop){
			handlerUi.changeUI();
			atTop = !atTop;
		}else if(t<200 && !atTop){
			handlerUi.changeUI();
			atTop = !atTop;
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
