package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MySrollView1 extends ScrollView {
	
	/**
	 * Instantiates a new My sroll view 1.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public MySrollView1(Context context, AttributeSet attrs){  
	       super(context,attrs);  

	}
	@Override 
	public boolean dispatchTouchEvent(MotionEvent ev) {
	    requestDisallowInterceptTouchEvent(true);
	    return super.dispatchTouchEvent(ev);
	} 

	}
