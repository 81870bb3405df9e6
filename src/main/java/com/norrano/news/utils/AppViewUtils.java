/*
 * Helpers that resize views to the screen width and build the app's dialogs. Dialogs are kept in
 * two static slots, dialog and alertDialog, which the show methods overwrite and which
 * dismissDialog and the listener classes in this package close. The task, upgrade and reward
 * dialogs inflate a layout and wire its buttons to listeners that receive the views or dialog they
 * act on. Those dialogs are then shown, and only after that is the inflated view set as the window
 * content. A static OkCallback is fired once by the upgrade dialog's OK button, while the reward
 * dialog takes its callback as an argument. creatDiaglog, creatEditDialog and showTaskDialog cast
 * their Context to Activity, so callers must pass an Activity.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.MyTask;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * app视图工具类
 */
public class AppViewUtils {
	private static View headerView;
	/**
	 * Holds the footer most recently added by initSwipeRefreshLayout; each call with isTwoAdapter
	 * replaces it.
	 */
	private static View footerView;

	/**
	 * Instance accessor over the static callback field.
	 */
	public OkCallback getCallBack() {
		return callBack;
	}

	/**
	 * Stores the callback that DismissCallbackListener invokes once and then clears, so it must be
	 * set again before each upgrade dialog that needs it.
	 */
	public static void setCallBack(OkCallback callBack) {
		AppViewUtils.callBack = callBack;
	}

	/**
	 * Shared process-wide; the upgrade dialog's OK button fires it with a null list.
	 */
	static OkCallback callBack;
	/**
	 * Slot filled by creatDiaglog, showTaskDialog and showUpgrade; dismissDialog closes and clears
	 * it.
	 */
	static Dialog dialog;
	/**
	 * Slot filled by creatEditDialog, both text-size dialogs, the version check and the reward
	 * dialog; RewardClickListener also dismisses it directly.
	 */
	static AlertDialog alertDialog;

	/**
	 * Receives a dialog's result on confirm: RewardClickListener passes its one-element selection
	 * list, DismissCallbackListener passes null.
	 */
	public interface OkCallback {
		void doOk(List<Object> list);
	}

	/**
	 * 图片全屏显示 竖屏
	 * @param view
	 */
	public static void chengeViewFullScreenL(View view) {
		// The cast requires a LinearLayout parent, otherwise it throws ClassCastException; the
		// params object is changed in place rather than set again on the view.
		LinearLayout.LayoutParams layoutParamsl = (LinearLayout.LayoutParams) view.getLayoutParams();
		// Measuring with UNSPECIFIED on both axes yields the view's natural size, independent of
		// its current layout params.
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
		int ivHeight = view.getMeasuredHeight();
		int ivWidth = view.getMeasuredWidth();
		int newWidth = ScreenUtils2.getWidthPixels();// 全屏宽度
		// Height keeps the aspect ratio at full screen width: a measured 200x100 view on a
		// 1080-pixel screen gives 100*(1080/200)=540. A measured width of 0 makes the ratio
		// infinite, so the cast gives Integer.MAX_VALUE, or 0 when the height is 0 too.
		layoutParamsl.height = (int) (ivHeight * ((float) newWidth / ivWidth));
		layoutParamsl.width = ScreenUtils2.getWidthPixels();
	}

	
	/**
	 * 图片全屏显示 竖屏
	 * @param view
	 * @param margin
	 */
	
	public static void chengeViewFullScreenL(View view,int margin) {
		LinearLayout.LayoutParams layoutParamsl = (LinearLayout.LayoutParams) view.getLayoutParams();
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
		int ivHeight = view.getMeasuredHeight();
		int ivWidth = view.getMeasuredWidth();
		// Width and height both use the screen width less the margin: 1080 - 40 = 1040, so a
		// measured 200x100 view becomes 1040 wide and 520 high.
		int newWidth = ScreenUtils2.getWidthPixels()-margin;// 全屏宽度
		layoutParamsl.height = (int) (ivHeight * ((float) newWidth / ivWidth));
		layoutParamsl.width = ScreenUtils2.getWidthPixels()-margin;
	}

	/**
	 * 图片全屏显示 竖屏
	 * @param view
	 */
	public static void chengeViewFullScreenL1(View view) {
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
		int ivHeight = view.getMeasuredHeight();
		int ivWidth = view.getMeasuredWidth();
		int newWidth = ScreenUtils2.getWidthPixels();// 全屏宽度
		int width = ScreenUtils2.getWidthPixels();
		// Replaces the params with fresh LinearLayout.LayoutParams, so margins, gravity or weight
		// set earlier are dropped; unlike the other variants, this one does not need the existing
		// params to be LinearLayout ones.
		view.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (ivHeight * ((float) newWidth / ivWidth))));
	}

	/***
	 * 图片全屏显示 竖屏
	 * @param view
	 */
	public static void chengeViewFullScreenV(View view) {
		// Typed as ViewGroup.LayoutParams, but the cast still requires LinearLayout.LayoutParams;
		// the result matches chengeViewFullScreenL.
		ViewGroup.LayoutParams layoutParamsl = (LinearLayout.LayoutParams) view.getLayoutParams();// 获取imageview当前的布局参数
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)); // 度量出该控件的尺寸

		int ivHeight = view.getMeasuredHeight(); // 获取imageview的高
		int ivWidth = view.getMeasuredWidth(); // 获取imageview的宽
		int newWidth = ScreenUtils2.getWidthPixels(); // 获取屏幕的宽
		layoutParamsl.height = (int) (ivHeight * ((float) newWidth / ivWidth));
		layoutParamsl.width = ScreenUtils2.getWidthPixels();
	}

	/**
	 * 图片全屏显示
	 * @param view
	 */
	public static void chengeViewFullScreenR(View view) {
		// Same scaling as chengeViewFullScreenL, for views whose parent is a RelativeLayout; any
		// other parent makes the cast throw.
		RelativeLayout.LayoutParams layoutParamsr = (RelativeLayout.LayoutParams) view.getLayoutParams();// 获取imageview当前的布局参数
		view.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
				android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)); // 度量出该控件的尺寸

		int ivHeight = view.getMeasuredHeight(); // 获取imageview的高
		int ivWidth = view.getMeasuredWidth(); // 获取imageview的宽
		int newWidth = ScreenUtils2.getWidthPixels(); // 获取屏幕的宽
		layoutParamsr.height = (int) (ivHeight * ((float) newWidth / ivWidth));
		layoutParamsr.width = ScreenUtils2.getWidthPixels();
	}

	/**
	 * dialog公共类
	 * @param context
	 * @param view
	 */
	public static void creatDiaglog(Context context, View view) {
		// Context is cast to Activity to check isFinishing, so a non-Activity context throws
		// ClassCastException; a null or finishing context shows nothing.
		if (context != null && !((Activity) context).isFinishing()) {
			dialog = new AlertDialog.Builder(context).create();
			// Window features must be requested before show(), which installs the window content;
			// requesting one afterwards throws.
			dialog.requestWindowFeature(10);
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
			// Setting the content after show() replaces the layout the AlertDialog installed while
			// showing, so only the given view fills the window.
			dialog.getWindow().setContentView(view);
		}
	}
	/**
	 * 获取alertDialog  builder
	 * @param context
	 * @param title
	 * @param message
	 * @param icon
	 * @return
	 */
	public static AlertDialog.Builder getDialog(Activity context,String title,String message,int icon){
		// Returns an unshown builder with only a cancel button, wired to DismissListener; the
		// caller adds any other buttons and calls show().
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton(R.string.cancle,new DismissListener());
		return builder;
	}

	/**
	 * 编辑对话框公共类
	 * @param context
	 * @param view
	 */
	public static void creatEditDialog(Context context, View view) {
		if (context != null && !((Activity) context).isFinishing()) {
			alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setCancelable(true);
			// Unlike creatDiaglog, the view is set before show(), so it sits inside the
			// AlertDialog's own frame.
			alertDialog.setView(view);
			alertDialog.show();
		}
	}

	public static Dialog getDialog() {
		return dialog;
	}

	public static void setDialog(Dialog dialog) {
		AppViewUtils.dialog = dialog;
	}

	public static AlertDialog getAlertDialog() {
		return alertDialog;
	}

	public static void setAlertDialog(AlertDialog alertDialog) {
		AppViewUtils.alertDialog = alertDialog;
	}

	/**
	 * Closes and nulls both slots, so a second call does nothing; the task-navigation and upgrade
	 * listeners call this before acting.
	 */
	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if(alertDialog!=null){
			alertDialog.dismiss();
			alertDialog=null;
		}
	}

	/**
	 *  显示任务窗口
	 * @param context  上下文
	 * @param taskScore
	 * @param taskScore1
	 * @param titleType 任务标题
	 */
	public static void showTaskDialog(Context context, String taskScore, String taskScore1, String titleType) {
		// Same cast and finishing check as creatDiaglog; the user info must already hold a MyTask
		// and a numeric level string.
		if (context != null && !((Activity) context).isFinishing()) {

			MyTask myTask = AppApplication.getApp().getUserInfo().getMyTask();
			// Created before the views are wired so that the close and OK listeners below receive
			// this same dialog instance.
			dialog = new AlertDialog.Builder(context).create();

			View view = LayoutInflater.from(context).inflate(R.layout.task_window, null);
			android.view.ViewGroup.LayoutParams lp = view.findViewById(android.R.id.content).getLayoutParams();

			// Integer division runs first: a 1080-pixel screen gives 1080/5*4 = 864.
			lp.width = ScreenUtils2.getWidthPixels() / 5 * 4;// 设置窗口的宽
			TextView text_name = (TextView) view.findViewById(R.id.text_name);
			TextView task_score = (TextView) view.findViewById(R.id.task_score);
			TextView task_score1 = (TextView) view.findViewById(R.id.task_score1);
			TextView tv_day_task = (TextView) view.findViewById(R.id.tv_day_task);
			TextView tv_no_task = (TextView) view.findViewById(R.id.tv_no_task);
			// 点击关闭对话框
			ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
			// CloseDialogClickListener and TaskOkClickListener receive the dialog before it is
			// shown.
			image_close.setOnClickListener(new CloseDialogClickListener(dialog));
			TextView task_title_type = (TextView) view.findViewById(R.id.task_title_type);
			View tv_ok = view.findViewById(android.R.id.text1);
			tv_ok.setOnClickListener(new TaskOkClickListener(dialog, context));
			// The arguments are shown crosswise: task_score gets taskScore1 and task_score1 gets
			// taskScore.
			task_score.setText("" + taskScore1);
			task_score1.setText("" + taskScore);
			// The level is parsed and shifted to a zero-based rank index, capped at 18: level 5
			// gives index 4, level 25 gives 18. Only the top is capped, so the level must be a
			// number of at least 1.
			int temp = Integer.parseInt(AppApplication.getApp().getUserInfo().getLevel()) - 1;
			if (temp >= 19)
				temp = 18;
			text_name.setText(AppConstants.MILITARY_RANKS[temp]
					+ AppApplication.getApp().getString(R.string.appviewutils_good));
			task_title_type.setText(titleType);
			boolean hasTask = false;
			// Reply counts as open when its value is 0; share and invite count as open for any
			// value other than 1. Layouts for closed tasks stay null so setClickListener skips
			// them, and the third task type is never passed here.
			View task_type1_layout = null, task_type2_layout = null, task_type4_layout = null;
			// 回复任务
			if (myTask.getReply() == 0) {
				task_type1_layout = view.findViewById(R.id.task_type1_layout);
				task_type1_layout.setVisibility(View.VISIBLE);
				hasTask = true;
			}
			// 分享任务
			if (myTask.getShare() != 1) {
				task_type2_layout = view.findViewById(R.id.task_type2_layout);
				task_type2_layout.setVisibility(View.VISIBLE);
				hasTask = true;
			}
			// 邀请任务
			if (myTask.getYaoqing() != 1) {
				task_type4_layout = view.findViewById(R.id.task_type4_layout);
				task_type4_layout.setVisibility(View.VISIBLE);
				hasTask = true;
			}
			setClickListener(context, task_type1_layout, task_type2_layout, null, task_type4_layout);
			if (hasTask) {
				tv_day_task.setVisibility(View.VISIBLE);
				tv_no_task.setVisibility(View.GONE);
			} else {
				tv_day_task.setVisibility(View.GONE);
				tv_no_task.setVisibility(View.VISIBLE);
			}
			// Same order as creatDiaglog: request the feature, show, then set the content.
			dialog.requestWindowFeature(10);
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setContentView(view);
		}

	}

	/**
	 * 设置字体
	 * @param mActivity
	 * @param sharedPreferences
	 * @param handler
	 */
	public static void showSetTextSize(Activity mActivity, SharedPreferences sharedPreferences, Handler handler) {
		// Views are inflated and wired even when the activity is finishing; only the dialog is
		// skipped then.
		View view = LayoutInflater.from(mActivity).inflate(R.layout.radio_button_dialog, null);
		View view_bg = view.findViewById(android.R.id.background);
		View big = view.findViewById(android.R.id.text1);
		View small = view.findViewById(android.R.id.text2);
		RadioGroup textRadioGroup = (RadioGroup) view.findViewById(R.id.text_radio_group);

		// Preselects the radio button for the stored mode 0 to 4; any other value falls back to
		// the first button.
		switch (AppConstants.currentMode) {
		case 0:
			textRadioGroup.check(android.R.id.button1);
			break;
		case 1:
			textRadioGroup.check(android.R.id.button2);
			break;
		case 2:
			textRadioGroup.check(android.R.id.button3);
			break;
		case 3:
			textRadioGroup.check(R.id.button4);
			break;
		case 4:
			textRadioGroup.check(R.id.button5);
			break;

		default:
			textRadioGroup.check(android.R.id.button1);
			break;
		}

		// The text1 and text2 views share one listener, which receives the radio group, the
		// preferences and the handler to act on the choice.
		View.OnClickListener onChangeListener = new TextSizeClickListener(textRadioGroup, sharedPreferences, handler);

		big.setOnClickListener(onChangeListener);
		small.setOnClickListener(onChangeListener);

		if (!mActivity.isFinishing()) {
			alertDialog = new AlertDialog.Builder(mActivity).create();
			alertDialog.show();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.getWindow().setContentView(view);
		}
	}

	/**
	 * 设置正文字体
	 * 
	 * @param mActivity
	 * @param sharedPreferences
	 * @param handler
	 */
	public static void showNewsSetTextSize(Activity mActivity, SharedPreferences sharedPreferences, Handler handler) {
		// Same layout, preselection and dialog handling as showSetTextSize; only the listener
		// differs.
		View view = LayoutInflater.from(mActivity).inflate(R.layout.radio_button_dialog, null);
		View view_bg = view.findViewById(android.R.id.background);
		View big = view.findViewById(android.R.id.text1);
		View small = view.findViewById(android.R.id.text2);
		RadioGroup textRadioGroup = (RadioGroup) view.findViewById(R.id.text_radio_group);

		switch (AppConstants.currentMode) {
		case 0:
			textRadioGroup.check(android.R.id.button1);
			break;
		case 1:
			textRadioGroup.check(android.R.id.button2);
			break;
		case 2:
			textRadioGroup.check(android.R.id.button3);
			break;
		case 3:
			textRadioGroup.check(R.id.button4);
			break;
		case 4:
			textRadioGroup.check(R.id.button5);
			break;

		default:
			textRadioGroup.check(android.R.id.button1);
			break;
		}

		// NewsTextSizeClickListener here, where showSetTextSize uses TextSizeClickListener.
		View.OnClickListener onChangeListener = new NewsTextSizeClickListener(textRadioGroup, sharedPreferences, handler);

		big.setOnClickListener(onChangeListener);
		small.setOnClickListener(onChangeListener);

		if (!mActivity.isFinishing()) {
			alertDialog = new AlertDialog.Builder(mActivity).create();
			alertDialog.show();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.getWindow().setContentView(view);
		}
	}

	/**
	 * 检查版本窗口
	 * 
	 * @param mActivity
	 *            上下文
	 * @param isManualCheck
	 */
	public static void showcheckVertion(Activity mActivity, boolean isManualCheck) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.version_button_dialog, null);
		int installedVersionCode = 0;
		PackageInfo packageInfo = null;
		try {
			packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup failed, the method returns before any request is sent or dialog
		// shown.
		if (packageInfo != null) {
			installedVersionCode = packageInfo.versionCode;
		} else {
			return;
		}
		final int versionCode = installedVersionCode;
		String url = "http://api.data.sample.example/count/upgrade";
		// The callback receives the installed version code and a result handler that holds the
		// inflated view, the same view later set as the dialog content.
		VersionRequestCallback handler = new VersionRequestCallback(isManualCheck, versionCode,
				new VersionResultHandler(view, mActivity, isManualCheck));
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		ApiUrls.addPublicParams1(params);
		// The request gives up after 5000 ms.
		httpUtils.configTimeout(5000);
		// The request is sent even when the activity is finishing; only the dialog is skipped in
		// that case.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, handler);
		if (!mActivity.isFinishing()) {
			alertDialog = new AlertDialog.Builder(mActivity).create();
			alertDialog.show();
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.getWindow().setContentView(view);
		}
	}

	/**
	 * Posts ShowSoftInputRunnable for the view after 10 ms; new Handler() binds to the calling
	 * thread's Looper, so this must run on a thread that has one, such as the main thread.
	 */
	public static void getSoftware(View context) {
		if (context != null) {
			Handler handler = new Handler();
			handler.postDelayed(new ShowSoftInputRunnable(context), 10);
		}
	}

	/**
	 * 软键盘隐藏方法
	 * @param activity
	 * @param view
	 */
	public static void closeInputSoft(Activity activity, View view) {
		if (activity != null && view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The view supplies the window token to hide from; nothing is requested when the input
			// method manager is missing or reports inactive.
			if (inputMethodManager != null && inputMethodManager.isActive()) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/*
	 * 初始化 swipreLayout
	 */
	public static void initSwipeRefreshLayout(Context context, SwipeRefreshLayout swipeRefreshLayout, ListView listView,
			boolean isTwoAdapter) {
		// All four color slots use the same black resource.
		swipeRefreshLayout.setColorScheme(R.color.black, R.color.black, R.color.black, R.color.black);
		if (isTwoAdapter) {
			View header = headerView;
			// Each call with isTwoAdapter inflates a new footer, adds it to the list and
			// overwrites the static footerView; context is only used in this branch.
			footerView = View.inflate(context, R.layout.footerview, null);
			listView.addFooterView(footerView);
		}
	}

	public static void showUpgrade(Activity activity, String level) {
		// Level must be numeric, otherwise parseInt below throws NumberFormatException.
		if (null != activity && !activity.isFinishing()) {
			dialog = new AlertDialog.Builder(activity).create();
			View view = activity.getLayoutInflater().inflate(R.layout.dialog_upgrade, null);
			View contentView = view.findViewById(android.R.id.content);
			contentView.getLayoutParams().width = ScreenUtils2.getWidthPixels() / 5 * 4; // 设置窗口的宽
			// 点击关闭对话框
			ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
			image_close.setOnClickListener(new UpgradeCloseClickListener());
			ImageView imageView_01 = (ImageView) view.findViewById(R.id.image_rank1);
			ImageView imageView_02 = (ImageView) view.findViewById(R.id.image_rank3);
			// Zero-based index of the new rank; the previous rank sits at levelInt - 1. Level 3
			// gives index 2, so entries 1 and 2 are shown as old and new rank.
			int levelInt = Integer.parseInt(level) - 1;
			TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
			TextView text_level1 = (TextView) view.findViewById(R.id.text_level1);
			TextView text_level3 = (TextView) view.findViewById(R.id.text_level3);
			TextView text_next = (TextView) view.findViewById(R.id.text_next);
			// Level 1 gives index 0, so the old-rank index would be -1; that index, or one past
			// the end of a table, throws, and the catch returns before the dialog is shown.
			try {
				imageView_01.setImageResource(AppConstants.RANK_ICONS[levelInt - 1]);
				imageView_02.setImageResource(AppConstants.RANK_ICONS[levelInt]);
				text_level1.setText(AppConstants.MILITARY_RANKS[levelInt - 1]);
				text_level3.setText(AppConstants.MILITARY_RANKS[levelInt]);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// The last index of the rank tables is the top rank; below it the text shows the score
			// gap to the next rank, e.g. scores 300 and 600 give 300.
			if (levelInt < AppConstants.MILITARY_RANKS.length - 1) {
				int temp = Integer.parseInt(AppConstants.MILITARY_RANK_SCORES[levelInt + 1])
						- Integer.parseInt(AppConstants.MILITARY_RANK_SCORES[levelInt]);
				text_next.setText(AppApplication.getApp().getString(R.string.appviewutils_upgrade)
						+ AppConstants.MILITARY_RANKS[levelInt + 1] + AppApplication.getApp().getString(R.string.appviewutils_bad)
						+ temp + AppApplication.getApp().getString(R.string.appviewutils_jf));
			} else {
				text_next.setText(AppApplication.getApp().getString(R.string.appsizeutils_hight));
			}
			// OK closes both dialog slots and fires the static callBack once.
			tv_ok.setOnClickListener(new DismissCallbackListener());
			if (!activity.isFinishing()) {
				// Same order as creatDiaglog: request the feature, show, then set the content.
				dialog.requestWindowFeature(10);
				dialog.show();
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setContentView(view);
			}
		}
	}

	/**
	 * 动态改变textView的左边Image
	 * 
	 * @param context
	 * @param textView
	 * @param leftDrawerId
	 */
	public static void setTextLeftImage(Context context, TextView textView, int leftDrawerId) {
		Drawable leftDrawable = context.getResources().getDrawable(leftDrawerId);

		// setCompoundDrawables draws with the drawable's current bounds, so they are set to its
		// minimum size first; without this the bounds would be empty.
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
		textView.setCompoundDrawables(leftDrawable, null, null, null);
		// 5 pixels between the image and the text.
		textView.setCompoundDrawablePadding(5);
	}

	/**
	 * 打赏作者
	 * 
	 * @param activity
	 * @param callBack
	 * @param authors
	 */
	public static void rewardAuthor(Activity activity, OkCallback callBack, final List<String> authors) {
		// authors must hold at least one name for the initial title, and one at each index the
		// listener reads later.
		if (activity != null && !activity.isFinishing()) {
			View view = LayoutInflater.from(activity).inflate(R.layout.reward_dialog, null);

			View contentView = view.findViewById(android.R.id.content);
			contentView.getLayoutParams().width = ScreenUtils2.getWidthPixels() / 5 * 4; // 设置窗口的宽

			TextView titleView = (TextView) view.findViewById(R.id.reward_title);
			View reward_one = view.findViewById(R.id.reward_one);
			View reward_two = view.findViewById(R.id.reward_two);
			View reward_three = view.findViewById(R.id.reward_three);
			View reward_four = view.findViewById(R.id.reward_four);
			View reward_five = view.findViewById(R.id.reward_five);
			View confirmationView = view.findViewById(android.R.id.text1);
			View cancelView = view.findViewById(android.R.id.text2);

			// Title is the author string resource followed by the first author, parsed as HTML.
			titleView.setText(Html.fromHtml(AppApplication.getApp().getString(R.string.appviewutils_author) + authors.get(0)));
			reward_one.setBackgroundResource(R.drawable.reward_gold_day_press);
			// One-element list holding the chosen option as a string from 1 to 5; it starts at 1
			// to match the option highlighted above, and the listener overwrites index 0.
			List selecttypes = new ArrayList<String>();
			selecttypes.add("1");

			// The listener takes reward_two to reward_five first and reward_one fifth; the same
			// instance also handles the confirm (text1) and cancel (text2) views.
			RewardClickListener clickListener = new RewardClickListener(reward_two, reward_three, reward_four,
					reward_five, reward_one, selecttypes, callBack, titleView, authors);
			reward_one.setOnClickListener(clickListener);
			reward_two.setOnClickListener(clickListener);
			reward_three.setOnClickListener(clickListener);
			reward_four.setOnClickListener(clickListener);
			reward_five.setOnClickListener(clickListener);
			confirmationView.setOnClickListener(clickListener);
			cancelView.setOnClickListener(clickListener);

			if (!activity.isFinishing()) {
				// Stored in the static alertDialog slot, which RewardClickListener dismisses on
				// confirm and cancel.
				alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.show();
				alertDialog.setCanceledOnTouchOutside(true);
				alertDialog.getWindow().setContentView(view);
			}
		}
	}

	/**
	 * Null layouts are skipped; each listener closes the shared dialogs, then opens its activity
	 * with a slide transition, so context must be an Activity.
	 */
	public static void setClickListener(Context context, View task_type1_layout, View task_type2_layout, View task_type3_layout,
			View task_type4_layout) {
		// 回复任务
		if (task_type1_layout != null) {
			task_type1_layout.setOnClickListener(new ReplyClickListener(context));
		}
		// 分享任务
		if (task_type2_layout != null) {
			task_type2_layout.setOnClickListener(new NewsShareClickListener(context));
		}
		// 大神回复任务
		if (task_type3_layout != null) {
			task_type3_layout.setOnClickListener(new GodReplyClickListener(context));
		}
		// 邀请任务
		if (task_type4_layout != null) {
			task_type4_layout.setOnClickListener(new InviteClickListener(context));

		}
	}

	/**
	 * 格式化html文本
	 * 
	 * @param textView
	 * @param text
	 */
	public static void setTexthtml(TextView textView, String text) {
		textView.setText(Html.fromHtml(text));
	}

	/**
	 * 分享对话框
	 * @param activity
	 * @param onClickListener
	 * @return
	 */
	public static View getMoreSetDialogView(Activity activity, View.OnClickListener onClickListener) {
		// Returns null when the activity is null or finishing or no listener is given. Otherwise
		// it returns the inflated view unshown, with each share target and the cancel text sending
		// clicks to the one listener, which tells them apart by view id.
		if (null != activity && !activity.isFinishing()&&onClickListener!=null) {
			View view= activity.getLayoutInflater().inflate(R.layout.dialog_more_set, null);
			view.findViewById(R.id.imageView_wechat).setOnClickListener(onClickListener);
			view.findViewById(R.id.imageView_wechat).setOnClickListener(onClickListener);
			view.findViewById(R.id.imageView_wechatmoments).setOnClickListener(onClickListener);
			view.findViewById(R.id.imageView_qq).setOnClickListener(onClickListener);
			view.findViewById(R.id.imageView_qzone).setOnClickListener(onClickListener);
			view.findViewById(R.id.imageView_sinaweibo).setOnClickListener(onClickListener);
			TextView textView=(TextView) view.findViewById(R.id.share_cancel);
			textView.setOnClickListener(onClickListener);
			return view;
		}
		return null;
	}
}
