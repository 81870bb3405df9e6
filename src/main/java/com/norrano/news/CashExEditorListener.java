package com.norrano.news;

import android.view.KeyEvent;
import android.widget.TextView;

class CashExEditorListener implements TextView.OnEditorActionListener{
	
	final CashExGoodsActivity activity;
	
	CashExEditorListener(CashExGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.hideKeyboard();
		return false;
	}

}
