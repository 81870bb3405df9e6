/*
 * Receives the result of an update check and fills a version dialog view with it. A message with
 * what 0 carries an AppVersion. It switches the view to the update layout, shows the version name
 * and update log, and wires the skip and download buttons to listeners that get this handler. Any
 * other what value is shown only when showErrorOnly is true: 1 selects one error text and every
 * other value a second one, and the single OK button is wired instead.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.AppVersion;

/**
 * 软件更新的异步处理程序
 */
final class VersionResultHandler extends Handler {
    final View view;
    final Activity activity;
    /**
     * When false, every result other than a new version leaves the view unchanged.
     */
    final boolean showErrorOnly;

    VersionResultHandler(View view, Activity activity, boolean showErrorOnly) {
        this.view = view;
        this.activity = activity;
        this.showErrorOnly = showErrorOnly;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;

        // 视图控件
        view.findViewById(android.R.id.background);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_vtitle);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_vmessage);
        LinearLayout ll_version = (LinearLayout) view.findViewById(R.id.ll_vtext1);
        LinearLayout ll_error = (LinearLayout) view.findViewById(R.id.ll_vtext3);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_vtext1);
        TextView tv_download = (TextView) view.findViewById(R.id.tv_vtext2);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_vtext3);

        // 获取到新版本
        if (what == 0) {
            // msg.obj must be an AppVersion here; a null value would fail at getVersionName below.
            final AppVersion appVersion = (AppVersion) msg.obj;

            // 显示版本信息
            ll_version.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
            tv_title.setText(AppApplication.getApp().getString(R.string.appHttputils_versionsupdate));
            // The message joins a prefix string, the version name, a second string and the update
            // log into one text.
            tv_msg.setText(AppApplication.getApp().getString(R.string.stringutils_newversions) + appVersion.getVersionName() + AppApplication.getApp().getString(R.string.stringutils_yes) + appVersion.getUpdateLog());

            // 不更新
            tv_dismiss.setOnClickListener(new UpdateDismissListener(this));
            // 下载新版本
            tv_download.setOnClickListener(new DownloadUpdateListener(this, appVersion));
        }
        // 服务器链接异常或无更新
        else if (showErrorOnly) {
            String errorMessage;
            // This reads the same value as what; 1 selects the first message and any other
            // non-zero value selects the second.
            if (msg.what == 1) {
                errorMessage = AppApplication.getApp().getString(R.string.appfileutils_zxversions);
            } else {
                errorMessage = AppApplication.getApp().getString(R.string.appfileutils_nogainupdate);
            }

            // 显示弹出条：无新版本
            ll_version.setVisibility(View.GONE);
            ll_error.setVisibility(View.VISIBLE);
            tv_title.setText(AppApplication.getApp().getString(R.string.myarcriesactivity_ts));
            tv_msg.setText(errorMessage);
            // 确定
            tv_ok.setOnClickListener(new CancelDialogListener(this));
        }
    }
}
