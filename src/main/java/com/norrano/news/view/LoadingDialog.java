/*
 * Centred loading dialog built on the custom_progress_dialog1 layout, with an animated image and
 * an optional message line. createDialog applies the style and layout. The image's frame animation
 * is started from onWindowFocusChanged.
 */
package com.norrano.news.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every call makes a new dialog.
	 */
	public static LoadingDialog createDialog(Context context) {
		// The CustomProgressDialog style is applied at construction, before the content view is
		// set.
		LoadingDialog instance = new LoadingDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.custom_progress_dialog1);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// 使用ImageView显示动画
		ImageView loadingImageView = (ImageView) findViewById(R.id.loadingImageView);
		// 得到加载动画
		AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView
				.getBackground();
		// Runs on every focus change, losing focus included. The loadingImageView background must
		// be an AnimationDrawable, or the cast above throws.
		animationDrawable.start();
	}

	/**
	 * Ignores the title and only returns this dialog.
	 */
	public LoadingDialog setTitile(String strTitle) {
		return this;
	}

	public LoadingDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);

		// If the layout has no id_tv_loadingmsg view, the message is silently dropped and the
		// dialog is still returned for chaining.
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return this;
	}
}
