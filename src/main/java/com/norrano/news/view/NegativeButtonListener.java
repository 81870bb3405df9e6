/*
 * Turns a plain view click on the negative button into a call to the Builder's DialogInterface
 * listener, passing the dialog and BUTTON_NEGATIVE.
 */
package com.norrano.news.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {

	final CustomDialog.Builder builder;
	final CustomDialog dialog;

	NegativeButtonListener(CustomDialog.Builder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// The listener is read from the builder at click time, so it calls whichever listener the
		// builder holds then.
		builder.negativeButtonListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
