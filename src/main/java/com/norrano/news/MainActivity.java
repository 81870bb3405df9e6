/*
 * Hosts the app's main screen: a news tab and a settings tab that a bottom radio group switches,
 * under a title bar with account, settings and refresh buttons. onCreate applies the day or night
 * theme before inflating the layout, then setUpMainScreen wires views, builds the fragments,
 * requests navigation data, records first-launch state and may show an upgrade dialog. The
 * fragments list and the tab switcher are rebuilt together by initFragments, both at startup and
 * when the theme changes. Settings are opened for a result, and a returned theme change rebuilds
 * the whole screen in place.
 */
package com.norrano.news;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.adapter.FragmentTabSwitcher;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.bean.DownloadBean;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.fragment.NewsFragment;
import com.norrano.news.fragment.SettingFragment;
import com.norrano.news.utils.AppInstallUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.ConfigManager;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.download.DownProgressView;
import com.norrano.news.view.download.PermissionRequestActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

	public static final int REQUEST_LOGIN = 11101;
	public static final int REQUEST_SETTINGS = 3;//设置
	public static final int REQUEST_SHARE = 32973;

	public static final int PAGE_NEWS = 1;
	public static final int PAGE_CIRCLE = 2;

	private List<Fragment> fragments;
	private FragmentTabSwitcher pagerAdapter;

	private long lastBackPressTime;

	private DisplayImageOptions displayOptions;

	private boolean dialogShowing;

	/**
	 * -1 means no brightness has been applied yet, so the first onResume always applies the
	 * configured level.
	 */
	private int screenBrightness = -1;
	SharedPreferences prefs;
	NewsFragment newsFragment;
	SettingFragment settingsFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyTheme();
		setContentView(R.layout.main);

		AppManager.getAppManager().addActivity(this);
		setUpMainScreen();

	}

	/**
	 * Must run before setContentView, because a theme set after inflation does not restyle views
	 * already created. When AppConstants.loggedIn is true, the status bar is also made translucent
	 * and tinted to match the theme, and initViews pushes the title bar down 25dp to sit below it.
	 */
	private void applyTheme() {
		if(AppConstants.loggedIn) {
			setStatusBarTranslucent(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			if(AppConstants.summaryMode) {
				setTheme(R.style.AppThemeDefault);
				tintManager.setStatusBarTintResource(R.color.title_bule_day);
			} else {
				setTheme(R.style.AppThemeNight);
				tintManager.setStatusBarTintResource(R.color.title_bule_night);
			}
		} else {
			if(AppConstants.summaryMode) {
				setTheme(R.style.AppThemeDefault);
			} else {
				setTheme(R.style.AppThemeNight);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Order matters: prefs must be read before checkFirstLaunch uses it, and initViews runs before
	 * initFragments so the views exist when the fragments are attached.
	 */
	private void setUpMainScreen() {
		prefs = getSharedPreferences(AppConstants.CONFIG_FILE_NAME, MODE_PRIVATE);
		PushManager.getInstance().initialize(this.getApplicationContext());
		initViews();
		initFragments();
		loadNavigation();
		checkFirstLaunch();
		checkUpgrade();
	}

	/**
	 * Sends a POST with the shared public parameters; the response is handled asynchronously by
	 * MainChannelSyncCallback, which holds this activity.
	 */
	private void loadNavigation() {
		HttpUtils httpUtils = HttpManager2.getHttpUtilsNoCache();

		RequestParams params = new RequestParams();
		ApiUrls.addPublicParams1(params);

		httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.data.newsapp.example/api/nav", params, new MainChannelSyncCallback(this));
	}

	private View leftButton;
	private View moreButton;
	private ImageView recentImage;
	CircleImageView headImage;
	public ImageView refreshImage;
	public ProgressBar topProgress;

	/**
	 * Also called again from changeThemeMode after setContentView, so every view reference and
	 * listener here is refreshed against the new layout.
	 */
	private void initViews() {
		View titleBar = (View)findViewById(R.id.title_bar_main);
		if(titleBar != null && AppConstants.loggedIn) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)titleBar.getLayoutParams();
			lp.setMargins(0, ScreenUtils2.Dp2Px(this, 25.0F), 0, 0);
		}

		moreButton =(View)findViewById(R.id.top_more);
		recentImage = (ImageView)findViewById(R.id.title_recent);
		headImage = (CircleImageView)findViewById(R.id.top_head);
		leftButton = findViewById(R.id.title_bar_top_btn_left);
		refreshImage = (ImageView)findViewById(R.id.top_refresh);
		topProgress=(ProgressBar)findViewById(R.id.top_progress);

		leftButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		refreshImage.setOnClickListener(this);
		recentImage.setOnClickListener(this);
		((RadioGroup)findViewById(R.id.main_bottom_group)).setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked button to its position among the group's children, so the button order
		// in the layout must match the order of the fragments list (news at 0, settings at 1).
		pagerAdapter.onChanged(group.indexOfChild(group.findViewById(checkedId)));
	}

	private void initFragments() {
		newsFragment = new NewsFragment();
		settingsFragment = new SettingFragment();

		fragments = new ArrayList<Fragment>();
		fragments.add(newsFragment);
		fragments.add(settingsFragment);
		pagerAdapter = new FragmentTabSwitcher(getSupportFragmentManager(), fragments,	R.id.main_fragment_content, fragments.size());
	}

	/**
	 * A non-null tag on headImage skips reloading the avatar; logging out resets the placeholder
	 * and clears the tag, so the next login loads the user's image again.
	 */
	public void showOrHintUseLayout() {
	if(headImage != null) {		
		if(AppApplication.getApp().isLogin()) {
			initHeadOptions();
			if (headImage.getTag() == null) {
				UserInfo userInfo = AppApplication.getApp().getUserInfo();
				ImageLoader.getInstance().displayImage(userInfo.getUserImg(), headImage, displayOptions, new HeadImageLoadListener(this));
			}
		} else {
			headImage.setImageResource(R.drawable.title_nologin_user);
			headImage.setTag(null);
		}
	}
	}

	private void initHeadOptions() {
		displayOptions = DisplayOptions.getCirCleOptions();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are reported as consumed; only other keys fall through to the default
		// handling.
		boolean handler = true;
		if (event != null) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// Double-press to exit: lastBackPressTime starts at 0, so the first press always
				// shows the hint. Example: a press at t=10000 stores 10000; a second press at
				// t=11500 is 1500 ms later (not over 2000), so the app exits; one at t=12500 would
				// only show the hint again.
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					try {
						ToastUtils.showText("再按一次退出");
					} catch (NoClassDefFoundError e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					lastBackPressTime = System.currentTimeMillis();
				} else {
					try {
						AppManager.getAppManager().AppExit(this.getApplicationContext());
					} catch (Exception e) {

					}
				}
				break;
			}
			case KeyEvent.KEYCODE_MENU: {

				break;
			}
			default: {
				handler = super.onKeyDown(keyCode, event);
			}
			}
		}
		return handler;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// tv_cancel1 and tv_ok1 are buttons of the dialog shown through AppViewUtils; both close
		// it, and only the cancel button also starts logoutInBackground.
		case R.id.tv_cancel1:
			logoutInBackground();
			AppViewUtils.dismissDialog();
			break;
		case R.id.tv_ok1:
			AppViewUtils.dismissDialog();
			break;
		case R.id.title_bar_top_btn_left:
			if(AppApplication.getApp().isLogin()) {
				startActivity(new Intent(this, UserInfoActivity.class));
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			StatService.onEvent(this, "1007","主页头像按钮", 1);
			break;
		case R.id.top_more:
			startActivityForResult(new Intent(this, SetActivity.class), REQUEST_SETTINGS);
			StatService.onEvent(this, "1006","设置按钮", 1);
			break;
		case R.id.title_recent:
			refreshCurrentPage();
			StatService.onEvent(this, "1003","头部圆圈刷新", 1);
			break;
		// Both refresh controls reload the current news page and log the same analytics event.
		case R.id.top_refresh:
			refreshCurrentPage();
			StatService.onEvent(this, "1003","头部圆圈刷新", 1);
			break;
		}
	}

	private void refreshCurrentPage() {
		newsFragment.flushCurrentPage();
	}

	/**
	 * Rebuilds the screen in place for a theme change: theme and config first, then a fresh layout
	 * and views, then new fragments, and finally the avatar is redrawn because the new headImage
	 * starts empty.
	 */
	public void changeThemeMode() {
		applyTheme();
		AppApplication.getApp().resetConfig();
		setContentView(R.layout.main);
		initViews();
		// Each old fragment is queued for removal and the transaction is committed, so those
		// removals are applied.
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		for(int i = 0; i < fragments.size(); i++) {
			ft.remove(fragments.get(i));
		}
		ft.commit();
		initFragments();
		UserInfo userInfo = AppApplication.getApp().getUserInfo();
		if (AppApplication.getApp().isLogin() && userInfo != null) {
			initHeadOptions();
			ImageLoader.getInstance().displayImage(userInfo.getUserImg() ,headImage, displayOptions);
		}
	}

	private void checkUpgrade() {
		showUpgradeDialog();
	}

	/**
	 * Shown only when the stored upgrade flag is true. The dialog cannot be dismissed by Back or
	 * an outside touch, and its width is set to the full display width.
	 */
	private void showUpgradeDialog() {
		boolean showUpgrade = ConfigManager.getInstance().readConfig(AppConstants.IS_UPGRADE_KEY, false);
		if(showUpgrade) {
			final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_upgrade, null);
			DownProgressView btnOpration = (DownProgressView)view.findViewById(R.id.btn_opration);
			// When that package is installed, the dialog's image is replaced.
			if(AppInstallUtils.isAppInstall(this, "com.app.wantoutiao")) {
				ImageView uprade_img=(ImageView) view.findViewById(R.id.uprade_img);
				uprade_img.setImageResource(R.drawable.quan_b);
			}
			DownloadBean downBean = new DownloadBean();
			btnOpration.setTag(downBean);

			// Window features must be requested before setContentView, so this call stays above
			// it.
			dialog.requestWindowFeature(10);
			dialog.setContentView(view);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			Display display = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
			p.width = display.getWidth();   //宽度设置为屏幕
			dialog.getWindow().setAttributes(p);

			try {
				// Showing a dialog on a finishing activity can throw, hence the check plus the
				// catch.
				if(!isFinishing()) {
					dialog.show();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Called before super.onResume so the avatar reflects a login or logout done in another
		// activity.
		showOrHintUseLayout();
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onResume(this);
		applyScreenBrightness();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Re-applies brightness only on first resume or when AppConstants.brightnessLevel has changed
	 * since the last apply, e.g. after it is changed in settings.
	 */
	private void applyScreenBrightness() {
		if(screenBrightness == -1) {
			screenBrightness = AppConstants.brightnessLevel;
			ScreenUtils2.setLocalScreenBright(this, screenBrightness);
		} else if(screenBrightness != AppConstants.brightnessLevel) {
			screenBrightness = AppConstants.brightnessLevel;
			ScreenUtils2.setLocalScreenBright(this, screenBrightness);
		}
	}

	private void setHeadVisibility(int visibility) {
		if(headImage.getVisibility() != visibility) {
			headImage.setVisibility(visibility);
		}
		leftButton.setEnabled(visibility==View.VISIBLE?true:false);
	}

	/**
	 * The first launch flips the flag and stores the current time in milliseconds as a string;
	 * every later launch instead checks whether seven days have passed since that time.
	 */
	private void checkFirstLaunch() {
		if (prefs.getBoolean(AppConstants.IS_FIRST_OPEN_APP_KEY, true)) {
			SharedPreferences.Editor cfg = prefs.edit();
			cfg.putBoolean(AppConstants.IS_FIRST_OPEN_APP_KEY, false);
			cfg.commit();
			long time = System.currentTimeMillis();
			String strTime = time + "";
			cfg = prefs.edit();
			cfg.putString(AppConstants.FIRST_APP_TIME_KEY, strTime);
			cfg.commit();
		} else {
			checkWeekExpired();
		}
	}

	private void checkWeekExpired() {
		if (prefs != null) {
			// If no timestamp was stored, the default is now, so the difference is about 0 and the
			// lock is not set.
			String strTime = prefs.getString(AppConstants.FIRST_APP_TIME_KEY, System.currentTimeMillis() + "");
			// seven days since the first launch
			if (System.currentTimeMillis() - Long.valueOf(strTime) >= 86400000L * 7L) {
				AppConstants.screenLocked = true;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.log("onActivityResult---");
		switch(requestCode) {
		case REQUEST_SETTINGS:
			if(resultCode == RESULT_OK) {
				// A non-empty readModeStyle extra is the only signal used here that the theme
				// changed; its value is not read.
				String themeMode = data.getStringExtra("readModeStyle");
				if(!TextUtils.isEmpty(themeMode)) {
					changeThemeMode();
				}
			}
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded so the permission helper can complete requests it started.
		PermissionRequestActivity.handlePermissionsResult(requestCode, permissions, grantResults);
	}

	public void cancleLogin() {
		// The user page is at index 1 (see initFragments).
		if ((this.fragments.size() >= 2)) {
			Fragment fragment = fragments.get(1);
			if (fragment instanceof SettingFragment) {
				((SettingFragment) fragment).hideProgressDialog();
			}
		}
	}

	/**
	 * The thread is given a handler bound to this activity, so its result is delivered back on the
	 * main thread.
	 */
	private void logoutInBackground() {    	
		MarketLaunchHandler handler = new MarketLaunchHandler(this);
		InstallCheckThread installCheckThread = new InstallCheckThread(
				this, handler);	
		installCheckThread.start();
	}

	private SharedPreferences getSharePref() {
		return PreferenceUtils.getSharePf();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("TAG==Mainac"+"onDestroy","onDestroy");
	}

}
