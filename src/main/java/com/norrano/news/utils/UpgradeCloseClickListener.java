package com.norrano.news.utils;

import android.view.View;

/**
 * 升级提示窗关闭按钮：只关闭对话框
 */
final class UpgradeCloseClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
	}
}
