package com.norrano.news.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.cache2.CacheDbHelper;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ConfigManager;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.PreferenceUtils;

import java.io.File;

import org.xutils.x;

/**
 * The Application: sets up the image loaders, the channel database helper, the stored user and
 * the settings that the screens read from AppConstants.
 */
public class AppApplication extends Application {

	private static AppApplication app;
	private static BitmapUtils bitmapUtils;
	private static BitmapUtils bitmapBig;
	private static BitmapUtils imgDownload;

	private CacheDbHelper sqlHelper;
	private UserInfo userInfo;
	private boolean login;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		x.Ext.init(this);
		AppConstants.INTERNAL_FILES_DIR = getFilesDir().getPath();
		initImageLoader();
		bitmapUtils = new BitmapUtils(this);
		bitmapBig = new BitmapUtils(this);
		imgDownload = new BitmapUtils(this);
		loadSettings();
		if (!PreferenceUtils.getSharePf("cancel_login", false)) {
			userInfo = PreferenceUtils.getUserInfo(PreferenceUtils.getSharePf());
		}
		login = userInfo != null;
		updateNetworkState();
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updateNetworkState();
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private void initImageLoader() {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(3)
				.defaultDisplayImageOptions(DisplayOptions.getOptionNoBackImg());
		File cacheDir = new File(AppConstants.IMG_CACHE_DIR);
		if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
			builder.diskCache(new UnlimitedDiskCache(cacheDir));
		}
		ImageLoader.getInstance().init(builder.build());
	}

	/** Loads the stored settings into AppConstants. */
	private void loadSettings() {
		SharedPreferences prefs = getAppConfigFile();
		AppConstants.summaryMode = prefs.getBoolean(AppConstants.READ_MODE_KEY, true);
		AppConstants.currentMode = prefs.getInt(AppConstants.TEXT_SIZE_KEY, 1);
		AppConstants.brightnessLevel = prefs.getInt(AppConstants.OPTION_SCREEN_BRIGHTNESS_KEY,
				AppConstants.brightnessLevel);
		AppConstants.locationEnabled = prefs.getBoolean(AppConstants.IS_WIFI_KEY, false);
		AppConstants.downloadOnWifi = prefs.getBoolean(AppConstants.IS_SUMMARY_KEY, false);
		AppConstants.loggedIn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/** Network type into AppConstants: 0 none, 1 wifi, 2 mobile. */
	private void updateNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		AppConstants.networkReady = info != null && info.isConnected();
		if (!AppConstants.networkReady) {
			AppConstants.textSizeLevel = 0;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			AppConstants.textSizeLevel = 1;
		} else {
			AppConstants.textSizeLevel = 2;
		}
	}

	public static AppApplication getApp() {
		return app;
	}

	public static BitmapUtils getBitmapUtils() {
		return bitmapUtils;
	}

	/** Loader of the large images (image details and galleries). */
	public static BitmapUtils getBitmapBig() {
		return bitmapBig;
	}

	/** Loader of the images the offline download fetches. */
	public static BitmapUtils getImgDownload() {
		return imgDownload;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		login = userInfo != null;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public synchronized CacheDbHelper getSQLHelper() {
		if (sqlHelper == null) {
			sqlHelper = new CacheDbHelper(this);
		}
		return sqlHelper;
	}

	/** The app-config preferences (AppConstants.CONFIG_FILE_NAME). */
	public SharedPreferences getAppConfigFile() {
		return ConfigManager.getInstance().getConfigSP();
	}

	/** Rebuilds what depends on the day/night mode. */
	public void resetConfig() {
		DisplayOptions.reset();
	}
}
