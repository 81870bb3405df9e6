/*
 * Base screen for the app's activities. onCreate applies a day or night theme from the global
 * AppConstants flags, and when enabled a tinted translucent status bar. It then attaches the
 * swipe-back layout, registers the activity with AppManager and creates its HttpManager2. Starting
 * and leaving screens play slide animations, and back goes through AppManager instead of the
 * default finish. Each resume and pause is reported to the Baidu and Umeng analytics SDKs, and
 * each resume re-applies the global brightness level to this window.
 */
package com.norrano.news.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.norrano.news.R;
import com.norrano.news.app.AppManager;
import com.norrano.news.common.AppConstants;
import com.norrano.news.swipeback.SwipeBackLayout;
import com.norrano.news.utils.ConfigManager;
import com.norrano.news.utils.HttpManager2;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.norrano.news.utils.ScreenUtils2;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	/**
	 * Default label; BaseListActivity shows this value as its title text, so subclasses set their
	 * own.
	 */
	protected String tag = "BaseActivity";

	// 参数标记
	public static final String EXTRA_PARAMETER1 = "parameter1";
	public static final String EXTRA_PARAMETER2 = "parameter2";
	GestureDetector gestureDetector;
	protected SwipeBackLayout swipeBackLayout;
	
	private boolean needBackGesture = false;
	/** 网络请求控制 */
	protected static final int requestCodeBase = 1;
	/** 日夜间模式标题栏颜色样式 **/
	protected int titleColorDay = R.color.title_bule_day;
	/**
	 * These colours, like useStatusBarTint below, are read only by applyTheme inside onCreate, so
	 * a subclass must set them in a field initializer or constructor; changing them later does not
	 * alter the status bar.
	 */
	protected int titleColorNight = R.color.title_bule_night;
	/** 是否使用颜色tint **/
	protected boolean useStatusBarTint;
	/**
	 * Static, so all instances share it; each onCreate reassigns it from
	 * ConfigManager.getInstance().
	 */
	private static ConfigManager appConfig;
	public HttpManager2 httpManager;
	public Activity activity;

	/**
	 * -1 means no brightness has been applied yet, which makes the first onResume apply the global
	 * level.
	 */
	private int screenBright = -1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before the swipe-back layout builds the window decor, so the decor
		// takes the chosen theme's window background; subclasses call setContentView after this
		// onCreate returns, so their views use it too.
		applyTheme();
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
				R.layout.base, null);
		// The swipe-back layout is attached here, so this happens in every subclass before its own
		// setContentView.
		swipeBackLayout.attachToActivity(this);
		// A global flag, set to true on every activity creation.
		AppConstants.swipeBackEnabled = true;
		activity = this;
		// 将当前Activity加进AppManager管理器统一管理
		AppManager.getAppManager().addActivity(this);
		initManagers();
	}

	private void applyTheme() {


		// The tint path needs both the logged-in flag and useStatusBarTint; on either path
		// summaryMode true picks AppThemeDefault with the day colour and false picks AppThemeNight
		// with the night colour.
		if (AppConstants.loggedIn && useStatusBarTint) {
			setTranslucentStatus(true);
			SystemBarTintManager mTintManager = new SystemBarTintManager(this);
			mTintManager.setStatusBarTintEnabled(true);
			if (AppConstants.summaryMode) {
				setTheme(R.style.AppThemeDefault);
				mTintManager.setStatusBarTintResource(titleColorDay);
			} else {
				setTheme(R.style.AppThemeNight);
				mTintManager.setStatusBarTintResource(titleColorNight);
			}
		} else if (AppConstants.summaryMode) {
			setTheme(R.style.AppThemeDefault);
		} else {
			setTheme(R.style.AppThemeNight);
		}

	}

	/**
	 * 设置透明状态栏
	 * 
	 * @param on
	 */
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// FLAG_TRANSLUCENT_STATUS needs API 19; on sets the bit, off clears it, and setAttributes
		// pushes the edited params back so the window updates.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void initManagers() {
		httpManager = new HttpManager2();
		appConfig = ConfigManager.getInstance();

	}

	/**
	 * 设置强制手势返回
	 * 
	 * @param needBackGesture
	 */
	public void setNeedBackGesture(boolean needBackGesture) {
		this.needBackGesture = needBackGesture;
	}

	/** Whether this screen closes on a swipe from the left edge (read by SwipeBackLayout). */
	public boolean isNeedBackGesture() {
		return needBackGesture;
	}

	/**
	 * 返回操作
	 * 
	 * @param view
	 */
	public void doBack(View view) {
		// Takes a View so it can serve as a layout onClick handler; it behaves like the back key.
		onBackPressed();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so closing the screen depends on
		// AppManager.finishActivity(); only an exit slide is played, with 0 for the incoming
		// screen.
		AppManager.getAppManager().finishActivity();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onResume(this);
		applyScreenBright();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.StatService.onPause(this);
		MobclickAgent.onPause(this);
	}

	/**
	 * 应用屏幕亮度设置
	 */
	private void applyScreenBright() {
		// Applies on the first resume and afterwards only when the global level changed: with -1
		// and level 120 it applies 120, a later resume at 120 does nothing, and a change to 80
		// applies 80.
		if (screenBright == -1) {
			screenBright = AppConstants.brightnessLevel;
			ScreenUtils2.setLocalScreenBright(this, screenBright);
		} else {
			if (screenBright != AppConstants.brightnessLevel) {
				screenBright = AppConstants.brightnessLevel;
				ScreenUtils2.setLocalScreenBright(this, screenBright);
			}
		}
	}
}
