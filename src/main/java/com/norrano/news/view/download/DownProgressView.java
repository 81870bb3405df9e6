/*
 * A list-item button that shows one download's state: a progress bar with a percentage, a "立即升级"
 * prompt, or "打开新版". setTag binds a GameDownloadInfo. It then checks whether the package is
 * installed, asks DownloadManager for the task's status, and calls one of the show or progress
 * methods, each of which records a status code. While a task runs, DownloadManager's callbacks
 * reach this view through the DownloadInfo.OnDownLoadingListener methods, but only when
 * onProgressingTag still matches the task tag. A click launches the app, installs the package, or
 * starts or pauses the download, using the same checks, and status and percent let a recycled view
 * copy another view's display through invalidate(DownProgressView).
 */
package com.norrano.news.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.InstallBean;
import com.norrano.news.common.AppConstants;
import com.norrano.news.okhttplib.HttpInfo;
import com.norrano.news.okhttplib.bean.DownloadInfo;
import com.norrano.news.okhttplib.util.MD5Util;
import com.norrano.news.utils.AppInstallUtils;
import com.norrano.news.utils.ConfigManager;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

/** 包含3个状态:<br>
 * 1 带进度的显示<br>
 * 2 现在升级<br>
 * 3 打开新版本
 */
public class DownProgressView extends FrameLayout implements View.OnClickListener, DownloadInfo.OnDownLoadingListener {
    /**
     * 暂停下载
     */
    private static final int STATUS_PAUSE = 1120;
    /**
     * 正在下载中
     */
    private static final int STATUS_DOWNLOADING = 1121;
    /**
     * 在等待中
     */
    private static final int STATUS_WAITING = 1222;
    /**
     * 初始状态
     */
    private static final int STATUS_INIT = 1123;
    /**
     * 安装包已下载完成
     */
    private static final int STATUS_INSTALLED = 1124;
    /**
     * 已安装，可打开
     */
    private static final int STATUS_OPEN_NEW = 1125;
    /**
     * 每个当前按钮上面的APK的PATH
     */
    private File apkFile;
    /**
     * The one- and two-argument constructors both delegate here, so init runs once on every
     * construction path, with attrs null when the view is created from code.
     */
    public DownProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 当前进度条对象
    private ProgressBar progressBar;

    // FrameLayout中提示文字对象
    private TextView promptView;

    // background bg 底层背景
    private FrameLayout backgroundLayout;

    /**
     * Last percentage shown, in the 0 to 100 range of the bar. showWaiting and the failure branch
     * of onCompleted reuse it so the bar keeps its position.
     */
    private int percent = 0;

    /**
     * Holds one of the STATUS_ constants, which are only compared for equality. Every show method
     * and listener callback overwrites it, and invalidate reads it from another instance to copy
     * that view's look.
     */
    private int status = STATUS_INIT;

    /**
     * Height in pixels from the styled attribute, -1 when absent. It is applied only when positive
     * and only when layout params already exist during init.
     */
    private int viewHeight;
    // Text paddingLeft and paddingRight 左右填充
    private int paddingHorizontal;

    // Text paddingTop and paddingBottom 上下填充
    private int paddingVertical;

    /**
     * Prompt text size in raw pixels, 32 px when the attribute is not set.
     */
    private int textSize;
    // Progress Drawable Resource 进度条背景
    private int progressDrawableRes;

    // Progress background Drawable Resource 主ui背景
    private int backgroundRes;

    /**
     * Alternate background for the open and upgrade-ready states. A value of 0 means none, and the
     * main background then stays.
     */
    private int secondaryBackgroundRes;

    /**
     * Used for the progress, paused and waiting states. Like the other colors, it defaults to 0, a
     * fully transparent ARGB value, when the attribute is missing.
     */
    private int progressTextColor;

    /**
     * Used for the open-new-version and upgrade-ready states, and for the completed text.
     */
    private int installedTextColor;

    /**
     * Used only by showUpgradeNow.
     */
    private int defaultTextColor;
    // 游戏信息
    private GameDownloadInfo gameInfo;

    private HttpInfo response;

    public DownProgressView(Context context) {
        this(context, null);
    }

    public DownProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the child layout, then copies styled attributes into fields. Missing attributes
     * leave 0 (or the given defaults), which the later "> 0" checks treat as unset.
     */
    private void init(Context context, AttributeSet attrs) {

        inflate(context, R.layout.view_donw_progress, this);
        progressBar = (ProgressBar) findViewById(R.id.down_progress);
        // A maximum of 100 lets the percentage values from callbacks go straight into setProgress.
        progressBar.setMax(100);
        promptView = (TextView) findViewById(R.id.tv_prompt);
        backgroundLayout = (FrameLayout) findViewById(R.id.fb_bg);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DownProgressView);
            if (array != null) {
                // Attributes are read by position in the R.styleable.DownProgressView array.
                // Reordering the attribute declaration therefore changes which value each of these
                // calls reads.
                viewHeight = array.getDimensionPixelSize(3, -1);
                paddingHorizontal = array.getDimensionPixelSize(5, 0);
                paddingVertical = array.getDimensionPixelSize(4, 0);
                textSize = array.getDimensionPixelSize(6, 32);

                progressDrawableRes = array.getResourceId(1, 0);
                secondaryBackgroundRes = array.getResourceId(2, 0);
                backgroundRes = array.getResourceId(0, 0);

                // default text color
                defaultTextColor = array.getColor(9, 0);

                // progress text color
                progressTextColor = array.getColor(7, 0);

                // completed text color
                installedTextColor = array.getColor(8, 0);

                // Recycled once every value has been copied into fields; the TypedArray must not
                // be touched after this.
                array.recycle();
            }
        }


        // A resource id of 0 means the attribute was absent, so the drawable from the inflated
        // layout is kept.
        if (progressDrawableRes > 0) {
            progressBar.setProgressDrawable(AppApplication.getApp().getResources().getDrawable(progressDrawableRes));
        }

        if (backgroundRes > 0) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }

        // getLayoutParams returns null when the view has no layout params yet. In that case the
        // height attribute is silently not applied.
        if (viewHeight > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = viewHeight;
                setLayoutParams(params);
            }
        }


        promptView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // COMPLEX_UNIT_PX keeps the pixel value from getDimensionPixelSize instead of scaling it
        // again as sp.
        promptView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }


    public void setText(String str) {
        if (promptView != null) {
            promptView.setText(str);
        }
    }

    /**
     * The argument is a color resource id, not a color value; it is resolved through the
     * application's resources.
     */
    public void setTextColor(int color) {
        if (promptView != null) {

            promptView.setTextColor(AppApplication.getApp().getResources().getColor(color));
        }
    }

    public void setBGcolor() {

    }

    /**
     * 绑定游戏信息并根据安装和下载状态刷新显示
     * @param game 游戏信息
     */
    @Override
    public void setTag(Object game) {
        // The cast below requires any non-null tag to implement GameDownloadInfo, otherwise
        // ClassCastException is thrown. A null tag detaches the click handler so an unbound
        // recycled row ignores taps. An installed package takes priority over any download state.
        // Otherwise the status string from DownloadManager.isLoading chooses the display ("INIT"
        // also covers tags with no task), and any other string leaves the display as it was.
        super.setTag(game);
        if (game != null) {
            gameInfo = (GameDownloadInfo) game;
            setOnClickListener(this);
        } else {
            gameInfo = null;
            setOnClickListener(null);
            setClickable(false);

        }
        if (gameInfo != null) {
            // 是否安装
            boolean isinstall = new InstallBean(gameInfo.getIPackageName()).isinstall();
            // 当前下载的状态
            String isloading = DownloadManager.getInstance().isLoading(gameInfo.getITag());
            // isinstall = true
            if (isinstall) {
                showOpenNewVersion();
            } else {
                if (isloading.equals("DOWNLOADING")) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // Shows the stored percent at once. The next call then re-points the task's
                    // listener to this view, so later progress reaches this row rather than one
                    // bound earlier.
                    onProgressing(DownloadManager.getInstance().checkPercent(gameInfo.getITag()), 0, 0, false);
                    DownloadManager.getInstance().upDataListener(gameInfo.getITag(), this);

                } else if (isloading.equals("PAUSE")) {
                    onDownPause(DownloadManager.getInstance().checkPercent(gameInfo.getITag()));

                } else if (isloading.equals("INIT")) {
                    // Total size written by onProgressing on an earlier run; 0 when it was never
                    // recorded.
                    long full_file_size = ConfigManager.getInstance().readConfig(gameInfo.getITag(), 0L);
                    // A finished download is named <IPath>.apk in the APK directory, and its
                    // presence means the package is ready to install.
                    apkFile = new File(AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR + gameInfo.getIPath() + ".apk");
                    if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
                        showUpgradeReady();
                    } else {
                        // 有记录的总大小时按临时文件计算已下载进度
                        if (full_file_size > 0) {

                            try {
                                // Partial data is kept in a file named by the 32-character MD5 of
                                // the tag, the same name cancleRequest deletes.
                                String md5Pat = MD5Util.MD5StringTo32Bit(gameInfo.getITag(), true);
                                File condition_file = new File(AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR + md5Pat);
                                if (condition_file.exists() && condition_file.isFile()) {
                                    // Multiplying by 100 before dividing, in long arithmetic,
                                    // keeps precision. For example, 30,000,000 bytes of a
                                    // 120,000,000-byte total gives 30,000,000 * 100 / 120,000,000
                                    // = 25.
                                    onDownPause((int) ((condition_file.length() * 100L / full_file_size)));
                                } else {
                                    showUpgradeNow();
                                }

                            } catch (Exception e) {
                                // If hashing or file access throws, the view keeps whatever state
                                // it already showed.
                                e.printStackTrace();
                            }
                        } else {
                            showUpgradeNow();
                        }
                    }
                }
            }


        } else {
            // With no bound game, the view falls back to the upgrade prompt.
            showUpgradeNow();
        }

    }


    /***
     * 展示打开新版本
     */
    private void showOpenNewVersion() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the button does not
        // change size between states.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (backgroundRes > 0) {
            backgroundLayout.setBackgroundResource(backgroundRes);

        }
        // Applied after the main background, so when both are set the secondary one is what
        // remains.
        if (secondaryBackgroundRes > 0) {
            backgroundLayout.setBackgroundResource(secondaryBackgroundRes);

        }
        promptView.setText("打开新版");
        promptView.setTextColor(installedTextColor);
        status = STATUS_OPEN_NEW;
    }


    /***
     * 展示立即升级--针对非已下载的
     */
    private void showUpgradeNow() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (backgroundRes > 0) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
        promptView.setText("立即升级");
        promptView.setTextColor(defaultTextColor);
        // STATUS_INIT is one of the two states for which showWaiting shows the "开始下载" toast.
        status = STATUS_INIT;
    }

    /**
     * 展示立即升级--针对已下载的
     */
    private void showUpgradeReady() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (backgroundRes > 0) {
            backgroundLayout.setBackgroundResource(backgroundRes);

        }
        if (secondaryBackgroundRes > 0) {
            backgroundLayout.setBackgroundResource(secondaryBackgroundRes);
        }

        promptView.setText("立即升级");
        promptView.setTextColor(installedTextColor);
        // Marks a fully downloaded package; invalidate restores this state on another view through
        // showUpgradeReady.
        status = STATUS_INSTALLED;
    }


    /**
     * 获取当前 状态
     */
    public int getCurrentStatus() {
        return status;
    }

    /**
     * 获取当前下载进度
     */
    public int getCurrentPercent() {
        return percent;
    }


    /**
     * 根据当前列表复用 刷新当前布局
     * @param reUsingView 复用view
     */
    public void invalidate(DownProgressView reUsingView) {
        // Overloads View.invalidate(); it does not override it. A null argument or an unrecognised
        // status leaves this view unchanged.
        if (reUsingView != null) {
            switch (reUsingView.getCurrentStatus()) {
                case STATUS_PAUSE:
                    onDownPause(reUsingView.getCurrentPercent());
                    break;
                case STATUS_DOWNLOADING:
                    // Skips the redraw when the percentages already match, avoiding a repeated
                    // text and color update.
                    if (percent != reUsingView.getCurrentPercent()) {
                        onProgressing(reUsingView.getCurrentPercent(), 0, 0, false);
                    }
                    break;
                case STATUS_WAITING:
                    showWaiting();
                    break;
                case STATUS_INSTALLED:
                    showUpgradeReady();
                    break;
                case STATUS_INIT:
                    showUpgradeNow();
                    break;
                case STATUS_OPEN_NEW:
                    showOpenNewVersion();
                    break;
            }
        }

    }


    @Override
    public void onClick(View v) {
        // The checks run in the same order as in setTag. An installed package is launched, an
        // existing .apk is handed to the installer, and otherwise DownloadManager starts, resumes
        // or pauses the task.
        if (gameInfo != null) {
            boolean installState = (new InstallBean(gameInfo.getIPackageName())).isinstall();
            apkFile = new File(AppConstants.APK_DIR + AppConstants.FILE_SEPARATOR + gameInfo.getIPath() + ".apk");
            Object object = getTag(R.id.tag_four);
            String state = "";
            if (object != null) {
                state = object.toString();
            }
            if (installState) {
                AppInstallUtils.startUpApp(AppApplication.getApp(), gameInfo.getIPackageName());
            } else {
                if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
                    FileUtils.installFile(apkFile, AppApplication.getApp());
                } else {
                    // clickCount grows on every click that reaches the download path. startCount
                    // grows only for a first start, when no task is in the map and no total size
                    // was saved for the tag.
                    DownloadManager.clickCount = DownloadManager.clickCount + 1;

                    if(!DownloadManager.getInstance().containsRequest(gameInfo.getITag())&&ConfigManager.getInstance().readConfig(gameInfo.getITag(),0L)<=0L){
                        DownloadManager.getInstance().reqeustStatisticsInterface(gameInfo.getIGameId(), DownloadManager.STAT_START);
                        DownloadManager.startCount = DownloadManager.startCount + 1;
                    }

                    // Once storage permission is available, this view becomes the task's listener,
                    // and the task is started, resumed or paused according to its current status.
                    DownloadManager.getInstance().downLoad(gameInfo.getIUrl(), gameInfo.getIPath(), this);

                    // 检查剩余存储空间是否足够
                    DownloadInfo info = DownloadManager.getInstance().getDownLoadFileInfoByTag(gameInfo.getITag());
                    // The space check runs after the request has been issued, so it only shows a
                    // toast. Bytes still needed are the saved total minus completed size; for
                    // example, a 100 MB total with 40 MB done needs more than 60 MB free to avoid
                    // the warning.
                    if (info != null && ConfigManager.getInstance().readConfig(gameInfo.getITag(), 0L) > 0) {
                        long full_file_size = ConfigManager.getInstance().readConfig(gameInfo.getITag(), 0L) - info.getCompletedSize();
                        if (full_file_size >= 0L) {
                            if(Environment.getExternalStorageDirectory() != null){
                                if(Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)
                                        && Environment.getExternalStorageDirectory().getFreeSpace()
                                        <= full_file_size) {
                                    // 存储卡空间不足
                                    ToastUtils.makeText("磁盘空间已满");

                                }
                            }


                        }
                    }
                }
            }
        }

    }

    @Override
    public void onCompleted(String result, HttpInfo exception) {
        this.response = exception;
        if (1 == exception.getNetCode()) {
            if(gameInfo!=null){
                DownloadManager.getInstance().reqeustStatisticsInterface(gameInfo.getIGameId(), DownloadManager.STAT_COMPLETE);
                // Removing the saved total means later size and partial-progress checks for this
                // tag start from zero again.
                ConfigManager.getInstance().removeValue(gameInfo.getITag());
            }
            FileUtils.installFile(new File(exception.getRetDetail()), AppApplication.getApp());
            promptView.setText("立即升级");


            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(100);
            } else {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setProgress(100);
                }
            }
            status = STATUS_INSTALLED;

        } else {
            // The task is also marked "PAUSE", so isLoading reports it as paused and the next
            // click resumes it instead of pausing it.
            onDownPause(percent);
            if(gameInfo!=null){
                DownloadInfo info = DownloadManager.getInstance().getDownLoadFileInfoByTag(gameInfo.getITag());
                if (info != null) {
                    info.setDownloadStatus("PAUSE");
                }
            }
            status = STATUS_PAUSE;

        }
    }

    @Override
    public void onProgressing(int progress_d, long defferent_d, long total_d, boolean done) {
        if (promptView != null) {
            if (progressBar != null) {
                promptView.setText(progress_d + "%");
                if (promptView.getCurrentTextColor() != progressTextColor) {
                    promptView.setTextColor(progressTextColor);
                }
                if (progressBar.getVisibility() == View.INVISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress_d);
            }
        }
        percent = progress_d;
        if(gameInfo!=null){
            // Stores the total size the first time it is seen for this tag, when the saved value
            // is 0. Calls from setTag and invalidate pass 0, which writes 0 over 0 and changes
            // nothing.
            if (0 == ConfigManager.getInstance().readConfig(gameInfo.getITag(), 0L)) {
                ConfigManager.getInstance().writeConfig(gameInfo.getITag(), total_d);
            }
        }
        status = STATUS_DOWNLOADING;
    }

    @Override
    public void onDownPause(int percent) {
        // The parameter shadows the field, so "this." is needed to store it.
        this.percent = percent;
        if (promptView != null) {
            promptView.setText(AppApplication.getApp().getString(R.string.game_down_continue));
            if (promptView.getCurrentTextColor() != progressTextColor) {
                promptView.setTextColor(progressTextColor);
            }
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(percent);
        }
        status = STATUS_PAUSE;
    }

    @Override
    public void onStart() {
        showWaiting();
    }

    @Override
    public String onProgressingTag() {
        return (gameInfo != null) ? gameInfo.getITag() : "";
    }

    /***
     * 展示等待状态下的下载
     */
    private void showWaiting() {
        // This check must run before status is set to STATUS_WAITING at the end. Repeated waiting
        // calls then do not repeat the toast.
        if(status==STATUS_PAUSE||status==STATUS_INIT){
            // 从暂停或初始状态开始时提示
            ToastUtils.makeText("开始下载");

        }
        if (promptView != null) {

            promptView.setText(AppApplication.getApp().getString(R.string.game_down_waiting));
            if (promptView.getCurrentTextColor() != progressTextColor) {
                promptView.setTextColor(progressTextColor);
            }
        }
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(percent);
        }
        status = STATUS_WAITING;
    }


}
