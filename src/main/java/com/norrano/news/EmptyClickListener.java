/*
 * Dialog click listener for ExGoodsActivity whose onClick does nothing; the activity it stores is
 * not read here.
 */
package com.norrano.news;

import android.content.DialogInterface;

class EmptyClickListener implements android.content.DialogInterface.OnClickListener{
	final ExGoodsActivity activity;

	EmptyClickListener(ExGoodsActivity activity){
		this.activity = activity;
	}
		@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
