/*
 * A popup window that shows a share panel with four share icons and a cancel button, and can swap
 * in place to a settings panel with a five-step font-size selector and a brightness slider. Share
 * and cancel clicks go to the caller's listener, and font-size picks go to the caller's selector
 * listener. The font and return buttons are handled here to swap which panel is visible. The
 * slider starts from AppConstants.brightnessLevel through the static brightness field, which
 * BrightnessListener updates and saves.
 */
package com.norrano.news.popup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.common.AppConstants;
import com.norrano.news.view.SlideSelectView;

public class SharePopup extends PopupWindow implements View.OnClickListener {

	private SlideSelectView.OnSelectListener selectListener;
	Activity activity;
	private LinearLayout sharePanel;
	private LinearLayout fontSizePanel;
	private Button fontButton;
	private TextView cancelButton;
	private TextView returnButton;
	private SlideSelectView fontSizeSelector;

	private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new BrightnessListener(this);
	/**
	 * Static, so every instance and BrightnessListener share one value; each constructor call
	 * reloads it from AppConstants.
	 */
	static int brightness;
	private SeekBar brightnessBar;
	View.OnClickListener shareClickListener;

	public SharePopup(Activity context, View.OnClickListener shareClickListener, SlideSelectView.OnSelectListener selectListener) {
		super(context);
		this.activity = context;
		this.shareClickListener = shareClickListener;
		this.selectListener = selectListener;
		brightness = AppConstants.brightnessLevel;
		new ProgressDialog(context).setMessage("正在分享");
		setupView(context);

	}

	private void setupView(Context context) {
		View mMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_more_set, null);
		mMenuView.findViewById(R.id.imageView_wechatmoments).setOnClickListener(shareClickListener);
		mMenuView.findViewById(R.id.imageView_wechat).setOnClickListener(shareClickListener);
		mMenuView.findViewById(R.id.imageView_qq).setOnClickListener(shareClickListener);
		mMenuView.findViewById(R.id.imageView_qzone).setOnClickListener(shareClickListener);
		mMenuView.findViewById(R.id.share_cancel).setOnClickListener(shareClickListener);
		fontButton = (Button) mMenuView.findViewById(R.id.imageView_font);
		sharePanel = (LinearLayout) mMenuView.findViewById(R.id.ll_setviewshow);
		cancelButton = (TextView) mMenuView.findViewById(R.id.share_cancel);
		cancelButton.setOnClickListener(shareClickListener);

		fontSizePanel = (LinearLayout) mMenuView.findViewById(R.id.rl_setfontsize);
		returnButton = (TextView) mMenuView.findViewById(R.id.share_return);
		fontButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);

		brightnessBar = (SeekBar) mMenuView.findViewById(R.id.light_seekBar);
		brightnessBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
		// The listener is attached first, so when the stored value differs from the bar's current
		// progress, this call fires onProgressChanged and reapplies the stored brightness to the
		// activity.
		brightnessBar.setProgress(brightness);

		fontSizeSelector = (SlideSelectView) mMenuView.findViewById(R.id.slideSelectView);
		// Five labels from small to largest; the selected position is restored from
		// AppConstants.currentMode each time the font panel opens.
		String[] childStrArray = { "小", "中", "大", "特大", "超大" };
		fontSizeSelector.setString(childStrArray);
		fontSizeSelector.setOnSelectListener(selectListener);

		this.setContentView(mMenuView);
		// 设置popupwindow的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置popupwindow的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(R.style.dialogWindowAnim);
		// 这个是为了点击“返回Back”也能使其消失
		this.setFocusable(true);
		// 透明背景
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	@Override
	public void onClick(View v) {
		// Only the font and return buttons use this listener; the share icons and cancel go to
		// shareClickListener.
		switch (v.getId()) {

		case R.id.imageView_font:
			sharePanel.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			fontSizePanel.setVisibility(View.VISIBLE);
			returnButton.setVisibility(View.VISIBLE);
			fontSizeSelector.setCurrentPosition(AppConstants.currentMode);
			break;

		case R.id.share_return:
			sharePanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			fontSizePanel.setVisibility(View.GONE);
			returnButton.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The window is shown first and then the panels are reset, so a popup last closed on the
		// font panel reopens on the share panel.
		super.showAtLocation(parent, gravity, x, y);
		sharePanel.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		fontSizePanel.setVisibility(View.GONE);
		this.returnButton.setVisibility(View.GONE);
	}
}
