package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class MyListView extends LinearLayout {
	
	private BaseAdapter adapter;
	
	/**
	 * Instantiates a new My list view.
	 *
	 * @param context the context
	 */
	public MyListView(Context context) {
		super(context);
		initAttr(null);
	}
	
	/**
	 * Instantiates a new My list view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public MyListView(Context context, AttributeSet attrs){
       super(context,attrs);  
       initAttr(attrs);
	}
	
	/**
	 * Init attr.
	 *
	 * @param attrs the attrs
	 */
	public void initAttr(AttributeSet attrs) {
		
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	
	public BaseAdapter getAdapter() {
		return adapter;
	}

	
	/**
	 * Sets the adapter.
	 *
	 * @param adapter the adapter to set
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		notifyChange();
	}


	
	/**
	 * Update data.
	 *
	 * @param nCount the n count
	 */
	public void updateData( int  nCount)
	{
		addView(adapter.getView(0, null, null),0);
		if(nCount>=10){
			this.removeViewAt(adapter.getCount());
		}
	}

	public void notifyChange() {
		
		for (int i=getChildCount();i<adapter.getCount();i++)
		{
			
			addView(adapter.getView(i, null, null),i);
		}
	
	}

}
