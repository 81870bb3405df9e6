/*
 * Runs the splash screen. A first launch, judged by a preference flag that defaults to true, goes
 * straight to Welcome; otherwise the screen shows a start image from the cached app config or a
 * bundled default, schedules SplashTimeoutRunnable after five seconds, and sends two POST requests
 * whose replies go to AppConfigRequestCallback and ChannelSyncCallback. The paused flag makes a
 * later onResume open MainActivity and finish, and onKeyDown swallows every key.
 */
package com.norrano.news;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.APPConfig;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动屏幕
 */
public class LunchActivity1 extends Activity {

    RotateAnimation rotateAnimation;
    private SharedPreferences appConfigPrefs;
    ImageView startImage;
    private FrameLayout skipLayout;

    TextView skipText;
    ImageView skipImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirstLaunch()) {
            startActivity(new Intent(this, Welcome.class));
            finish();
            // Returning right after finish keeps the layout, timer and network requests from
            // starting on a first launch.
            return;
        }
        setContentView(R.layout.activity_lunch1);
        initViews();

        loadStartImage();
        scheduleJump();
        fetchAppControl(); // 启动配置
        hideStartAd();
        fetchNavigation(); // 栏目列表

    }

    private void initViews() {
        startImage = (ImageView) findViewById(R.id.app_start_img);
        skipLayout = (FrameLayout) findViewById(R.id.start_img_layout);
        skipText = (TextView) findViewById(R.id.tiaoguo);
        skipImage = (ImageView) findViewById(R.id.tiaoguo_imageview);

        // One turn per 200 ms about the view's centre, repeated 10 more times, 11 turns or about
        // 2.2 seconds in all; this class configures it but does not start it.
        rotateAnimation = new RotateAnimation(0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setFillAfter(false);
        skipText.setText("跳过广告");
        skipText.setOnClickListener(new SplashEnterClickListener(this));
    }

    /**
     * 加载启动图片
     */
    private void loadStartImage() {
        appConfigPrefs = AppApplication.getApp().getAppConfigFile();
        // appConfigPrefs is normally already loaded by isFirstLaunch; a null file falls back to
        // the bundled image.
        if (appConfigPrefs == null) {
            startImage.setImageResource(R.drawable.app_start_img);
        } else {
            // 展示开屏广告
            if (appConfigPrefs.getBoolean(AppConstants.IS_SHOW_SPREAD_KEY, false)) {
            	showStartAd();
            } else {
            	
                // 加载APP启动图片
                APPConfig appConfig = null;
                // The cached config is a JSON envelope whose data part is parsed into APPConfig; a
                // JSONException leaves appConfig null, so the bundled image is used.
                JsonResult jsonResult = JsonResult.parseJsonObject(appConfigPrefs.getString(AppConstants.APP_CONFIG_KEY, ""));
                try {
                    appConfig = JSON.parseObject(jsonResult.getData(), APPConfig.class);
                } catch (JSONException ignored) {
                }
                if (appConfig == null || TextUtils.isEmpty(appConfig.getApp_start_img())) {
                    startImage.setImageResource(R.drawable.app_start_img);
                } else {
                    String startImageUrl = appConfig.getApp_start_img();
                    // The remote image loads asynchronously, and SplashImageLoadListener, given
                    // this activity, receives its load events.
                    ImageLoader.getInstance().displayImage(startImageUrl, startImage, DisplayOptions.getOptionStartScreenImg(), new SplashImageLoadListener(this));
                }
            }
        }
    }

    /**
     * 获取APP启动配置
     */
    private void fetchAppControl() {
        RequestParams param = new RequestParams();
        ApiUrls.addPublicParams1(param);

        HttpUtils httpUtils = HttpManager2.getHttpUtilsNoCache();
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://data.newsfeed.example/api/appcontr", param, new AppConfigRequestCallback(this));
    }

    private void showStartAd() {
    }

    private void hideStartAd() {
    }

    /**
     * 获取最新的导航列表数据
     */
    private void fetchNavigation() {
        // 获取栏目列表
        HttpUtils httpUtils = HttpManager2.getHttpUtilsNoCache();
        RequestParams param = new RequestParams();
        ApiUrls.addPublicParams1(param);
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://data.newsfeed.example/api/nav", param, new ChannelSyncCallback(this));
    }

    private boolean isFirstLaunch() {
        if (appConfigPrefs == null) {
            appConfigPrefs = AppApplication.getApp().getAppConfigFile();
        }
        // A missing key counts as a first launch, so a fresh install goes to Welcome until false
        // is stored under that key.
        boolean first = appConfigPrefs.getBoolean(AppConstants.IS_SHOW_WELCOME_KEY, true);
        LogUtils.log("isFirst---" + first);
        return first;
    }

    private void scheduleJump() {
        Handler handler = new Handler();
        // The Handler binds to the main thread's looper, so the timeout runnable runs on the UI
        // thread after 5000 ms.
        handler.postDelayed(new SplashTimeoutRunnable(this), 5000);
    }

    /**
     * 用于判断是否立即跳转首页
     */
    boolean paused;

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The first onResume sees paused false; once the user has left, for example to the home
        // screen, and comes back, the splash skips straight to MainActivity.
        if (paused) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including back, so key presses cannot leave the
        // splash.
        return true;
    }

}
