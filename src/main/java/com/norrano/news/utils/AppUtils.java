/*
 * Static helpers for dialogs, the network type, update checks and an image-loading flag. Both
 * update checks POST the common public parameters to the upgrade endpoint with a 5000 ms timeout.
 * checkVertionAuto hands the response to VersionCheckCallback, which downloads a newer build
 * without asking. checkVertion passes a result code through VersionCheckResultCallback to an
 * UpdateHandler, which shows a CustomDialog. creatDiaglog keeps the last dialog it built in a
 * static field.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.view.CustomDialog;

public class AppUtils {


	/**
	 * Holds only the most recent dialog from creatDiaglog; each call replaces the reference.
	 */
	private static Dialog dialog;

	/**
	 * 创建dialog
	 */
	public static void creatDiaglog(Context activity, View view) {
		// The context must be an Activity because it is cast here. A finishing Activity gets no
		// dialog, so nothing is shown on a closing screen.
		if (activity == null || ((Activity) activity).isFinishing()) {
			return;
		}
		dialog = new AlertDialog.Builder(activity).create();
		dialog.requestWindowFeature(10);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		Window win = dialog.getWindow();
		// The caller's view becomes the whole window content once the dialog is already showing.
		win.setContentView(view);
	}

    /**
     * 获取对话框
     * @param activity      上下文
     * @param title         标题
     * @param message       消息
     * @param icon          图标
     * @return              对话框
     */
    public static AlertDialog.Builder getDialog(Activity activity, String title, String message, int icon){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(icon);
        builder.setTitle(title);
        builder.setMessage(message);
        // The builder is returned unshown with only a cancel button, wired to
        // DialogDismissListener; callers add any other buttons and show it themselves.
        builder.setNegativeButton(R.string.cancle, new DialogDismissListener());

        return builder;
    }

    /**
     * 网络为WiFi
     */
    public static final int NETWORK_WIFI = 1;
    /**
     * 网络为手机网络
     */
    public static final int NETWORK_MOBILE = 2;
    /**
     * 获取网络类型
     * @return 0：不可用，1：wifi，2：手机网络
     */
    public static int getNetworkType() {
        // The connectivity service comes from the application context, so no Activity is needed.
        ConnectivityManager connMgr = (ConnectivityManager) AppApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connMgr.getActiveNetworkInfo();
        if (active != null) {
            int type = active.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                // A mobile connection counts only when its extra info is non-empty per
                // LogUtils.isEmpty; otherwise it reports 0, the same as no network.
                return !LogUtils.isEmpty(active.getExtraInfo()) ? NETWORK_MOBILE : 0;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI; // wifi
            }
        }
        // No active network, or a type other than mobile or WiFi, gives 0.
        return 0;
    }

    /**
     * 静默检查更新.
     *
     * @param context 当前活动上下文
     */
    public static void checkVertionAuto(final Context context) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        ApiUrls.addPublicParams1(params);
        String url = "http://api.data.example/count/upgrade";
        // A failed request is ignored by VersionCheckCallback, so this automatic check stays
        // silent either way.
        httpUtils.configTimeout(5000);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new VersionCheckCallback(context));

    }

    /**
     * 获取更新信息
     */
    public static void checkVertion(final Context context, boolean showToast) {
        PackageInfo currentVersion = null;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, the stack trace is printed and no request is sent.
        if (currentVersion == null)
            return;

        final int currentVersionCode = currentVersion.versionCode;
        // This one-slot array is shared with UpdateHandler, which stores the dialog it creates in
        // it.
        final CustomDialog[] dialogArray = new CustomDialog[1];
        // The handler binds to the calling thread, so that thread needs a Looper; the network
        // callback posts its result code here and the dialog is built on this thread.
        Handler handle = new UpdateHandler(context, showToast, dialogArray);

        // 检查版本更新
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        ApiUrls.addPublicParams1(params);
        String url = "http://api.data.example/count/upgrade";
        httpUtils.configTimeout(5000);
        // showToast turns on both the failure toast in the callback and the latest-or-failed tip
        // in the handler.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new VersionCheckResultCallback(showToast, currentVersionCode, handle));
    }

	/**
	 * 直接判断标志位返回结果.
	 *
	 * @return true, if is load image
	 */
	public static boolean isLoadImage() {
		// Returns false only when textSizeLevel is 2 and locationEnabled is true; every other
		// combination returns true. Example: level 2 with location off gives true.
		if (AppConstants.textSizeLevel != 1) {
			if (AppConstants.textSizeLevel == 2 && AppConstants.locationEnabled)
				return false;
			else if (AppConstants.textSizeLevel == 2 && !AppConstants.locationEnabled)
				;
		}
		return true;
	}
}
