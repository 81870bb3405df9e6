package com.norrano.news.download;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.App;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_download)
public class DownloadActivity extends BaseActivity {

    @ViewInject(R.id.lv_download)
    ListView listView;
    DownloadAdapter adapter;
    private DownloadManager downloadManager;
    List<App> downloadList;
    private DownloadInfo currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        TextView tv = (TextView) findViewById(R.id.page_head_title);
        tv.setText(this.getResources().getString(R.string.apphutuiactivity_apptj));
        downloadManager = DownloadManager.getInstance();
        downloadList = new ArrayList<App>();
        requestAppList();
        adapter = new DownloadAdapter();
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取应用列表
     */
    private void requestAppList() {
        String url = "http://api.app-host.example/api/app/app_json.php?plat=android&proct=tiantiantansuo_app&apiCode=4";
        HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, url, new AppListCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentInfo != null) {
            try {
                DownloadManager.getInstance().updateDownloadInfo(currentInfo);
            } catch (DbException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 下载推荐应用
     */
    final void downloadApp(Context context, App appInfo) {
        StatService.onEvent(context, "1005", "下载推荐应用", 1);
        String appName = appInfo.getName();
        String summary = appInfo.getDescribe();
        String logourl = appInfo.getLogo();
        String apkName = AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR + appName + ".aar";
        if (!isInsideDir(AppConstants.APK_DIR, apkName)) {
            return;
        }
        String downloadUrl = appInfo.getApp_url();
        try {
            if (!FileUtils.fileIsExists(AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR, appName + ".aar")) {
                DownloadManager.getInstance().startDownload(downloadUrl, appName, apkName, true, true, null);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    class DownloadAdapter extends BaseAdapter {

        private Context context = DownloadActivity.this.getBaseContext();
        private final LayoutInflater inflater = LayoutInflater.from(context);

        @Override
        public int getCount() {
            return downloadManager == null ? 0 : downloadManager.getDownloadListCount();
        }

        @Override
        public Object getItem(int position) {
            return downloadManager.getDownloadInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            currentInfo = downloadManager.getDownloadInfo(position);
            DownloadItemHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.download_item, null);
                holder = new DownloadItemHolder(view, currentInfo);
                view.setTag(holder);
                holder.refresh();
            } else {
                holder = (DownloadItemHolder) view.getTag();
                holder.update(currentInfo);
            }

            if (currentInfo.getState().value() < DownloadState.FINISHED.value()) {
                try {
                    downloadManager.startDownload(
                            currentInfo.getUrl(),
                            currentInfo.getLabel(),
                            currentInfo.getFileSavePath(),
                            currentInfo.isAutoResume(),
                            currentInfo.isAutoRename(),
                            holder);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return view;
        }
    }

    public class DownloadItemHolder extends DownloadViewHolder {

        @ViewInject(R.id.download_label)
        TextView labelView;
        @ViewInject(R.id.download_state)
        TextView stateView;
        @ViewInject(R.id.textView_summary)
        TextView summaryView;
        @ViewInject(R.id.download_button)
        ArcProgress progressBar;
        @ViewInject(R.id.download_stop_btn)
        Button stopButton;
        @ViewInject(R.id.download_open_btn)
        Button openButton;
        @ViewInject(R.id.downloadimage_appicon)
        ImageView iconView;

        String appName = "";
        String logoUrl = "";

        public DownloadItemHolder(View view, DownloadInfo downloadInfo) {
            super(view, downloadInfo);
            this.downloadInfo = downloadInfo;
            openButton.setOnClickListener(new DownloadClickListener(this, DownloadActivity.this, downloadInfo));
            refresh();
        }

        @Event({R.id.download_stop_btn})
        private void onActionClick(View view) {
            switch (downloadInfo.getState()) {
                case WAITING:
                case STARTED:
                    downloadManager.stopDownload(downloadInfo);
                    progressBar.setProgress(0);
                    break;
                case ERROR:
                case STOPPED:
                    progressBar.setProgress(0);
                    String downloadUrl = null;
                    String appName = downloadInfo.getLabel();
                    String path = AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR;
                    if (!FileUtils.fileIsExists(path, appName + ".aar")) {
                        for (int i = 0; i < downloadList.size(); i++) {
                            if (downloadInfo.getLabel().equals(downloadList.get(i).getName())) {
                                downloadUrl = downloadList.get(i).getApp_url();
                            }
                        }
                        try {
                            downloadManager.startDownload(
                                    downloadUrl,
                                    downloadInfo.getLabel(),
                                    downloadInfo.getFileSavePath(),
                                    downloadInfo.isAutoResume(),
                                    downloadInfo.isAutoRename(),
                                    this);
                        } catch (DbException e) {
                            e.printStackTrace();
                            Toast.makeText(x.app(), "下载失败", Toast.LENGTH_LONG).show();
                            refresh();
                        }
                    } else {
                        stopButton.setVisibility(View.GONE);
                        openButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                    break;

                case FINISHED:
                    Toast.makeText(x.app(), "已经下载完成", Toast.LENGTH_LONG).show();
                    File file = new File(downloadInfo.getFileSavePath());
                    installFile(file, false);
                    break;
                default:
                    break;
            }
        }

        final void installFile(File file, boolean autoInstall) {
            try {
                if (file != null) {
                    FileUtils.installFile(file, DownloadActivity.this);
                } else if (autoInstall) {
                    ToastUtils.makeText(DownloadActivity.this.getResources().getString(R.string.fixappactivity_fileerror));
                }
            } catch (Exception e) {
                if (autoInstall) {
                    ToastUtils.makeText(DownloadActivity.this.getResources().getString(R.string.fixappactivity_fileerror));
                }

                e.printStackTrace();
            }
        }

        @Override
        public void update(DownloadInfo newInfo) {
            super.update(newInfo);
            refresh();
        }

        @Override
        public void onWaiting() {
            refresh();
        }

        @Override
        public void onStarted() {
            refresh();
        }

        @Override
        public void onLoading(long total, long current) {
            refresh();
        }

        @Override
        public void onSuccess(File result) {
            AppApplication.getBitmapUtils().display(iconView, logoUrl);
            refresh();
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            refresh();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            refresh();
        }

        private String getStateText() {
            String stateText = downloadInfo.getState().toString();
            return stateText.equals("WAITING") ? "等待下载"
                    : stateText.equals("STARTED") ? "开始下载"
                    : stateText.equals("FINISHED") ? "下载完成"
                    : stateText.equals("STOPPED") ? "暂停下载"
                    : stateText.equals("ERROR") ? "点击下载" : "暂停下载";
        }

        public void refresh() {
            labelView.setText(downloadInfo.getLabel());
            // 大小和下载次数按应用在列表中的位置取固定值
            String appsize = "1.0";
            int downcount = 18;
            for (int i = 0; i < downloadList.size(); i++) {
                if (downloadList.get(i).getName().equals(downloadInfo.getLabel())) {
                    logoUrl = downloadList.get(i).getLogo();
                    if (i == 1) {
                        appsize = "0.6";
                        downcount = 19;
                    } else if (i == 0) {
                        appsize = "2.0";
                        downcount = 22;
                    } else {
                        appsize = "1.2";
                        downcount = 23;
                    }
                }
            }
            AppApplication.getBitmapUtils().display(iconView, logoUrl);
            summaryView.setText(appsize + "M/" + downcount + "万次下载");
            stateView.setText(downloadInfo.getState().toString());
            stateView.setText(getStateText());
            int progress = downloadInfo.getProgress();
            if (downloadInfo.getProgress() == 100) {
                progress = 0;
            }
            progressBar.setProgress(progress);
            stopButton.setVisibility(View.VISIBLE);
            stopButton.setText(x.app().getString(R.string.stop));
            switch (downloadInfo.getState()) {
                case WAITING:
                case STARTED:
                    stopButton.setText(x.app().getString(R.string.stop));
                    stopButton.setVisibility(View.GONE);
                    openButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    String appName = downloadInfo.getLabel();
                    String path = AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR;
                    if (FileUtils.fileIsExists(path, appName + ".aar")) {
                        stopButton.setVisibility(View.GONE);
                        openButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                    } else {
                        stopButton.setText(x.app().getString(R.string.start));
                        stopButton.setVisibility(View.VISIBLE);
                        openButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        progressBar.setProgress(0);
                    }
                    break;
                case STOPPED:
                    stopButton.setText(x.app().getString(R.string.gostart));
                    stopButton.setVisibility(View.GONE);
                    openButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    progressBar.setProgress(0);
                    break;
                case FINISHED:
                    stopButton.setVisibility(View.GONE);
                    openButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    break;
                default:
                    stopButton.setText(x.app().getString(R.string.start));
                    stopButton.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
