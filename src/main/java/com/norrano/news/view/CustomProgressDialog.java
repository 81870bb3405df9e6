/*
 * Builds a centred dialog with the CustomProgressDialog style around a layout resource from the
 * caller. Both constructors are private, so createDialog is the only way to obtain one.
 */
package com.norrano.news.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.norrano.news.R;

public class CustomProgressDialog extends Dialog 
{
    private CustomProgressDialog(Context context) 
    {
    	super(context);

    }

    private CustomProgressDialog(Context context, int theme) 
    {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Activity context, int layout)
    {
    	CustomProgressDialog instance = new CustomProgressDialog(context,R.style.CustomProgressDialog);
    	// Gravity is set directly on the window's layout attributes.
    	instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.setContentView(layout);
        return instance;
    }
    

}
