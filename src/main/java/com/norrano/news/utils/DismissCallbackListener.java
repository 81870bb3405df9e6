/*
 * OK listener for the upgrade dialog: closes both shared dialogs, then fires the static
 * AppViewUtils callback once with null.
 */
package com.norrano.news.utils;

import android.view.View;

/**
 * 升级提示窗确定：关闭对话框并回调
 *
 */
final class DismissCallbackListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
		if(AppViewUtils.callBack!=null){
			AppViewUtils.callBack.doOk(null);
			// Cleared so the callback runs at most once per setCallBack.
			AppViewUtils.callBack=null;
		}
	}
	
}
