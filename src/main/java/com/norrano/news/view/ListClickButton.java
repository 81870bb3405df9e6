package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button inside a list row; the row's position travels in its tag.
 */
public class ListClickButton extends Button {

	public ListClickButton(Context context) {
		super(context);
	}

	public ListClickButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListClickButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
