/*
 * Keeps one DownloadInfo per tag in the static requestMap and moves each task through start,
 * pause, resume and cancel. downLoad first checks storage permission. startDownload then pauses a
 * running task, restarts a known idle one, or creates and stores a new one. startTask either asks
 * for confirmation when the network type is 2 or starts the asynchronous request through
 * OkHttpUtil into downloadDir. DownloadResponseCallback reports progress and results back through
 * the map, and views read state with isLoading and checkPercent.
 */
package com.norrano.news.view.download;

import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.common.AppConstants;
import com.norrano.news.okhttplib.HttpInfo;
import com.norrano.news.okhttplib.OkHttpUtil;
import com.norrano.news.okhttplib.bean.DownloadInfo;
import com.norrano.news.okhttplib.util.MD5Util;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ConfigManager;
import com.norrano.news.utils.CustomDialog;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载管理器
 */
public class DownloadManager {
    private static final String DOWNLOADING = "DOWNLOADING";
    private static final String INIT = "INIT";
    private static DownloadManager instance;
    public static final String STAT_START = "1";
    public static final String STAT_COMPLETE = "2";
    public static final String STAT_OTHER = "3";
    public static final String FILE_PREFIX = "dlfile_";
    public static final String downloadDir = AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR;
    /**
     * Counters incremented by DownProgressView.onClick; they are never reset in this class.
     */
    public static int clickCount =0;
    public static int startCount =0;

    /**
     * Entries remain after a pause and are removed only on net code 1 in DownloadResponseCallback
     * or by cancleRequest. DownloadResponseCallback reaches this map through the manager reference
     * it holds.
     */
    static SimpleArrayMap<String, DownloadInfo> requestMap = new SimpleArrayMap<String, DownloadInfo>();

    /**
     * 待删除的游戏
     */
    private GameDownloadInfo currentGame;
    private ArrayList<String> pendingList = new ArrayList<String>();

    /**
     * The instance is created on first call; the private constructor prevents other instances.
     */
    public static DownloadManager getInstance() {
        if (null == instance) {
            instance = new DownloadManager();

        }
        return instance;
    }

    private DownloadManager() {

    }

    /**
     * 开始或暂停下载，没有存储权限时先申请权限
     * @param url 下载地址
     * @param path 安装包文件名
     * @param downLoadingListener 下载进度监听
     */
    public void downLoad(String url, String path, final DownloadInfo.OnDownLoadingListener downLoadingListener) {
        // Without the permission, the call is deferred. DownloadPermissionCallback runs
        // startDownload after a grant, and a denial drops it.
        if (PermissionRequestActivity.hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startDownload(url, path, downLoadingListener);
        } else {
            PermissionRequestActivity.requestRuntimePermission(
					new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    new DownloadPermissionCallback(this, url, path, downLoadingListener));
        }

    }

    final void startDownload(String url, String path, final DownloadInfo.OnDownLoadingListener downLoadingListener) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.makeText("连接地址无效,请重试");
        }
        // The same tag is used as the map key, the listener match in the callbacks, and the
        // OkHttpUtil build key.
        final String tag = LogUtils.macthUrl(url);
        if (requestMap.containsKey(tag) && requestMap.get(tag) != null) {

            final DownloadInfo info = requestMap.get(tag);
            // The newest listener replaces the old one, so callbacks reach the view that was
            // clicked.
            info.setOnDownLoadingListener(downLoadingListener);

            // A running task is paused: its listener shows the paused state only if it still
            // reports this tag, and then the status becomes "PAUSE".
            if (DOWNLOADING.equals(info.getDownloadStatus())) {
                if (info.getOnDownLoadingListener() != null
                        && requestMap.get(tag).getOnDownLoadingListener().onProgressingTag()
                        .equals(tag)) {
                    info.getOnDownLoadingListener().onDownPause(info.getPercent());
                }
                info.setDownloadStatus("PAUSE");
            } else {
                startTask(tag, info);
            }

        } else {

            // A new task is created only when both path and url are non-empty; otherwise the click
            // does nothing beyond the toast above.
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(url)) {
                final DownloadInfo info1 =
                        new DownloadInfo(url, path, new DownloadResponseCallback(this, tag));
                info1.setOnDownLoadingListener(downLoadingListener);
                startTask(tag, info1);
                requestMap.put(tag, info1);
            }
        }
    }

    private void startTask(final String tag,
            final DownloadInfo info1) {

        // Network type 2 opens a confirmation dialog, and MobileNetDialogListener starts the
        // request from its positive button. Any other type starts the request here with a read
        // timeout of 120.
        if (AppUtils.getNetworkType() == 2) {
            //提示用户移动网络
            try {
                HashMap<String, String> msg = new HashMap<String, String>();
                msg.put("title", AppApplication.getApp().getString(R.string.common_prompt));
                msg.put("desc", "当前为移动网络,确认下载应用?");
                msg.put("btnPosi", AppApplication.getApp().getString(R.string.common_confirm));
                msg.put("btnNega", AppApplication.getApp().getString(R.string.common_cancel));
                CustomDialog.getInstance().setOnDialogBtnClick(new MobileNetDialogListener(this, info1, tag));
                CustomDialog.getInstance().showCustomDialog(AppManager.getAppManager().getLastActivity(), msg);
            } catch (Exception e) {

            }
        } else {
            //默认进行下载
            if (info1.getOnDownLoadingListener() != null) {
                info1.getOnDownLoadingListener().onStart();
            }
            HttpInfo request =
                    HttpInfo.Builder().addDownloadFile(info1).build();
            OkHttpUtil.Builder().setDownloadFileDir(downloadDir)
                    .setReadTimeout(120).build(tag).doDownloadFileAsync(request);

        }

    }



    /**
     * 替换下载任务的进度监听
     * @param tagUrl 下载任务的 tag
     * @param downLoadingListener 新的监听
     */
    public void upDataListener(String tagUrl, DownloadInfo.OnDownLoadingListener downLoadingListener) {
        // Does nothing when no task exists for the tag.
        DownloadInfo info = requestMap.get(tagUrl);
        if (info != null) {
            if (info.getOnDownLoadingListener() != downLoadingListener) {
                info.setOnDownLoadingListener(downLoadingListener);
            }
        }
    }

    /**
     * 检查当前的 下载进度
     * @param tagUrl 下载任务的 tag
     * @return int
     */
    public int checkPercent(String tagUrl) {
        // Returns 0 for an empty tag and for an unknown task, so callers cannot tell a missing
        // task from one at 0%.
        if (!TextUtils.isEmpty(tagUrl)) {
            DownloadInfo info = requestMap.get(tagUrl);
            if (info != null) {
                return info.getPercent();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /***
     * 获取下载状态，没有任务时为 INIT
     * @param tag 下载任务的 tag
     */
    public String isLoading(String tag) {
        // Otherwise returns the task's own status string, which DownProgressView compares with
        // "DOWNLOADING", "PAUSE" and "INIT".
        if (!TextUtils.isEmpty(tag)) {
            DownloadInfo info = requestMap.get(tag);
            return (info == null) ? INIT : info.getDownloadStatus();
        } else {
            return INIT;
        }
    }


    /***
     * 点击删除按钮弹出对话框
     * @param info
     * @param listener
     */
    public void showCancleDialog(GameDownloadInfo info, CustomDialog.DialogButtonListener listener) {
        // Remembers the game for cancleRequest, which the caller's dialog listener is expected to
        // invoke on confirmation.
        this.currentGame = info;
        try {
            HashMap<String, String> msg = new HashMap<String, String>();
            msg.put("title", AppApplication.getApp().getString(R.string.common_prompt));
            msg.put("desc", "确定要删除该游戏吗");
            msg.put("btnPosi", AppApplication.getApp().getString(R.string.common_confirm));
            msg.put("btnNega", AppApplication.getApp().getString(R.string.common_cancel));
            CustomDialog.getInstance().setOnDialogBtnClick(listener);
            CustomDialog.getInstance().showCustomDialog(AppManager.getAppManager().getLastActivity(), msg);
        } catch (Exception e) {

        }
    }

    public void cancleRequest() {
	    if(currentGame!=null){
			// Marks the task "PAUSE", removes it from the map, and cancels the OkHttp request
			// registered under the same tag.
			if (requestMap != null&&requestMap.get(currentGame.getITag()) != null) {
				requestMap.get(currentGame.getITag()).setDownloadStatus("PAUSE");
				DownloadInfo info = requestMap.remove(currentGame.getITag());
				OkHttpUtil.getDefault().cancelRequest(currentGame.getITag());
			}
		    // Clears the saved total and deletes both the partial file (MD5 of the tag) and the
		    // finished .apk, so setTag shows the initial prompt afterwards.
		    ConfigManager.getInstance().removeValue(currentGame.getITag());
            try {
                String md5Pat = MD5Util.MD5StringTo32Bit(currentGame.getITag(), true);
                File cancleFile = new File(downloadDir + md5Pat);
                if (cancleFile.exists() && cancleFile.isFile()) {
                    cancleFile.delete();
                }
                File apkFile = new File(AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR + currentGame.getIPath() + ".apk");
                if (apkFile.exists() && apkFile.isFile()) {
                    apkFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
	    }
    }

    /**
     * 通过tag获取下载信息
     * @param tag
     * @return DownloadInfo
     */
    public DownloadInfo getDownLoadFileInfoByTag(String tag) {
       // Returns null for an empty tag, as it does for an unknown one.
       return (!TextUtils.isEmpty(tag))?requestMap.get(tag):null;
    }

    //检查 当前下载队列是否包含当前的 关键词
    public boolean containsRequest(String tag) {
        // Also true for paused tasks, since entries are removed only on success or cancel.
        return requestMap.containsKey(tag);
    }

    // 统计上报，当前为空实现
    public void reqeustStatisticsInterface(String gameId, String status) {
    }


}
