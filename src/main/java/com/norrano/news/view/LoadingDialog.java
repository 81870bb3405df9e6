package com.norrano.news.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;

public class LoadingDialog extends Dialog {
	/**
	 * The last created dialog; the instance methods act on it, not on this.
	 */
	private static LoadingDialog instance = null;

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every call makes a new dialog and overwrites instance.
	 */
	public static LoadingDialog createDialog(Context context) {
		instance = new LoadingDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.custom_progress_dialog1);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	/**
	 * The animation is started on focus, because the window must be attached to run it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}
		// 使用ImageView显示动画
		ImageView loadingImageView = (ImageView) instance
				.findViewById(R.id.loadingImageView);
		// 得到加载动画
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView
				.getBackground();
		// Requires the image background to be an AnimationDrawable, or the cast throws.
		animationDrawable.start();
	}

	/**
	 * Ignores the title and only returns the shared instance.
	 */
	public LoadingDialog setTitile(String strTitle) {
		return instance;
	}

	public LoadingDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);

		// A layout without that id is left alone rather than throwing.
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return instance;
	}
}
