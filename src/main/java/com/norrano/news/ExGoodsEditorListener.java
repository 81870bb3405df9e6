/*
 * Editor-action listener that hides the keyboard through ExGoodsActivity whenever any editor
 * action fires.
 */
package com.norrano.news;

import android.view.KeyEvent;
import android.widget.TextView;

class ExGoodsEditorListener implements TextView.OnEditorActionListener{
	final ExGoodsActivity activity;

	ExGoodsEditorListener(ExGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		activity.hideKeyboard();
		// Returning false leaves the action to the default handling as well.
		return false;
	}
}
