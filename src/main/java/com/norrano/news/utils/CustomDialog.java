package com.norrano.news.utils;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

/**
 * A yes/no prompt ("title", "desc", "btnPosi", "btnNega") shown on the current activity through
 * view.CustomDialog's Builder; the chosen button goes to the listener set last.
 */
public class CustomDialog {
	private static CustomDialog instance;
	private DialogButtonListener listener;

	public interface DialogButtonListener {
		void onPositiveClick();

		void onNegativeClick();
	}

	public static CustomDialog getInstance() {
		if (instance == null) {
			instance = new CustomDialog();
		}
		return instance;
	}

	public void setOnDialogBtnClick(DialogButtonListener listener) {
		this.listener = listener;
	}

	public void showCustomDialog(Activity activity, HashMap<String, String> msg) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		DialogButtonListener buttons = listener;
		new com.norrano.news.view.CustomDialog.Builder(activity)
				.setTitle(msg.get("title"))
				.setMessage(msg.get("desc"))
				.setPositiveButton(msg.get("btnPosi"), new ButtonClick(buttons, true))
				.setNegativeButton(msg.get("btnNega"), new ButtonClick(buttons, false))
				.create().show();
	}

	static final class ButtonClick implements DialogInterface.OnClickListener {
		final DialogButtonListener buttons;
		final boolean positive;

		ButtonClick(DialogButtonListener buttons, boolean positive) {
			this.buttons = buttons;
			this.positive = positive;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (buttons == null) {
				return;
			}
			if (positive) {
				buttons.onPositiveClick();
			} else {
				buttons.onNegativeClick();
			}
		}
	}
}
