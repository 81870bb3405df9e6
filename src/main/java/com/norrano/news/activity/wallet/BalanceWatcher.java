/*
 * Keeps BalanceGet's submit button enabled, with the selected background, only while the amount
 * field holds at least one character; only afterTextChanged does any work.
 */
package com.norrano.news.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrano.news.R;

class BalanceWatcher implements TextWatcher{
	
	final BalanceGet balanceGet;
	
	BalanceWatcher(BalanceGet get){
		balanceGet=get;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads amountInput directly rather than s. Deleting the last digit makes the length 0,
		// which disables the button and swaps in the other background.
		if(balanceGet.amountInput.getText().length()>0){
			balanceGet.submitButton.setBackgroundResource(R.drawable.app_text_bg_select);
			balanceGet.submitButton.setEnabled(true);
		}
		else{
			balanceGet.submitButton.setBackgroundResource(R.drawable.app_text_bg_change);
			balanceGet.submitButton.setEnabled(false);
		}
	}

}
