package com.norrano.news;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DownloadNotifier;
import com.norrano.news.utils.FileUtils;

import java.io.File;

/**
 * This activity responses to the fix app event.
 */
public class FixAppActivity extends BaseActivity {

	/**
	 * Path of the file that gets installed, taken from the "target" extra. showInstallPrompt wraps it in
	 * a File with no null check.
	 */
	private String filePath;
	private String appName;
	ProgressDialog progressDialog;
	Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fixapp);
		setNeedBackGesture(true);
		((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.fixappactivity_appinstall));
		//Step1. Pop up the progress bar and begin fix the app.
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.fixappactivity_begininstall));
		handler=new FixAppHandler(this);
		appName=getIntent().getStringExtra("name");
		filePath=getIntent().getStringExtra("target");
		// When this is 2, the download and install notifications are cleared and the install
		// dialog opens at once. Otherwise the progress dialog shows and FixAppHandler is sent
		// message 0 after 100 ms.
		if(AppConstants.INVALID_INDEX==2){
			NotificationManager manager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.cancel(DownloadNotifier.downloadNotifyId);
			manager.cancel(DownloadNotifier.installNotifyId);
			showInstallPrompt();
		}
		else{
			progressDialog.show();
			progressDialog.setCancelable(true);
			handler.sendEmptyMessageDelayed(0, 100);
		}
	}

	/**
	 * Opens the system install prompt for the APK at filePath, labelled with appName.
	 */
	final void showInstallPrompt() {
		//步骤二、弹出系统的弹框安装APK的框
		File file=new File(filePath);
		FileUtils.installAppDiaLog(this, appName, file);
	}
	
}
