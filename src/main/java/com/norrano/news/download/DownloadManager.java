package com.norrano.news.download;

import org.xutils.common.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载管理: downloads files through xUtils 3 and keeps each download's record (DownloadInfo) in the
 * xUtils database, so the list and its states outlive the screen. Each running download reports to
 * the DownloadViewHolder that shows it.
 */
public final class DownloadManager {

    private static final int MAX_DOWNLOAD_THREAD = 2;

    private static DownloadManager instance;

    static {
        ColumnConverterFactory.registerColumnConverter(DownloadState.class, new DownloadStateColumnConverter());
    }

    private final DbManager db;
    private final Executor executor = new PriorityExecutor(MAX_DOWNLOAD_THREAD, true);
    private final List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();
    private final Map<DownloadInfo, ItemCallback> callbackMap = new HashMap<DownloadInfo, ItemCallback>();

    private DownloadManager() throws DbException {
        db = x.getDb(new DbManager.DaoConfig().setDbName("download").setDbVersion(1));
        List<DownloadInfo> stored = db.selector(DownloadInfo.class).findAll();
        if (stored != null) {
            for (DownloadInfo info : stored) {
                // a download cut off by the end of the process is shown as stopped
                if (info.getState().value() < DownloadState.FINISHED.value()) {
                    info.setState(DownloadState.STOPPED);
                }
                downloadInfoList.add(info);
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            try {
                instance = new DownloadManager();
            } catch (DbException e) {
                LogUtil.e(e.getMessage(), e);
            }
        }
        return instance;
    }

    public void updateDownloadInfo(DownloadInfo info) throws DbException {
        db.update(info);
    }

    public int getDownloadListCount() {
        return downloadInfoList.size();
    }

    public DownloadInfo getDownloadInfo(int index) {
        return downloadInfoList.get(index);
    }

    /**
     * Starts (or resumes) the download of url to savePath under label. A download of the same label
     * and path that is running only gets the new view holder; a finished one whose file is there is
     * left as it is.
     */
    public synchronized void startDownload(String url, String label, String savePath, boolean autoResume,
                                           boolean autoRename, DownloadViewHolder viewHolder) throws DbException {
        String fileSavePath = new File(savePath).getAbsolutePath();
        DownloadInfo info = db.selector(DownloadInfo.class)
                .where("label", "=", label).and("fileSavePath", "=", fileSavePath).findFirst();
        if (info != null) {
            int index = downloadInfoList.indexOf(info);
            if (index >= 0) {
                info = downloadInfoList.get(index);
            } else {
                downloadInfoList.add(info);
            }
            ItemCallback running = callbackMap.get(info);
            if (running != null) {
                if (viewHolder != null) {
                    running.viewHolder = viewHolder;
                    viewHolder.update(info);
                }
                return;
            }
            if (info.getState() == DownloadState.FINISHED && new File(fileSavePath).exists()) {
                if (viewHolder != null) {
                    viewHolder.update(info);
                }
                return;
            }
        }
        if (info == null) {
            info = new DownloadInfo();
            info.setLabel(label);
            info.setFileSavePath(fileSavePath);
            info.setAutoResume(autoResume);
            info.setAutoRename(autoRename);
            info.setState(DownloadState.STOPPED);
            db.saveBindingId(info);
            downloadInfoList.add(info);
        }
        if (url != null) {
            info.setUrl(url);
        }
        info.setState(DownloadState.WAITING);
        db.update(info);
        if (viewHolder != null) {
            viewHolder.update(info);
        }

        ItemCallback callback = new ItemCallback(info, viewHolder);
        RequestParams params = new RequestParams(info.getUrl());
        params.setAutoResume(info.isAutoResume());
        params.setAutoRename(info.isAutoRename());
        params.setSaveFilePath(fileSavePath);
        params.setExecutor(executor);
        params.setCancelFast(true);
        callback.cancelable = x.http().get(params, callback);
        callbackMap.put(info, callback);
    }

    public void stopDownload(DownloadInfo info) {
        ItemCallback callback = callbackMap.get(info);
        if (callback != null && callback.cancelable != null) {
            callback.cancelable.cancel();
        }
    }

    private synchronized void finished(DownloadInfo info, DownloadState state) {
        callbackMap.remove(info);
        info.setState(state);
        save(info);
    }

    private void save(DownloadInfo info) {
        try {
            db.update(info);
        } catch (DbException e) {
            LogUtil.e(e.getMessage(), e);
        }
    }

    /** Moves one download's record through its states and tells its view holder. */
    private final class ItemCallback implements Callback.ProgressCallback<File> {
        final DownloadInfo info;
        DownloadViewHolder viewHolder;
        Callback.Cancelable cancelable;

        ItemCallback(DownloadInfo info, DownloadViewHolder viewHolder) {
            this.info = info;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onWaiting() {
            info.setState(DownloadState.WAITING);
            save(info);
            if (viewHolder != null) {
                viewHolder.onWaiting();
            }
        }

        @Override
        public void onStarted() {
            info.setState(DownloadState.STARTED);
            save(info);
            if (viewHolder != null) {
                viewHolder.onStarted();
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
            if (isDownloading) {
                info.setState(DownloadState.STARTED);
                info.setFileLength(total);
                info.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                save(info);
                if (viewHolder != null) {
                    viewHolder.onLoading(total, current);
                }
            }
        }

        @Override
        public void onSuccess(File result) {
            info.setProgress(100);
            finished(info, DownloadState.FINISHED);
            if (viewHolder != null) {
                viewHolder.onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            finished(info, DownloadState.ERROR);
            if (viewHolder != null) {
                viewHolder.onError(ex, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            finished(info, DownloadState.STOPPED);
            if (viewHolder != null) {
                viewHolder.onCancelled(cex);
            }
        }

        @Override
        public void onFinished() {
        }
    }
}
