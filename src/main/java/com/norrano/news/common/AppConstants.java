package com.norrano.news.common;

import android.os.Environment;

import com.norrano.news.R;

/**
 * App-wide constants (preference keys, file names, folders, rank tables) and the mutable global
 * state the screens share. AppApplication.onCreate loads the stored settings into the state fields.
 */
public class AppConstants {

	/** Name of the app-config preferences file. */
	public static final String CONFIG_FILE_NAME = "app_config";
	public static final String FILE_SEPARATOR = "/";

	// Keys in the app-config preferences.
	public static final String IS_WIFI_KEY = "is_wifi";
	public static final String IS_SUMMARY_KEY = "is_summary";
	public static final String IS_PULL_KEY = "is_pull";
	public static final String IS_VERSION_KEY = "is_version";
	public static final String READ_MODE_KEY = "read_mode";
	public static final String TEXT_SIZE_KEY = "text_size";
	public static final String IS_HUTUI_KEY = "is_hutui";
	public static final String SEARCH_EDIT_KEY = "search_edit";
	public static final String SEND_ARTICLE_TITLE_KEY = "send_article_title";
	public static final String SEND_ARTICLE_CONTENT_KEY = "send_article_content";
	public static final String APP_CONFIG_KEY = "app_config_json";
	public static final String IS_SHOW_WELCOME_KEY = "is_show_welcome";
	public static final String IS_UPGRADE_KEY = "is_upgrade";
	public static final String IS_FIRST_OPEN_APP_KEY = "is_first_open_app";
	public static final String FIRST_APP_TIME_KEY = "first_app_time";
	public static final String SIGN_IS_FIRST_KEY = "sign_is_first";
	public static final String IS_SHOW_MORE_KEY = "is_show_more";
	public static final String FORUM_SORT_KEY = "forum_sort";
	public static final String IS_SHOW_SPREAD_KEY = "is_show_spread";
	public static final String SIGN_HEAD_IMG_KEY = "sign_head_img";
	public static final String SIGN_ADJUTANT_IMG_KEY = "sign_adjutant_img";
	public static final String WEIXIN_ACCOUNT_KEY = "weixin_account";
	public static final String IS_TO_MARKET_KEY = "is_to_market";
	public static final String SAVE_IS_FIRST_KEY = "save_is_first";
	public static final String OPTION_SCREEN_BRIGHTNESS_KEY = "option_screen_brightness";
	/** Key of the video playback position. */
	public static final String sessionToken = "video_position";

	// Folders on external storage; the app's own folder is EXTERNAL_APP_DIR/norrano.
	public static final String EXTERNAL_APP_DIR = Environment.getExternalStorageDirectory().getPath();
	private static final String APP_DIR = EXTERNAL_APP_DIR + FILE_SEPARATOR + "norrano";
	public static final String APK_DIR = APP_DIR + FILE_SEPARATOR + "apk";
	public static final String IMG_CACHE_DIR = APP_DIR + FILE_SEPARATOR + "imgcache";
	public static final String IMG_CACHE_ONE_DIR = APP_DIR + FILE_SEPARATOR + "cache";
	public static final String EXTERNAL_IMG_DIR = APP_DIR + FILE_SEPARATOR + "images";
	public static final String OFFLINE_DIR = APP_DIR + FILE_SEPARATOR + "offline";
	public static final String DEBUG_DIR = APP_DIR + FILE_SEPARATOR + "debug";
	/** The app's internal files folder, set by AppApplication. */
	public static String INTERNAL_FILES_DIR = "";

	/** Rank names by level (level 1 at index 0). */
	public static final String[] MILITARY_RANKS = {"列兵", "上等兵", "下士", "中士", "上士", "四级军士长",
			"三级军士长", "二级军士长", "一级军士长", "少尉", "中尉", "上尉", "少校", "中校", "上校", "大校",
			"少将", "中将", "上将"};
	/** Points needed for each rank, same indexes as MILITARY_RANKS. */
	public static final String[] MILITARY_RANK_SCORES = {"0", "100", "300", "600", "1000", "1500",
			"2100", "2800", "3600", "4500", "5500", "6600", "7800", "9100", "10500", "12000",
			"13600", "15300", "17100"};
	public static final int[] RANK_ICONS = {R.drawable.biz_military_rank1, R.drawable.biz_military_rank2,
			R.drawable.biz_military_rank3, R.drawable.biz_military_rank4, R.drawable.biz_military_rank5,
			R.drawable.biz_military_rank6, R.drawable.biz_military_rank7, R.drawable.biz_military_rank8,
			R.drawable.biz_military_rank9, R.drawable.biz_military_rank10, R.drawable.biz_military_rank11,
			R.drawable.biz_military_rank12, R.drawable.biz_military_rank13, R.drawable.biz_military_rank14,
			R.drawable.biz_military_rank15, R.drawable.biz_military_rank16, R.drawable.biz_military_rank17,
			R.drawable.biz_military_rank18, R.drawable.biz_military_rank19};

	// Global state.
	/** true: day theme (READ_MODE_KEY). */
	public static boolean summaryMode = true;
	/** Whether the current screen may be closed by swiping back (read by SwipeBackLayout). */
	public static boolean swipeBackEnabled = true;
	/** Text size index 0..4 (TEXT_SIZE_KEY). */
	public static int currentMode = 1;
	/** Screen brightness 0..255 (OPTION_SCREEN_BRIGHTNESS_KEY). */
	public static int brightnessLevel = 180;
	/** Network type: 0 none, 1 wifi, 2 mobile. */
	public static int textSizeLevel = 1;
	/** A network connection is up. */
	public static boolean networkReady;
	/** IS_WIFI_KEY switch. */
	public static boolean locationEnabled;
	/** IS_SUMMARY_KEY switch. */
	public static boolean downloadOnWifi;
	/** The last login earned the day's login score (LoginActivity.updateLoginFlag), so SignInActivity shows the day's login dialog once; a logout clears it. */
	public static boolean nightMode;
	/** The status bar can be made translucent (Android 4.4 and later). */
	public static boolean loggedIn;
	/** Status of the app download started from a notification: 0 waiting, 1 failed, 2 done, -1 started. */
	public static int INVALID_INDEX = 0;
	public static boolean pushEnabled;
	public static boolean soundEnabled;
	public static boolean pendingUpdate;
	public static boolean debugLog;
	public static boolean screenLocked;
	public static boolean appInForeground;
	/** Id of the article or topic shown, and its type ("1" article, "2" topic). */
	public static String userName = "";
	public static String userToken = "";
	public static String lastUrl = "";
}
