/*
 * Handles a click on the exit prompt. It dismisses the dialog only while the activity exists and
 * is not finishing, then always calls BalanceGet.onBackPressed.
 */
package com.norrano.news.activity.wallet;

import android.content.DialogInterface;

/**
 * 退出提示框点击事件处理
 */
class ExitDialogListener implements DialogInterface.OnClickListener{
	
	final BalanceGet balanceGet;
	
	ExitDialogListener(BalanceGet get){
		balanceGet=get;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (balanceGet.activity!=null&&!balanceGet.activity.isFinishing()) {
			dialog.dismiss();
		}
		balanceGet.onBackPressed();
	}
	
}
