/*
 * Dialog subclass whose three constructors pass their arguments on to Dialog unchanged, adding no
 * layout or behaviour of its own.
 */
package com.norrano.news.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context);
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

	public BaseDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		// Per Dialog, cancelable controls whether back-press cancels the dialog, and
		// cancelListener runs when it is cancelled.
		super(context, cancelable, cancelListener);
		initInflater(context);
	}

	/**
	 * 获取LayoutInflater
	 * 
	 * @param context
	 */
	private void initInflater(Context context) 
	{
		LayoutInflater mInflater = LayoutInflater.from(context);
	}
}
