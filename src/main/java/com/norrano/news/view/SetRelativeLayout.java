package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A settings row: a RelativeLayout that the settings screens find by id and click.
 */
public class SetRelativeLayout extends RelativeLayout {

	public SetRelativeLayout(Context context) {
		super(context);
	}

	public SetRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SetRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
