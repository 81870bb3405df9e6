/*
 * Builds the account-and-settings tab hosted by MainActivity. It shows either the login shortcuts
 * or the signed-in user's avatar, points, rank and fans, and sends every row tap through the
 * single onClick switch. Switch states are read from the app's private config preferences in
 * loadSettings and written back on each tap and again in onStop; some keys are also mirrored into
 * AppConstants statics. Offline download progress is tracked by the idle flag: DownloadConnection
 * clears it when the service binds, and handleMessage, running on the Handler made in
 * onCreateView, updates the progress text and unbinds when the remaining count reaches zero.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.AboutProtocolActivity;
import com.norrano.news.AppHuTuiActivity;
import com.norrano.news.FeedbackActivity;
import com.norrano.news.LoginActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.MyArcriesActivity;
import com.norrano.news.MyFollowActivity;
import com.norrano.news.MyTaskActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.RankActivity;
import com.norrano.news.SaveActivity;
import com.norrano.news.SearchActivity;
import com.norrano.news.activity.wallet.WalletActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.MaxCountFormatter;
import com.norrano.news.service.DownloadNewsService;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.PullToZoomScrollViewEx;
import com.norrano.news.view.SetRelativeLayout;
import com.norrano.news.view.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Implements Handler.Callback so that messages sent to the handler field arrive in handleMessage,
 * and View.OnClickListener so that one switch handles every option row, switch and login icon.
 */
public class SettingFragment extends Fragment implements Handler.Callback, View.OnClickListener {

  /**
   * Set by a cast in onAttach, so hosting this fragment in any activity other than MainActivity
   * throws ClassCastException there.
   */
  MainActivity mainActivity;

  /**
   * Assigned only in loadSettings; saveSwitchState and showTextSizeDialog read it, so loadSettings
   * must have run before any switch is tapped or onStop saves.
   */
  private SharedPreferences prefs;

  /**
   * Created lazily by showLoginProgress and reused for later login attempts; null until the first
   * QQ or WeChat sign-in.
   */
  private ProgressDialog progressDialog;

  /**
   * Kept across view recreation so inflation, injection and listener wiring in onCreateView happen
   * only once per fragment instance.
   */
  private View rootView;

  @ViewInject(R.id.search_btn)
  private SetRelativeLayout searchButton;

  @ViewInject(R.id.scroll_view)
  private PullToZoomScrollViewEx scrollView;

  @ViewInject(R.id.avatar)
  private CircleImageView avatarView;

  @ViewInject(R.id.user_name)
  private TextView userNameText;

  @ViewInject(R.id.user_jifen)
  private TextView jifenView;

  @ViewInject(R.id.user_jungong)
  private TextView jungongView;

  @ViewInject(R.id.user_junxian)
  private TextView junxianView;

  @ViewInject(R.id.user_military_time)
  private TextView militaryTimeView;

  /**
   * Not injected; looked up by id in onCreateView together with the three option rows declared
   * below.
   */
  private TextView fansText;

  // 我的关注
  private SetRelativeLayout myattentionOption;

  // 主页
  private SetRelativeLayout mymainOption;

  // 我的钱包
  private SetRelativeLayout mywalletOption;

  @ViewInject(R.id.option_message)
  private SetRelativeLayout messageOption;

  /**
   * 收藏
   */
  @ViewInject(R.id.option_save)
  private SetRelativeLayout saveOption;

  @ViewInject(R.id.option_textsize)
  private SetRelativeLayout textsizeOption;

  @ViewInject(R.id.option_pingfen)
  private SetRelativeLayout pingfenOption;

  @ViewInject(R.id.option_yijian)
  private SetRelativeLayout yijianOption;

  @ViewInject(R.id.option_about)
  private SetRelativeLayout aboutOption;

  @ViewInject(R.id.option_task)
  private SetRelativeLayout taskOption;

  @ViewInject(R.id.option_app)
  private SetRelativeLayout appOption;

  @ViewInject(R.id.option_wifi)
  private SwitchButton wifiSwitch;

  @ViewInject(R.id.option_pull)
  private SwitchButton pullSwitch;

  @ViewInject(R.id.clear)
  TextView cacheSizeText;

  @ViewInject(R.id.option_clear)
  private SetRelativeLayout clearOption;

  @ViewInject(R.id.option_summary)
  private SwitchButton summarySwitch;

  @ViewInject(R.id.option_download)
  private RelativeLayout downloadOption;

  @ViewInject(R.id.re_dowmload)
  private RelativeLayout reDownloadLayout;

  @ViewInject(R.id.iv_cancel)
  private ImageView cancelIcon;

  @ViewInject(R.id.progressBar1)
  private ProgressBar progressBar;

  @ViewInject(R.id.text_loading)
  TextView loadingText;

  @ViewInject(R.id.option_autoVersion)
  private SwitchButton autoVersionSwitch;

  @ViewInject(R.id.readStyle)
  private TextView readStyleText;

  @ViewInject(R.id.option_readmode)
  private SetRelativeLayout readmodeOption;

  @ViewInject(R.id.option_version_size)
  private TextView versionSizeText;

  @ViewInject(R.id.option_vertion)
  private SetRelativeLayout versionOption;
  
  @ViewInject(R.id.linearLayout_info)
  private LinearLayout infoLayout;
  
  @ViewInject(R.id.li_nologin)
  private LinearLayout nologinLayout;
  /**
   * 下载服务连接
   */
  DownloadConnection connection;

  @ViewInject(R.id.textView_size)
  TextView textSizeValue;

  /**
   * Five labels indexed 0 to 4; loadSettings indexes them by the stored TEXT_SIZE_KEY value and
   * onStart by AppConstants.currentMode, so both must stay in that range. Built at field
   * initialisation, which needs AppApplication.getApp() to be available when the fragment is
   * constructed.
   */
  String[] textSizeLabels = { AppApplication.getApp().getString(R.string.set_textsize_xiao),
      AppApplication.getApp().getString(R.string.set_textsize_zhong),
      AppApplication.getApp().getString(R.string.set_textsize_da),
      AppApplication.getApp().getString(R.string.set_textsize_teda),
      AppApplication.getApp().getString(R.string.set_textsize_chaoda) };

  /**
   * True while no offline download is running. onServiceConnected sets it false; cancel, service
   * disconnect and a remaining count of zero in handleMessage set it back to true.
   */
  boolean idle = true;

  /**
   * Recreated on every onCreateView call with this fragment as its callback.
   */
  Handler handler;

  /**
   * Largest remaining-article count seen by handleMessage, used as the denominator of the progress
   * text.
   */
  private int maxCount;

  private DisplayImageOptions imageOptions;

  /**
   * Stays null when the activity does not implement TitleProvider, in which case hideTitle does
   * nothing.
   */
  private ChannelPagerFragment.TitleProvider listener;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    mainActivity = (MainActivity) activity;

    if (activity instanceof ChannelPagerFragment.TitleProvider)
      listener = (ChannelPagerFragment.TitleProvider) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      // Inflated with a null parent, so the container's layout params are not applied to the root
      // view.
      rootView = inflater.inflate(R.layout.activity_pull_to_zoom_scroll_view, null);
      ViewUtils.inject(this, rootView);
      myattentionOption = (SetRelativeLayout) rootView.findViewById(R.id.option_myattention);
      mymainOption = (SetRelativeLayout) rootView.findViewById(R.id.option_mymain);
      mywalletOption = (SetRelativeLayout) rootView.findViewById(R.id.option_mywallet);
      fansText = (TextView) rootView.findViewById(R.id.text_fans);
      myattentionOption.setOnClickListener(this);
      mymainOption.setOnClickListener(this);
      mywalletOption.setOnClickListener(this);
      
      bindLoginIcons(rootView);
      // The cast only succeeds if the topmost view of scrollView's hierarchy is a ScrollView.
      ScrollView scrollView2 = (ScrollView)scrollView.getRootView();
      View notNetWorkView = scrollView2.findViewById(R.id.option_save);
      // A view holds one click listener, so the later saveOption.setOnClickListener(this) replaces
      // this one when both refer to the same view.
      notNetWorkView.setOnClickListener(new NoOpClickListener(this));

      int screenWidth = ScreenUtils2.getWidthPixels();
      // The header takes 6.5/16 of the screen width, but never less than 350 px; for example,
      // width 1080 gives 438 (from 438.75), while width 720 gives 292, which is raised to 350.
      int headerHeight = Math.max(350, (int) (screenWidth / 16f * 6.5f));
      LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(screenWidth, headerHeight);

      scrollView.setHeaderLayoutParams(headerParams);

      // 设置信息
      loadSettings();
      // The app cross-promotion row is shown only when the app config file has IS_HUTUI_KEY set to
      // true; it defaults to hidden.
      if (AppApplication.getApp().getAppConfigFile().getBoolean(AppConstants.IS_HUTUI_KEY, false)) {
        appOption.setVisibility(View.VISIBLE);
      } else {
        appOption.setVisibility(View.GONE);
      }
    
      aboutOption.setOnClickListener(this);
      appOption.setOnClickListener(this);
      autoVersionSwitch.setOnClickListener(this);
      saveOption.setOnClickListener(this);
      textsizeOption.setOnClickListener(this);
      messageOption.setOnClickListener(this);
      pingfenOption.setOnClickListener(this);
      pullSwitch.setOnClickListener(this);
      summarySwitch.setOnClickListener(this);
      wifiSwitch.setOnClickListener(this);
      versionOption.setOnClickListener(this);
      yijianOption.setOnClickListener(this);
      clearOption.setOnClickListener(this);
      taskOption.setOnClickListener(this);
      avatarView.setOnClickListener(this);
      downloadOption.setOnClickListener(this);
      cancelIcon.setOnClickListener(this);
      readmodeOption.setOnClickListener(this);
      reDownloadLayout.setOnClickListener(this);
      searchButton.setOnClickListener(this);
      junxianView.setOnClickListener(this);
    }

    // A new handler is made on every call, including view reuse; the connection is kept, so
    // stopDownload unbinds the one that was bound.
    handler = new Handler(this);
    // Made once and kept, so stopDownload unbinds the same instance that was bound;
    // onServiceDisconnected nulls it, and the next onCreateView makes a new one.
    if (connection == null) {
      connection = new DownloadConnection();
    }
    refreshLoginState();
    // When the view is re-created during a running download, the progress bar, cancel icon and
    // text are shown again; otherwise all three are hidden.
    if (!idle) {
      showLoading();
    } else {
      progressBar.setVisibility(View.GONE);
      cancelIcon.setVisibility(View.GONE);
      loadingText.setVisibility(View.GONE);
    }
    return rootView;
  }

  @Override
  public void onStop() {
    super.onStop();

    // Each switch is null until view injection has run; the states are saved again here so the
    // stored values match what is on screen when the tab stops.
    if (wifiSwitch != null) {
      saveSwitchState(wifiSwitch, AppConstants.IS_WIFI_KEY);
    }

    if (summarySwitch != null) {
      saveSwitchState(summarySwitch, AppConstants.IS_SUMMARY_KEY);
    }

    if (autoVersionSwitch != null) {
      saveSwitchState(autoVersionSwitch, AppConstants.IS_VERSION_KEY);
    }

    if (pullSwitch != null) {
      saveSwitchState(pullSwitch, AppConstants.IS_PULL_KEY);
    }

    // Push is turned on or off to match the saved pull switch, the same as a tap on that switch
    // does.
    if (pullSwitch != null) {
      if (pullSwitch.isChecked()) {
        PushManager.getInstance().turnOnPush(getActivity());
      }
      else {
        PushManager.getInstance().turnOffPush(getActivity());
      }
    }
  }

  private void loadSettings() {
    // Reloads prefs on every call; onCreateView and onStart both go through here.
    prefs = mainActivity.getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);

    // Defaults to 1, the second label, when no size has been stored.
    int fontIndex = prefs.getInt(AppConstants.TEXT_SIZE_KEY, 1);
    textSizeValue.setText(textSizeLabels[fontIndex]);

    wifiSwitch.setChecked(prefs.getBoolean(AppConstants.IS_WIFI_KEY, false));


    // 缓存大小显示
    long imgSize = FileUtils.getFolderSize(new File(AppConstants.IMG_CACHE_DIR));
    long cacheSize = imgSize;
    // Only the image cache is counted here, in whole megabytes after integer division; onStart
    // overwrites this text with the image-plus-offline total.
    cacheSizeText.setText(cacheSize / 1024 / 1024 / 2 + "MB");

    // The label shows the mode to switch to, based on AppConstants.summaryMode, which
    // toggleNightMode flips.
    if (AppConstants.summaryMode) {
      readStyleText.setText(AppApplication.getApp().getString(R.string.set_day_night));
    } else {
      readStyleText.setText(AppApplication.getApp().getString(R.string.action_night_mode));
    }

    versionSizeText.setText(AppUtils2.getVersionName());
    // Defaults when nothing is stored: push on, summary off, auto version check on.
    pullSwitch.setChecked(prefs.getBoolean(AppConstants.IS_PULL_KEY, true));
    summarySwitch.setChecked(prefs.getBoolean(AppConstants.IS_SUMMARY_KEY, false));
    autoVersionSwitch.setChecked(prefs.getBoolean(AppConstants.IS_VERSION_KEY, true));
  }

  final void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    cancelIcon.setVisibility(View.VISIBLE);
    loadingText.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the progress views and unbinds the download service, but leaves idle unchanged; each
   * caller sets idle = true itself.
   */
  private void stopDownload() {
    progressBar.setVisibility(View.GONE);
    cancelIcon.setVisibility(View.GONE);
    loadingText.setVisibility(View.GONE);
    // Unbinding throws IllegalArgumentException if this connection is not bound at that moment,
    // which can happen when cancel is tapped before binding or after a finished download has
    // already unbound; that case is ignored.
    try {
      AppApplication.getApp().unbindService(connection);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  /**
   * 弹出下载对话框
   */
  private void showOfflineDialog() {
    // The title is chosen by AppConstants.textSizeLevel: 1 gives the Wi-Fi wording and any other
    // value the mobile-data wording. Confirming hands off to DownloadConfirmListener.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    
    if(AppConstants.textSizeLevel==1){
      alertDialog.setTitle(AppApplication.getApp().getString(R.string.drawerview_offlineWifi));
    } else{
      alertDialog.setTitle(AppApplication.getApp().getString(R.string.drawerview_offlineFlow));
    }

    alertDialog.setMessage(AppApplication.getApp().getString(R.string.drawerview_offline_wait));
    alertDialog.setNegativeButton(R.string.cancle, new DismissDialogListener(this));
    alertDialog.setPositiveButton(AppApplication.getApp().getString(R.string.confrim), new DownloadConfirmListener(this));
    alertDialog.create().show();
  }
  
  @Override
  public void onClick(View view) {
    Intent intent;

    // Rows that need an account check AppApplication.isLogin() and open LoginActivity instead when
    // the user is signed out.
    switch (view.getId()) {

      case R.id.option_mymain:
        
        // The own profile opens only with a non-empty id from the logged-in user; the same id is
        // passed as both the viewed and the own user id.
        String otherUserId = null;
        if(AppApplication.getApp().isLogin()){
          otherUserId = AppApplication.getApp().getUserInfo().getId();
        }
        if(!TextUtils.isEmpty(otherUserId)) {
          intent = new Intent();
          intent.setClass(view.getContext(), OtherHomePageActivity.class);
          intent.putExtra("intent_key_str_user_id", otherUserId);
          intent.putExtra("intent_key_str_my_user_id", otherUserId);
          view.getContext().startActivity(intent);
        } else {
          intent = new Intent(view.getContext(), LoginActivity.class);
          view.getContext().startActivity(intent);
        }
        
        break;
      case R.id.option_mywallet:
        
        if(AppApplication.getApp().isLogin()) {
          intent = new Intent(mainActivity, WalletActivity.class);
          mainActivity.startActivity(intent);
        } else {
          mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
        }
        
        break;
      case R.id.option_myattention:
        
        String userId = null;
        if(AppApplication.getApp().isLogin()){
          userId = AppApplication.getApp().getUserInfo().getId();
        }
        if(!TextUtils.isEmpty(userId)) {
          intent = new Intent();
          intent.setClass(view.getContext(), MyFollowActivity.class);
          intent.putExtra("intent_key_str_my_user_id", userId);

          view.getContext().startActivity(intent);
        } else {
          intent = new Intent(view.getContext(), LoginActivity.class);
          view.getContext().startActivity(intent);
        }
        
        
        break;
      case R.id.option_save: // 收藏
        getActivity().startActivity(new Intent(getActivity(), SaveActivity.class));
        break;
      case R.id.option_task: // 任务中心
        intent = new Intent(getActivity(), MyTaskActivity.class);
        intent.putExtra("way", 1);
        getActivity().startActivity(intent);
        break;
      case R.id.option_message: // 我的文章
        if(AppApplication.getApp().isLogin()) {
          mainActivity.startActivity(new Intent(mainActivity, MyArcriesActivity.class));
        } else {
          mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
        }
        break;
      case R.id.option_textsize: // 字体
        showTextSizeDialog();
        break;
      case R.id.search_btn: //搜索
        getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
        break;
      case R.id.option_pull: // 开关-推送设置
        saveSwitchState(pullSwitch, AppConstants.IS_PULL_KEY);
        if (pullSwitch.isChecked()) {
          PushManager.getInstance().turnOnPush(getActivity());
        }
        else {
          PushManager.getInstance().turnOffPush(getActivity());
        }
        break;
      case R.id.option_wifi: // 开关-wifi
        saveSwitchState(wifiSwitch, AppConstants.IS_WIFI_KEY);
        break;
      case R.id.option_summary:// 摘要模式开关
        saveSwitchState(summarySwitch, AppConstants.IS_SUMMARY_KEY);
        break;
      case R.id.option_clear: // 清除缓存
        clearCache();
        break;
      case R.id.option_readmode: // 设置阅读模式选择
        toggleNightMode();
        break;
      case R.id.option_download: // 下载所有的新闻
        // Taps are ignored while a download runs. When textSizeLevel is 0, a network toast is
        // shown; otherwise external storage must be mounted before the confirm dialog appears.
        if (idle) {
          if(AppConstants.textSizeLevel == 0){
            ToastUtils.showText(AppApplication.getApp().getString(R.string.advertorialdetailsactivity_network));
          } else {
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
              showOfflineDialog();
            } else {
              ToastUtils.showText(AppApplication.getApp().getString(R.string.userpagefragment_nosd));
              // This break leaves the switch just as the one after the if block does.
              break;
            }
          }
        }
        break;
      case R.id.iv_cancel:
      // Cancelling always marks the fragment idle and shows the cancelled toast, whether or not a
      // download was bound.
      case R.id.re_dowmload:// 取消下载所有新闻
        stopDownload();
        idle = true;
        ToastUtils.makeText(AppApplication.getApp().getString(R.string.drawerview_offline_no));
        break;
      case R.id.option_vertion: // 检查
        
        // Runs the version check with the flag set to true.
        AppUtils.checkVertion(mainActivity, true);
        break;
      case R.id.option_autoVersion: // 开关-自动更新
        saveSwitchState(autoVersionSwitch, AppConstants.IS_VERSION_KEY);
        break;
      case R.id.option_about: // 关于
        getActivity().startActivity(new Intent(getActivity(), AboutProtocolActivity.class));
        break;
      case R.id.option_pingfen:// 评分
        openMarket();
        break;
      case R.id.option_yijian: // 意见反馈
        getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
      case R.id.option_app: // 应用互推
        getActivity().startActivity(new Intent(getActivity(), AppHuTuiActivity.class));
        break;
      // Tapping the avatar asks to log out when signed in and opens the login screen when not.
      case R.id.avatar:// 头像
        if (AppApplication.getApp().isLogin()) {
          //退出登录dialog
          showLogoutDialog();
        } else {
          getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        break;
      case R.id.user_junxian://等级
        startActivity(new Intent(getActivity(), RankActivity.class));
        break;
      case R.id.login_mier://秘尔登录
        intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        break;
      case R.id.login_qq://QQ登录
        // When the "cancel_login" flag is stored as true, QQ, WeChat and Weibo go straight to
        // LoginActivity and return early; otherwise the platform's sign-in runs here (QQ and
        // WeChat behind a progress dialog).
        if (PreferenceUtils.getSharePf("cancel_login", false)) {
          getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
          return;
        }
        showLoginProgress();
        UMShareAPI.get(mainActivity).doOauthVerify(mainActivity, SHARE_MEDIA.QQ, new PlatformLoginListener(this));
        break;
      case R.id.login_weixin://微信登录
        if (PreferenceUtils.getSharePf("cancel_login", false)) {
          startActivity(new Intent(getActivity(), LoginActivity.class));
          return;
        }
        showLoginProgress();
        UMShareAPI.get(mainActivity).doOauthVerify(mainActivity, SHARE_MEDIA.WEIXIN, new PlatformLoginListener(this));
        break;
      case R.id.login_weibo://微博登录
        if (PreferenceUtils.getSharePf("cancel_login", false)) {
          startActivity(new Intent(getActivity(), LoginActivity.class));
          return;
        }
        UMShareAPI.get(mainActivity).doOauthVerify(mainActivity, SHARE_MEDIA.SINA, new PlatformLoginListener(this));
        break;
    }
  }
  /**
   * The negative button only dismisses; the actual logout is done by LogoutConfirmListener.
   */
  private void showLogoutDialog() {
    AlertDialog.Builder sureDialog = new AlertDialog.Builder(getActivity());
    sureDialog.setTitle("退出");
    sureDialog.setMessage("你确定要退出当前账号吗?");
    sureDialog.setNegativeButton(R.string.cancle, new SafeDismissListener(this));
    sureDialog.setPositiveButton(AppApplication.getApp().getString(R.string.confrim), new LogoutConfirmListener(this));
    sureDialog.create().show();
  }
  /**
   * 改变阅读模式
   */
  private void toggleNightMode() {
    // Reports a statistics event before switching modes.
    StatService.onEvent(mainActivity, "1001", AppApplication.getApp().getString(R.string.action_night_mode),1);
    SharedPreferences.Editor edit = mainActivity.getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
        .edit();
     // The stored READ_MODE_KEY, the static summaryMode and the label are flipped together so that
     // they stay in step.
     if (AppConstants.summaryMode) {
       edit.putBoolean(AppConstants.READ_MODE_KEY, false);
       AppConstants.summaryMode = false;
       readStyleText.setText(AppApplication.getApp().getString(R.string.action_night_mode));
     } else {
       edit.putBoolean(AppConstants.READ_MODE_KEY, true);
       AppConstants.summaryMode = true;
       readStyleText.setText(AppApplication.getApp().getString(R.string.set_day_night));
     }
     
     // Committed synchronously before changeThemeMode so the new mode is already stored when the
     // activity re-themes.
     edit.commit();
     mainActivity.changeThemeMode();
  }

  private void openMarket() {
    // Opens the store listing for this app's own package through the market scheme.
    Uri uri = Uri.parse("market://details?id=" + mainActivity.getPackageName());

    Intent it = new Intent(Intent.ACTION_VIEW, uri);
    try {
      mainActivity.startActivity(it);
    } catch (ActivityNotFoundException anf) {
      ToastUtils.showText(AppApplication.getApp().getString(R.string.userpagefragment_nomark));
    }
  }

  /**
   * 弹出登录进度对话框
   */
  private void showLoginProgress() {
    // One dialog is reused across login attempts; hideProgressDialog dismisses it.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
    }
    progressDialog.setTitle(AppApplication.getApp().getString(R.string.loginactivity_logininfo));
    progressDialog.setMessage(AppApplication.getApp().getString(R.string.loginactivity_loginbegin));
    progressDialog.show();
  }

  /**
   * Uses prefs, which loadSettings sets; TipTextHandler receives the result of the size dialog.
   */
  private void showTextSizeDialog() {
    TipTextHandler setTip = new TipTextHandler(this);
    AppViewUtils.showSetTextSize(mainActivity, prefs, setTip);
  }

  private void clearCache() {
    // Compares against the text already on screen, so any total under 1 MB, shown as "0MB", is
    // treated as nothing to clear.
    if ("0MB".equals(cacheSizeText.getText())) {
      ToastUtils.makeText(AppApplication.getApp().getString(R.string.userpagefragment_nocache));
      return;
    }

    AlertDialog.Builder builder = AppViewUtils.getDialog(mainActivity, AppApplication.getApp().getString(R.string.myarcriesactivity_ts), AppApplication.getApp().getString(R.string.userpagefragment_clearcache),
        android.R.drawable.ic_dialog_info);
    builder.setPositiveButton(AppApplication.getApp().getString(R.string.confrim), new ClearCacheClickListener(this));
    // Showing a dialog on a finishing activity would fail for lack of a valid window, so it is
    // skipped then.
    if (!getActivity().isFinishing()) {
      builder.show();
    }
  }

  private void refreshUserInfo() {
    UserInfo userInfo = AppApplication.getApp().getUserInfo();
    infoLayout.setVisibility(View.VISIBLE);
    initImageOptions();
    ImageLoader.getInstance().displayImage(userInfo.getUserImg(), avatarView, imageOptions);
    jifenView.setText(MaxCountFormatter.getMaxFormatStr(userInfo.getIntegral(), 999));
    jungongView.setText(MaxCountFormatter.getMaxFormatStr(userInfo.getGold(), 999));
    // The level string must parse as an integer from 1 up to the lengths of MILITARY_RANKS and
    // RANK_ICONS; level 1 maps to index 0. Non-numeric text throws NumberFormatException, and 0 or
    // a too-large value throws ArrayIndexOutOfBoundsException.
    int level = Integer.parseInt(userInfo.getLevel());
    junxianView.setText(AppConstants.MILITARY_RANKS[level - 1]);
    AppViewUtils.setTextLeftImage(getActivity(), junxianView, AppConstants.RANK_ICONS[level - 1]);
    userNameText.setText(userInfo.getNickname());
    militaryTimeView.setText(userInfo.getMilitary_time());
    fansText.setText(AppApplication.getApp().getString(R.string.newforumcommentadapter_fs) + MaxCountFormatter.getMaxFormatStr(userInfo.getFans(), 999));
  }

  @Override
  public void onStart() {
    // onStart refreshes the switches, login state and cache size each time the tab becomes
    // visible, so changes made in other screens (SetActivity) show up and onStop keeps them.
    loadSettings();
    refreshLoginState();

    // 缓存大小显示
    long imgSize = FileUtils.getFolderSize(new File(AppConstants.IMG_CACHE_DIR));
    // The total counts both the image cache and the offline article folder.
    long offlineSize = FileUtils.getFolderSize(FileUtils.getOffLineFile());
    long cacheSize = imgSize + offlineSize;
    // Integer division truncates; for example, 3,145,728 image bytes plus 2,621,440 offline bytes
    // make 5,767,168, which is shown as "5MB".
    cacheSizeText.setText(cacheSize / 1024 / 1024 + "MB");

    // AppConstants.currentMode must lie between 0 and 4 to index the five labels.
    this.textSizeValue.setText(this.textSizeLabels[AppConstants.currentMode]);
    hideTitle();
    super.onStart();
  }

  /**
   * 登录按钮
   */
  private void bindLoginIcons(View rootView) {
    ImageView loginMier = (ImageView) rootView.findViewById(R.id.login_mier);
    // A view keeps only its last click listener, so the next line replaces this one and taps on
    // this icon reach the login_mier case in onClick.
    loginMier.setOnClickListener(new LoginClickListener(this));
    loginMier.setOnClickListener(this);
    ((ImageView) rootView.findViewById(R.id.login_qq)).setOnClickListener(this);
    ((ImageView) rootView.findViewById(R.id.login_weibo)).setOnClickListener(this);
    ((ImageView) rootView.findViewById(R.id.login_weixin)).setOnClickListener(this);
  }

  /**
   * 服务连接
   */
  public class DownloadConnection implements ServiceConnection {
    /**
     * Reference to the enclosing fragment, passed on to DownloadProgressThread through this
     * connection.
     */
    final SettingFragment fragment = SettingFragment.this;

    /**
     * 绑定成功
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
      // The binder is cast to DownloadNewsService.LocalBinder, so this only works with the service
      // running in the same process.
      DownloadNewsService seceiver = ((DownloadNewsService.LocalBinder) binder).getSeceiver();

      // 获取当前下载的数量
      seceiver.getCurrentCount();
      // 绑定成功，标记为正在下载
      idle = false;

      // 开始进度显示线程
      new DownloadProgressThread(this, seceiver).start();
    }

    /**
     * After an unexpected disconnect the connection is dropped and the fragment returns to idle,
     * so a new download can be started.
     */
    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      connection = null;
      idle = true;
    }
  }

  private void initImageOptions() {
    imageOptions = DisplayOptions.getCirCleOptions();
  }

  /**
   * Writes the switch state under the given key with a synchronous commit. The wifi and summary
   * keys are also copied into AppConstants statics, so code reading those statics sees the change
   * without reloading preferences.
   */
  private void saveSwitchState(SwitchButton switchButton, String key) {
    SharedPreferences.Editor editor = prefs.edit();
    // 获取当前开关的状态
    boolean state = switchButton.isChecked();
    // 下面每个switch状态不同，保存的位置也不同
    editor.putBoolean(key, state);

    editor.commit();

    if(key.equals(AppConstants.IS_WIFI_KEY)) {
      AppConstants.locationEnabled = switchButton.isChecked();
    } else if(key.equals(AppConstants.IS_SUMMARY_KEY)) {
      AppConstants.downloadOnWifi = switchButton.isChecked();
    }

  }

  /**
   * The user panel is shown only when the app reports a login and holds non-null user info;
   * otherwise the login shortcuts are shown and the fans count is hidden.
   */
  final void refreshLoginState() {
    if (AppApplication.getApp().isLogin() && AppApplication.getApp().getUserInfo() != null) {
      nologinLayout.setVisibility(View.GONE);
      infoLayout.setVisibility(View.VISIBLE);
      fansText.setVisibility(View.VISIBLE);
      refreshUserInfo();
      return;
    }

    nologinLayout.setVisibility(View.VISIBLE);
    infoLayout.setVisibility(View.GONE);
    fansText.setVisibility(View.GONE);
  }

  @Override
  public void onDestroy() {
    // Dismisses any dialog that AppViewUtils is holding, so it does not outlive the fragment.
    AppViewUtils.dismissDialog();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  private void hideTitle() {
    if(listener != null) {
      // Hides the host's title view while this tab is shown.
      listener.handTite().setVisibility(View.GONE);
    }
  }

  /**
   * 登录成功
   */
  final void onLoginSuccess(String type, String userId, String imageUrl, String nickname) {
    // 用户登录成功
    hideProgressDialog();
    // The progress dialog is already hidden, so an empty id from the platform ends in a failure
    // toast with nothing else changed.
    if (TextUtils.isEmpty(userId)) {
      ToastUtils.makeText(AppApplication.getApp().getString(R.string.loginactivity_loginfail));
      return;
    }

    
    // The user record is built from the platform's data alone; a non-numeric type is logged and
    // leaves the type field at its default.
    UserInfo userInfo = new UserInfo();
    userInfo.setId(userId);
    userInfo.setNickname(nickname);
    userInfo.setUserImg(imageUrl);
    try {
      userInfo.setType(Integer.parseInt(type));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    
    if (userInfo != null) {
      setLoginFlag(userInfo);
      // Clearing "cancel_login" lets later taps on the QQ, WeChat and Weibo icons run platform
      // sign-in again instead of opening LoginActivity.
      PreferenceUtils.saveSharePf("cancel_login", false);
      userInfo.setFlush(true);
      // Stores the user so that AppApplication.isLogin() and getUserInfo() can report it, after
      // which refreshLoginState switches the panel.
      PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(), userInfo, null, true);
      // The host's layout is refreshed only while MainActivity is still alive.
      if (mainActivity != null && !mainActivity.isFinishing()) {
          mainActivity.showOrHintUseLayout();
      }
      refreshLoginState();
    }
  }

  /**
   * 设置登录成功之后的本地变量
   */
  private void setLoginFlag(UserInfo userInfo) {
    // With the non-null user that onLoginSuccess passes, this sets AppConstants.nightMode to
    // false.
    if (userInfo != null) {
      AppConstants.nightMode = false;
    } else {
      AppConstants.nightMode = true;
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Only message code 0 is handled, with arg1 holding the number of articles left. When
    // soundEnabled is false, only the start text is shown. Otherwise maxCount is raised to the
    // largest count seen: arg1 40 shows 0/40, then 15 shows 25/40, and 0 shows 40/40, unbinds,
    // marks the fragment idle and shows the done toast.
    switch (msg.what) {
      case 0:
        if (!AppConstants.soundEnabled) {
          this.loadingText.setText(AppApplication.getApp().getString(R.string.drawerview_beginplan));
          break;
        }
        int count = msg.arg1;
        if (count > this.maxCount) {
          this.maxCount = count;
          this.loadingText.setText(AppApplication.getApp().getString(R.string.drawerview_beginjz) + (this.maxCount - msg.arg1) + "/"
              + this.maxCount);
        } else {
          this.loadingText.setText(AppApplication.getApp().getString(R.string.drawerview_beginjz)
              + (this.maxCount - msg.arg1) + "/" + this.maxCount);
        }

        if (msg.arg1 == 0) {
          stopDownload();
          idle = true;
          ToastUtils.makeText(AppApplication.getApp().getString(R.string.drawerview_offline));
        }
        break;

    }
    // Returning false tells the Handler that the message was not fully consumed.
    return false;
  }

  public void hideProgressDialog() {
    // Safe to call before any login attempt, since the dialog may never have been created.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
