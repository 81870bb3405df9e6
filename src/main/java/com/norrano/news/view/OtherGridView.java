package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The type Other grid view.
 */
public class OtherGridView extends GridView {
	/**
	 * Instantiates a new Other grid view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public OtherGridView(Context context, AttributeSet attrs){  
       super(context,attrs);  
	}
	
	
	@Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }
}
