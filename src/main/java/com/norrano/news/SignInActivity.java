/*
 * Runs the daily sign-in screen: a user header with points, gold and rank, a paged calendar of the
 * current month laid out in week rows, an animated companion with a speech bubble, and short tips
 * for tasks, the lottery and the mall. onCreate injects the views, builds the calendar pages and
 * click handlers in initView, then loads the companion text in initdata. Each onStart rereads the
 * application's user info into fields such as riqi, isSign and jifen and redraws the header and
 * calendar from them. Network requests go through HttpManager2 and pass their responses to
 * callback objects built with this activity. Static flags in AppConstants and DateWidgetDaySign
 * are read and written here as well.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.adapter.GuidePagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.CommentResult;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.ChannelTools;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.BitmapUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.DateWidgetDaySign;
import com.norrano.news.view.MyScrollView;
import com.norrano.news.view.MyViewPager;
import com.norrano.news.view.gif.GifView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,UiCallback{
	@ViewInject(R.id.re_title)
	private View v_title;
	@ViewInject(R.id.scroll_view)
	private MyScrollView sv_dateView;
	@ViewInject(R.id.signdate_viewpager)//垂直日历的pager
	private MyViewPager signdate_viewpager;
	@ViewInject(R.id.sign_adjutant)
	private GifView sign_adjutant_img;
	@ViewInject(R.id.sign_adjutant_quotations_text)
	TextView sign_adjutant_text;
	@ViewInject(R.id.head)
	private CircleImageView head;
	@ViewInject(R.id.login_information)
	private TextView login_information;
	@ViewInject(R.id.sign_jifen)
	TextView sign_jifen;
	@ViewInject(R.id.sign_jinbi)
	TextView sign_jinbi;
	@ViewInject(R.id.sign_text)
	private TextView sign_text;
	@ViewInject(R.id.iv_zoom)
	private ImageView iv_zoom;
	@ViewInject(R.id.sign_text)
	private TextView sign_tianshu;
	@ViewInject(R.id.sign_taskcount)
	private TextView sign_taskcount;
	@ViewInject(R.id.sing_militaryrank)
	ImageView sing_militaryrank;
	@ViewInject(R.id.sign_renwu_layout)
	private View sign_renwu_layout;
	@ViewInject(R.id.sign_renwu_layout_tishi)
	TextView sign_renwu_layout_tishi;
	@ViewInject(R.id.sign_choujiang_layout)
	private View sign_choujiang_layout;
	@ViewInject(R.id.sign_choujiang_layout_tishi)
	TextView sign_choujiang_layout_tishi;
	@ViewInject(R.id.sign_shangcheng_layout)
	private View sign_shangcheng_layout;
	@ViewInject(R.id.sign_shangchen_layout_tishi)
	TextView sign_shangchen_layout_tishi;
	@ViewInject(R.id.ll_invite)
	private LinearLayout ll_invite;
	@ViewInject(R.id.ll_weixin)
	private LinearLayout mWeibo;
	@ViewInject(R.id.ll_mobile)
	private LinearLayout ll_mobile;
	@ViewInject(R.id.load_progress)
	ProgressBar loadProgress;
	@ViewInject(R.id.sigin_bottom_task)
	private View sigin_bottom_task;
	@ViewInject(R.id.sigin_bottom_rank)
	private View sigin_bottom_rank;
	@ViewInject(R.id.sigin_bottom_lipin)
	private View sigin_bottom_lipin;
	
	/**
	 * Signed dates from the user info; set to null at the start of each setBrightness call, and
	 * stays null when there is no user info, which clears every calendar cell.
	 */
	private List<String> signDates;
	/**
	 * One cell per day of the current month, filled once in setdata, so the cell for day d is at
	 * index d - 1.
	 */
	private List<DateWidgetDaySign> dateCells = new ArrayList<DateWidgetDaySign>();
	private int daysInMonth;

	private boolean isLogin,resume;
	private String headImg;
	private boolean isSign;
	String jifen;
	String pendingText;
	String extraText;
	/**
	 * Consecutive signed days, parsed from KeepDays; updateSignUI raises it by one for display and
	 * caps it at 10.
	 */
	int riqi;
	CommentResult signInfo;
	private DisplayImageOptions options;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor sharedPrefsEditor;
	/**
	 * Running character offset of the companion text already paged past by flushAdjutantText;
	 * reset to 0 whenever the text is requested again.
	 */
	private int textOffset;
	/**
	 * Character offset just past the last line that fits in the bubble, taken from the most recent
	 * flushAdjutantText measurement.
	 */
	private int lineEnd;
	/**
	 * True means the next changeUI call fades the title bar in; false means it fades it out.
	 */
	private boolean isTitleBgShow = true;
	/**
	 * Default tip texts, read from the application's resources when the activity is constructed,
	 * in the argument order of showTaskTips: companion text, task tip, lottery tip, mall tip.
	 */
	String[] taskTexts = new String[]{AppApplication.getApp().getString(R.string.signinactivity_qboff), AppApplication.getApp().getString(R.string.signinactivity_taskjflush), AppApplication.getApp().getString(R.string.signinactivity_cj), AppApplication.getApp().getString(R.string.signinactivity_hggift)};
	private AlphaAnimation fadeIn,fadeOut;
	boolean unusedFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		this.setNeedBackGesture(true);
		// Injection must run before any @ViewInject field is used; the next line already writes to
		// one of them.
		ViewUtils.inject(this);
		sign_adjutant_text.setText("");
		sharedPreferences = getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		sharedPrefsEditor = sharedPreferences.edit();
		options = DisplayOptions.getCirCleOptions();
		// Both fades last one second, and fillAfter keeps the title bar at its final alpha once an
		// animation ends instead of snapping back.
		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setDuration(1000);
		fadeIn.setFillAfter(true);
		fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(1000);
		fadeOut.setFillAfter(true);
		// initView builds the calendar pager and wires the clicks before initdata starts the
		// network request whose callback may update these views.
		initView();
		initdata();

	}

	private void initdata() {
		// When no banner URL is stored, the string "no" is passed to the image loader in its
		// place.
		String url_top = sharedPreferences.getString(AppConstants.SIGN_HEAD_IMG_KEY, "no");
		ImageLoader.getInstance().displayImage(url_top, iv_zoom,DisplayOptions.getOptionNoBackImg());
		BitmapUtils.setServiceGifImg(sharedPreferences, AppConstants.SIGN_ADJUTANT_IMG_KEY, R.drawable.sign_adjutant, sign_adjutant_img);
		// The banner is set to a 190 height and the companion gif to 60 by 95 dp, converted to
		// pixels so the size is the same on every screen density.
		ScreenUtils2.changeH(iv_zoom, 190);
		int height = ScreenUtils2.Dp2Px(this, 95);
		int width = ScreenUtils2.Dp2Px(this, 60);
		sign_adjutant_img.setShowDimension(width, height);
		ScreenUtils2.changeViewW(sign_adjutant_img, width);

		// Only the day of the month is compared. The default of today - 1 can never equal today,
		// so the first run with no stored day always takes the reset branch. Example: stored 14,
		// today 15, so the counter returns to 1.
		int today = Integer.valueOf(TimeUtils.getCurrentTime("dd"));
		if (today != sharedPreferences.getInt(AppConstants.SIGN_IS_FIRST_KEY, today - 1)) {
			//当前日期记录
			sharedPrefsEditor.putInt(AppConstants.SIGN_IS_FIRST_KEY, today);
			//从第一句开始
			sharedPrefsEditor.putInt("sign_adjutant_textCount", 1);
			sharedPrefsEditor.commit();
			// A new day starts the companion text at page 1; the same day resumes at the stored
			// page.
			delivertext(1);
		} else {
			delivertext(sharedPreferences.getInt("sign_adjutant_textCount", 1));
		}
	}
	private void delivertext(final int textCount) {
		String url;
		// With task data the request sends the user's real rank, gold and unfinished task count;
		// without it, it sends a default rank string, gold "0" and mission "4".
		if (null != AppApplication.getApp().getUserInfo() && null != AppApplication.getApp().getUserInfo().getMyTask()) {
			url = String.format("http://api.newsapp.example/api/app/adjutant_new.php?p=%d&military=%s&gold=%s&mission=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", textCount, AppApplication.getApp().getUserInfo().getMilitaryRank(), AppApplication.getApp().getUserInfo().getGold(), AppApplication.getApp().getUserInfo().getMyTask().getUnFinishTask() + "");
		} else {
			url = String.format("http://api.newsapp.example/api/app/adjutant_new.php?p=%d&military=%s&gold=%s&mission=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", textCount, getResources().getString(R.string.signinactivity_zg), "0", "4");
		}
		// No cache is used, so each call sends a new GET. The callback receives textCount so it
		// knows which page it asked for.
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.GET, url, new SignInAdjutantCallback(this, textCount));

	}

	final void showTaskTips(String jilu, String renwu, String choujiang, String shangcheng) {
		// An empty argument leaves that view unchanged. The companion text is shown with a fixed
		// resource prefix and parsed as HTML, so tags inside it are rendered.
		if (!"".equals(jilu))
			sign_adjutant_text.setText(Html.fromHtml(AppApplication.getApp().getString(R.string.signinactivity_fg) + jilu));
		if (!"".equals(renwu))
			sign_renwu_layout_tishi.setText(renwu);
		if (!"".equals(choujiang))
			sign_choujiang_layout_tishi.setText(choujiang);
		if (!"".equals(shangcheng))
			sign_shangchen_layout_tishi.setText(shangcheng);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The header and calendar are rebuilt from user info on every start, so changes made in
		// other screens show up on return.
		setBrightness();
		// resume is only set in onResume, so the first onStart skips this and later starts restore
		// the default tips. updateTasksDesc then overwrites the task and mall tips, leaving only
		// the companion and lottery texts from taskTexts.
		if (this.resume)
			showTaskTips(taskTexts[0], taskTexts[1], taskTexts[2], taskTexts[3]);
		updateTasksDesc();
		// nightMode is treated as a one-shot flag here: it is cleared at the end of this block, so
		// the upgrade dialog, task dialog or toast appears once per flag set.
		if (AppConstants.nightMode) {
			if (AppApplication.getApp().getUserInfo().getIs_upgrade().equals("1")) {
				AppApplication.getApp().getUserInfo().setIs_upgrade("0");
				AppViewUtils.showUpgrade(this, AppApplication.getApp().getUserInfo().getLevel());
			} else {
				SharedPreferences usershare = PreferenceUtils.getSharePf();
				int countNum = usershare.getInt("login_count", 0);
				// login_count counts how often the task dialog has been shown. At 0, 1 and 2 the
				// dialog is shown and the count goes up; from 3 on, only a toast appears.
				if (countNum >= 3) {
					ToastUtils.makeText(getResources().getString(R.string.mainactivity_one));
				} else {
					AppViewUtils.showTaskDialog(this,"10","3",getResources().getString(com.norrano.news.R.string.mainactivity_dayone));
					countNum++;
					usershare.edit().putInt("login_count", countNum).commit();
				}
			}
			AppConstants.nightMode = false;
		}

	}

	@Override
	protected void onResume() {
		// The flag is set before super.onResume, so every later onStart sees it as true.
		resume = true;
		super.onResume();
	}

	final void setBrightness() {
		signDates = null;
		isLogin = AppApplication.getApp().isLogin();
		// Each field is overwritten only when its source string is non-empty, so an empty value
		// keeps the value from the previous call.
		if (AppApplication.getApp().getUserInfo() != null) {
			signDates = AppApplication.getApp().getUserInfo().getSignDate();
			if (!TextUtils.isEmpty(AppApplication.getApp().getUserInfo().getIntegral()))
				jifen = AppApplication.getApp().getUserInfo().getIntegral();
			if (!TextUtils.isEmpty(AppApplication.getApp().getUserInfo().getSignIn()))
				isSign = Boolean.valueOf(AppApplication.getApp().getUserInfo().getSignIn());
			if (!TextUtils.isEmpty(AppApplication.getApp().getUserInfo().getKeepDays()))
				riqi = Integer.valueOf(AppApplication.getApp().getUserInfo().getKeepDays());
			if (!TextUtils.isEmpty(AppApplication.getApp().getUserInfo().getUserImg()))
				headImg = AppApplication.getApp().getUserInfo().getUserImg();
		}
		if (signDates != null) {
			// 获取今日是几号
			int toDay = Calendar.getInstance().get(Calendar.DATE);
			// Example: KeepDays 12 on the 5th gives a signDays of 7; whenever KeepDays is at or
			// below today's date, it becomes 0.
			int keepNum = riqi - toDay; //可连续天数
			DateWidgetDaySign.signDays = keepNum <= 0 ? 0 : keepNum;
			// Every cell gets the same signed-date list and today's date and applies them to its
			// own day.
			for (int i = 1; i <= dateCells.size(); i++) {
				dateCells.get(i - 1).setSign(signDates, toDay);
			}
		} else {
			for (int j = 1; j <= dateCells.size(); j++)
				dateCells.get(j - 1).resetData();
		}
		// Logged in but not yet signed: the displayed day count is KeepDays + 1, the streak the
		// user would reach by signing now.
		if (isLogin && !isSign) {
			ImageLoader.getInstance().displayImage(headImg, head, options);
			signdate_viewpager.setIsSlide(false);
			sign_text.setBackgroundResource(R.drawable.app_text_bg_select);
			login_information.setText(AppApplication.getApp().getUserInfo().getNickname());
			sign_jifen.setText(jifen);
			sign_jinbi.setText(AppApplication.getApp().getUserInfo().getGold());
			sign_tianshu.setText(AppApplication.getApp().getString(R.string.signinactivity_signadd) + (Integer.valueOf(AppApplication.getApp().getUserInfo().getKeepDays()) + 1));
			sing_militaryrank.setVisibility(View.VISIBLE);
			// Level "1" selects RANK_ICONS[0]; the level string must parse as an integer from 1 to
			// the array length.
			sing_militaryrank.setImageResource(AppConstants.RANK_ICONS[Integer.valueOf(AppApplication.getApp().getUserInfo().getLevel()) - 1]);
			if (AppApplication.getApp().getUserInfo().getMyTask() != null) {
				int taskCount = AppApplication.getApp().getUserInfo().getMyTask().getUnFinishTask();
				sign_taskcount.setText(Html.fromHtml("<font color=\"#ff0000\">" + taskCount + AppApplication.getApp().getString(R.string.signinactivity_task) + "</font>" + AppApplication.getApp().getString(R.string.signinactivity_nofinish)));
			} else
				sign_taskcount.setText(Html.fromHtml(getResources().getString(R.string.signinactivity_fourtaskno)));
		} else if (isLogin && isSign) {
			// Already signed: updateSignUI fills the header from the current riqi, the signed
			// button background and the rank icon.
			updateSignUI();
			signdate_viewpager.setIsSlide(false);
			ImageLoader.getInstance().displayImage(headImg, head, options);
			if (AppApplication.getApp().getUserInfo().getMyTask() != null)
				sign_taskcount.setText(Html.fromHtml("<font color=\"#ff0000\">" + AppApplication.getApp().getUserInfo().getMyTask().getUnFinishTask() + AppApplication.getApp().getString(R.string.signinactivity_task) + "</font>" + AppApplication.getApp().getString(R.string.signinactivity_nofinish)));
			else
				sign_taskcount.setText(Html.fromHtml(getResources().getString(R.string.signinactivity_fourtaskno)));
		} else if (!isLogin) {
			// Logged out: placeholder texts and the default avatar are shown, the pager moves to
			// the current week and swiping between weeks is allowed.
			sign_text.setBackgroundResource(R.drawable.app_text_bg_select);
			sign_tianshu.setText(R.string.sign_login_text);
			sign_taskcount.setText(Html.fromHtml(getResources().getString(R.string.signinactivity_fourtaskno)));
			sign_jifen.setText("0");
			sign_jinbi.setText("0");
			login_information.setText(getResources().getString(R.string.sign_login_information));
			head.setImageResource(R.drawable.uer);
			// Week page from the day of the month: (date - 1) / 7 + 1. Example: the 15th gives 14
			// / 7 + 1 = 3, so page index 2 is selected.
			int week = (Calendar.getInstance().get(Calendar.DATE) - 1) / 7 + 1;
			signdate_viewpager.setCurrentItem(week - 1);
			signdate_viewpager.setIsSlide(true);
			sing_militaryrank.setVisibility(View.INVISIBLE);
		}
	}

	private void updateSignUI() {
		sign_text.setBackgroundResource(R.drawable.btn_lottery_check_detail1);
		// Example: riqi 9 shows 10, while riqi 10 shows 11, which is capped back to 10.
		riqi++;
		if (riqi > 10) {
			riqi = 10;
		}
		sign_tianshu.setText(AppApplication.getApp().getString(R.string.signinactivity_tmsiginadd) + riqi);
		login_information.setText(AppApplication.getApp().getUserInfo().getNickname());
		sign_jifen.setText(jifen);
		sign_jinbi.setText(AppApplication.getApp().getUserInfo().getGold());
		sing_militaryrank.setImageResource(AppConstants.RANK_ICONS[Integer.valueOf(AppApplication.getApp().getUserInfo().getLevel()) - 1]);
		sing_militaryrank.setVisibility(View.VISIBLE);
	}

	private void initView() {
		// The calendar pages and adapter must exist before the arrow buttons, which read the
		// pager's adapter, can be clicked.
		setdata();
		sign_text.setOnClickListener(this);
		ll_invite.setOnClickListener(this);
		mWeibo.setOnClickListener(this);
		ll_mobile.setOnClickListener(this);
		head.setOnClickListener(this);
		sigin_bottom_task.setOnClickListener(this);
		sigin_bottom_rank.setOnClickListener(this);
		sigin_bottom_lipin.setOnClickListener(this);
		sign_renwu_layout.setOnClickListener(this);
		sign_choujiang_layout.setOnClickListener(this);
		sign_shangcheng_layout.setOnClickListener(this);
		sign_taskcount.setOnClickListener(this);
		// Registers this activity as the scroll view's UiCallback, which is how changeUI is
		// reached.
		sv_dateView.setHandlerUi(this);
		this.findViewById(com.norrano.news.R.id.textView_appright).setOnClickListener(this);
		this.findViewById(com.norrano.news.R.id.signdate_leftimg).setOnClickListener(this);
		this.findViewById(com.norrano.news.R.id.signdate_rightimg).setOnClickListener(this);
		this.findViewById(com.norrano.news.R.id.sign_adjutant_text_flush).setOnClickListener(this);
		this.findViewById(com.norrano.news.R.id.imageView_appleft).setOnClickListener(this);
		lin_xiaomi =(LinearLayout) findViewById(com.norrano.news.R.id.lin_xiaomi);
		String channelName = ChannelTools.getChannelName(this);
		// This row and its divider appear only when the network flag is set and the channel name
		// matches; otherwise they stay at their layout visibility and get no click listener.
		if(AppConstants.networkReady && "xiaomi_market".equals(channelName)){
			lin_xiaomi.setVisibility(View.VISIBLE);
			lin_xiaomi.setOnClickListener(this);
			//显示线
			findViewById(com.norrano.news.R.id.view_xiaomi_line).setVisibility(View.VISIBLE);
		}

	}
	private void setdata() {
		// Number of days in the current month, from 28 to 31; it fixes how many cells and pages
		// are built.
		daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DATE);

		LayoutInflater inflater = LayoutInflater.from(activity);
		View cell = null;
		View dataDate = null;

		ArrayList<View> viewArr = new ArrayList<View>();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		for (int i = 1; i <= daysInMonth; i++) {
			cell = inflater.inflate(R.layout.sign_date_cell, null);
			// Days 1 to 28 share one weighted layout-params object, so each full row splits its
			// width equally. Days 29 to 31 sit in a short last row with a fixed width of one
			// eighth of the screen, so they do not stretch to fill it.
			if(i<=28){
				cell.setLayoutParams(params);
			}else{
				cell.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.getWidthPixels()/8,-2));
			}
			((DateWidgetDaySign) cell).setData(i);
			dateCells.add(((DateWidgetDaySign) cell));
		}

		// Rows are the number of days divided by 7, rounded up. Example: 30 days gives 4 full rows
		// plus one, so 5 pages.
		int row = 1;
		if (daysInMonth % 7 == 0) {
			row = daysInMonth / 7;
		} else {
			row = daysInMonth / 7 + 1;
		}
		for (int i = 0; i < row; i++) {
			dataDate = new LinearLayout(this);
			dataDate.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			// Only the fifth page (index 4) can be partial; it takes daysInMonth % 7 cells. For 31
			// days that is 3 cells, days 29 to 31. A 28-day month has just 4 pages, so this branch
			// is never reached.
			if(i != 4){
				for (int j = i * 7; j < (i + 1) * 7; j++) {
					((LinearLayout) dataDate).addView(dateCells.get(j));
				}
			}else{
				for(int p = i*7; p < i*7 + daysInMonth%7; p++) {
					((LinearLayout) dataDate).addView(dateCells.get(p));
				}
			}
			viewArr.add(dataDate);
		}
		GuidePagerAdapter spa = new GuidePagerAdapter(viewArr);
		signdate_viewpager.setOnPageChangeListener(this);
		signdate_viewpager.setAdapter(spa);
		// The pager opens on the week that contains today.
		int week = (Calendar.getInstance().get(Calendar.DATE) - 1) / 7 + 1;
		signdate_viewpager.setCurrentItem(week - 1);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head://进入用户界面
			if (AppApplication.getApp().isLogin()) {
				startActivity(new Intent(SignInActivity.this, UserInfoActivity.class));
			} else {
				gotologin();
			}
			break;
		case R.id.sign_text:

			try {
				// Signing is only sent when user info exists, the user is logged in and today's
				// sign is not yet recorded. Logged-out users go to login, and exceptions are only
				// printed.
				if (AppApplication.getApp().getUserInfo() != null && AppApplication.getApp().isLogin() && !isSign) {
					sign();
				} else if (!AppApplication.getApp().isLogin()) {
					gotologin();
				} else if (AppApplication.getApp().isLogin() && isSign) {
					// already signed in today: nothing to do
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.sign_taskcount:
			Intent taskcountintent = new Intent(SignInActivity.this, MyTaskActivity.class);
			startActivity(taskcountintent);
			break;
		case R.id.sign_adjutant_text_flush://刷新
			flushAdjutantText();
			break;
		case R.id.sign_renwu_layout://任务
			Intent intentrenwu = new Intent(SignInActivity.this, MyTaskActivity.class);
			startActivity(intentrenwu);
			break;
		case R.id.sign_choujiang_layout: //抽奖页面
			if (AppApplication.getApp().isLogin()) {
				startActivityForResult(new Intent(SignInActivity.this, LockDrawActivity.class), 1);
			} else {
				gotologin();
			}
			break;
		case R.id.sign_shangcheng_layout:

			Intent scintent = new Intent(SignInActivity.this, MallActivity.class);
			startActivity(scintent);
			break;
		case R.id.ll_weixin://关注官方微信
			if (AppApplication.getApp().isLogin()) {
				startActivityForResult(new Intent(SignInActivity.this, WeixinFocusOnActivity.class), 1);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			} else {
				gotologin();
			}
			break;
		case R.id.ll_invite://邀请好友
			if (AppApplication.getApp().isLogin()) {
				Intent intentyuanqu = new Intent(SignInActivity.this, InviteActivity.class);
				startActivity(intentyuanqu);
			} else {
				gotologin();
			}
			break;
		case R.id.ll_mobile://手机认证
			if (AppApplication.getApp().isLogin()) {
				Intent intentangzhang = new Intent(SignInActivity.this, PhoneAttestation.class);
				startActivity(intentangzhang);
			} else {
				gotologin();
			}
			break;
		case R.id.lin_xiaomi:
			if (AppApplication.getApp().isLogin()) {
				startActivity(new Intent(SignInActivity.this, XiaoMiActivity.class));
			} else {
				gotologin();
			}
			break;
		case R.id.imageView_appleft://回退
			this.onBackPressed();
			break;
		case R.id.textView_appright://兑换
			startActivity(new Intent(SignInActivity.this, MallActivity.class));
			break;
		case R.id.sigin_bottom_task://任务规则
			startActivity(new Intent(SignInActivity.this, TaskRulesActivity.class));
			break;
		case R.id.sigin_bottom_lipin://兑换页面
			startActivity(new Intent(SignInActivity.this, MallActivity.class));
			break;
		case R.id.sigin_bottom_rank://军衔等级页面
			startActivity(new Intent(SignInActivity.this, RankActivity.class));
			break;
		case R.id.signdate_leftimg:
			// Both arrows stop at the first and last page; return and break end the click in the
			// same way here.
			int current = signdate_viewpager.getCurrentItem();
			if (current == 0) {
				return;
			} else {
				signdate_viewpager.setCurrentItem(current - 1);
			}
			break;
		case R.id.signdate_rightimg:
			int currentRight = signdate_viewpager.getCurrentItem();
			int MaxRight = signdate_viewpager.getAdapter().getCount();
			if (currentRight == (MaxRight - 1)) {
				return;
			} else {
				signdate_viewpager.setCurrentItem(currentRight + 1);
			}
			break;
		}


	}

	private void flushAdjutantText() {
		// While pendingText is null the refresh button does nothing.
		if (pendingText != null) {
			Layout tvLayout = sign_adjutant_text.getLayout();
			// A null layout means the text has not been laid out yet, so the current page is
			// requested again instead of being measured.
			if (tvLayout == null) {
				int textCount = sharedPreferences.getInt("sign_adjutant_textCount", 1);
				textOffset = 0;
				delivertext(textCount);
			} else {
				// Usable height is the view height minus vertical padding minus one line, so the
				// measured line is the last one that fits fully in the bubble.
				int h = sign_adjutant_text.getHeight() - sign_adjutant_text.getPaddingTop() - sign_adjutant_text.getPaddingBottom() - sign_adjutant_text.getLineHeight();
				int start;
				try {
					// getLineForVertical gives the line at that height, and getLineEnd the
					// character offset just after it. Any exception here falls back to requesting
					// the current page again.
					start = tvLayout.getLineForVertical(h);
					int end = tvLayout.getLineEnd(start);
					lineEnd = end;
					textOffset += end;
				} catch (Exception e) {
					int textCount = sharedPreferences.getInt("sign_adjutant_textCount", 1);
					textOffset = 0;
					delivertext(textCount);
					return;
				}
				String currentString = sign_adjutant_text.getText().toString();
				// If text remains past the visible lines, the bubble shows the rest, starting one
				// character before the cut. Example: 120 characters with lines ending at 50 shows
				// from index 49. If nothing remains, the stored page is requested again with the
				// offset reset.
				if (lineEnd < currentString.length()) {
					String dialogText = "";
					if (lineEnd > 0) {
						dialogText = currentString.substring(lineEnd - 1);
					} else {
						dialogText = currentString;
					}
					sign_adjutant_text.setText(dialogText);
				} else {
					int textCount = sharedPreferences.getInt("sign_adjutant_textCount", 1);
					textOffset = 0;
					delivertext(textCount);
				}
			}
		}
	}

	private LinearLayout lin_xiaomi;

	/**
	 * 进入登陆界面
	 */
	private void gotologin() {
		Intent gotologin = new Intent(SignInActivity.this, LoginActivity.class);
		startActivity(gotologin);
	}

	// 签到
	private void sign() {
		// Records a statistics event with id "1011" before sending the sign request.
		StatService.onEvent(activity, "1011", getResources().getString(R.string.sign_login_text), 1);
		RequestParams params = new RequestParams();
		// The sign request posts the user id and the action "qiandao"; SignInInfoCallback receives
		// the response.
		params.addBodyParameter("uid", AppApplication.getApp().getUserInfo().getId());
		params.addBodyParameter("act", "qiandao");
		HttpManager2.getHttpUtilsNoCache().send(HttpMethod.POST,"http://api.newsapp.example/api/app/sign_in.php?plat=android&proct=tiantiantansuo_app&apiCode=4",params,new SignInInfoCallback(this));
	}


	final void showSignProgress() {
		// The dialog is kept in a field so other code can close it. It is shown only while the
		// activity is not finishing, because showing a dialog on a finishing activity can throw a
		// window token error.
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.signinactivity_qdinfo));
		dialog.setMessage(getResources().getString(R.string.signinactivity_qdbegin));
		dialog.setCanceledOnTouchOutside(false);
		if (!SignInActivity.this.isFinishing())
			dialog.show();
	}

	@Override
	public Handler getHandler() {
		return null;
	}

	@Override
	public void changeUI() {
		// Each call switches between fading the title bar in and out; the first call fades it in.
		if(isTitleBgShow){
			v_title.startAnimation(fadeIn);
			isTitleBgShow = false;
		}else{
			v_title.startAnimation(fadeOut);
			isTitleBgShow = true;
		}
	}

	ProgressDialog dialog;

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
	@Override
	public void onPageScrolled(int index, float trioffset, int offset) {

		int pagerItem = signdate_viewpager.getCurrentItem();
		// Back-swipe is allowed only while the calendar is on its first page, so on later pages a
		// horizontal swipe moves between weeks.
		if(pagerItem == 0)
			AppConstants.swipeBackEnabled = true;
		else
			AppConstants.swipeBackEnabled = false;
	}

	@Override
	public void onPageSelected(int arg0) {
		// Selecting a page turns back-swipe on; the next onPageScrolled call sets it again from
		// the current page.
		AppConstants.swipeBackEnabled = true;
	}
	final void updateTasksDesc() {
		if(AppApplication.getApp().isLogin() && AppApplication.getApp().getUserInfo() != null && AppApplication.getApp().getUserInfo().getMyTask() != null){
			// The count is padded with spaces and drawn in red, followed by the unfinished-task
			// label.
			String count = " " + AppApplication.getApp().getUserInfo().getMyTask().getUnFinishTask() + " ";
			sign_taskcount.setText(Html.fromHtml("<font color=\"#ff0000\">" + count +
					AppApplication.getApp().getString(R.string.signinactivity_task) + "</font>" + AppApplication.getApp().getString(R.string.signinactivity_nofinish)));
			sign_renwu_layout_tishi.setText(AppApplication.getApp().getString(R.string.signinactivity_nalso) + count + AppApplication.getApp().getString(R.string.signinactivity_jbcount));
			sign_shangchen_layout_tishi.setText(AppApplication.getApp().getString(R.string.signinactivity_now) + " " + AppApplication.getApp().getUserInfo().getGold() + " " + AppApplication.getApp().getString(R.string.signinactivity_jbdh));
		}else{
			// Without login or task data, fixed placeholders are shown: 4 tasks and 0 gold.
			sign_taskcount.setText(Html.fromHtml("<font color=\"#ff0000\"> 4 " + AppApplication.getApp().getString(R.string.signinactivity_task) + "</font>" + AppApplication.getApp().getString(R.string.signinactivity_nofinish)));
			sign_renwu_layout_tishi.setText(AppApplication.getApp().getString(R.string.signinactivity_nalso) + " 4 " +AppApplication.getApp().getString(R.string.signinactivity_jbcount));
			sign_shangchen_layout_tishi.setText(AppApplication.getApp().getString(R.string.signinactivity_now) + " 0 " + AppApplication.getApp().getString(R.string.signinactivity_jbdh));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Request code 1 is used by both the lottery and the WeChat follow screens; only
			// result code 100 starts a new task request.
			if (resultCode == 100) {
				requestMission();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void requestMission() {
		// The task request is only sent when logged in; SignInTaskCallback receives the response.
		if (AppApplication.getApp().isLogin()) {
			String url = String.format("http://api.newsapp.example/api/app/mission.php?uid=%s&plat=android&proct=tiantiantansuo_app&apiCode=4", AppApplication.getApp().getUserInfo()
					.getId());
			HttpManager2.getHttpUtilsNoCache().send(HttpMethod.GET, url, new SignInTaskCallback(this));
		}
	}
}
