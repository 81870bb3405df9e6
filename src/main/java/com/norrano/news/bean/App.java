/*
 * Describes an app by name, description, logo and download URL, plus a Context used to show
 * dialogs. startDownApp shows a notice dialog when the URL is empty. Otherwise it installs an APK
 * already saved under APK_DIR, or starts a download to that path.
 */
package com.norrano.news.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norrano.news.R;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DownloadNotifier;
import com.norrano.news.utils.FileUtils;

import java.io.File;

/**
 * 推送的app
 * 
 */
public class App {
	private String name;// app名称
	private String describe;// app描述
	private String logo;// logo图标
	private String app_url;// app地址，点击下载跳转地址
	private Context mContext;
	
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getApp_url() {
		return app_url;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	/**
	 * startDownApp needs mContext. The no-argument constructor leaves it null, so set it with
	 * setmContext before calling.
	 */
	public App(Context mContext) {
		super();
		this.mContext = mContext;
	}

	public App() {}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 下载apk文件，如果存在则直接安装
	 */
	public void startDownApp() {
		// A null or empty URL only shows a dialog; no file work is done.
		if (null == app_url || app_url.equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("提示");
			builder.setMessage("暂时无法获取下载连接,请稍后再试");
			builder.setPositiveButton(mContext.getString(R.string.confrim),new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					dialog.cancel();
				}
			}).show();
		}else{
			// The file name is the text after the URL's last "/"; "a/b/news.apk" becomes APK_DIR +
			// separator + "news.apk". A URL with no "/" gives lastIndexOf -1, so the whole URL is
			// used as the name.
			String filePath = AppConstants.APK_DIR
					+ AppConstants.FILE_SEPARATOR
					+ app_url.substring(app_url.lastIndexOf("/") + 1);
			File file = new File(filePath);
			// An existing file at that path is handed to the install dialog as it is, without
			// downloading again.
			if (file.exists()) {
				FileUtils.installAppDiaLog(mContext, name, file);
			} else {
				FileUtils.downloadFile(DownloadNotifier.downloadNotifyId, app_url, filePath, name);
			}
		}
	}
}
