/*
 * Runs the login screen: when a saved user with a non-empty id exists it shows a quick-login card
 * for that account, otherwise the scrollable panel of login options. QQ, Weibo and WeChat logins
 * go through UMShareAPI.doOauthVerify with authListener, and onActivityResult forwards results
 * back to that API. The package-private onLoginResult stores the new user, then opens
 * MainActivity, returns result 2 or just goes back, depending on the int "tag" extra read in
 * onCreate. loginOptionView doubles as the view disabled during a login attempt and re-enabled by
 * dismissLoadingDialog.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.view.UMFriendListener;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launch mode from the "tag" extra, -1 when absent: 0 enables push and opens MainActivity
     * after login, 1 returns RESULT_LOGGED_IN, anything else just goes back.
     */
    private int loginType;
    private ScrollView loginScrollView;
    private TextView quickLoginButton;
    /**
     * Reassigned for each option in initViews, so afterwards it points at the last one wired
     * (re_login_save); OAuth clicks repoint it at the tapped view, which dismissLoadingDialog
     * re-enables.
     */
    private RelativeLayout loginOptionView;
    private static final int RESULT_LOGGED_IN = 2;
    /**
     * Saved user loaded by showSavedUser; the quick-login branches of onClick read its type, so
     * they expect it to be non-null.
     */
    private UserInfo userInfo;
    private ProgressDialog progressDialog;
    LinearLayout loginLayout; // 快速登录
    UMShareAPI shareApi = null;

    private UMAuthListener authListener = new LoginAuthListener(this);
    UMAuthListener shareAuthListener = new LoginAuthCallback(this);
    private UMFriendListener friendListener = new LoginFriendListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedBackGesture(true);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.loginactivity_login));

        try {
            loginType = getIntent().getIntExtra("tag", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only launch mode 0 turns AppConstants.pushEnabled on; every other value, including the
        // -1 default, turns it off.
        if (loginType == 0) {
            AppConstants.pushEnabled = true;
        } else {
            AppConstants.pushEnabled = false;
        }
        initViews();
        // shareApi is created after initViews, so view setup must not call it; click handlers run
        // later and can.
        shareApi = UMShareAPI.get(LoginActivity.this);
    }

    /**
     * umeng
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The result is passed to UMShareAPI when data is null or has a non-empty string form;
            // any exception from the SDK is printed, not propagated.
            if (data == null || !TextUtils.isEmpty(data.toString())) {
                shareApi.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initViews() {
        loginLayout = (LinearLayout) findViewById(R.id.re_login_false);
        loginScrollView = (ScrollView) findViewById(R.id.scrollView_login);

        // 邮箱登录
        loginOptionView = (RelativeLayout) findViewById(R.id.textView_login);
        // The four main options are passed 450 and the other-login entry 250 through
        // ScreenUtils2.changeW; the last two entries are not passed to it.
        ScreenUtils2.changeW(loginOptionView, 450);
        loginOptionView.setOnClickListener(this);


        loginOptionView = (RelativeLayout) findViewById(R.id.textView_qq);
        ScreenUtils2.changeW(loginOptionView, 450);
        loginOptionView.setOnClickListener(this);

        loginOptionView = (RelativeLayout) findViewById(R.id.textView_weibo);
        ScreenUtils2.changeW(loginOptionView, 450);
        loginOptionView.setOnClickListener(this);

        loginOptionView = (RelativeLayout) findViewById(R.id.textView_weixin);
        ScreenUtils2.changeW(loginOptionView, 450);
        loginOptionView.setOnClickListener(this);

        TextView lijigo = (TextView) findViewById(R.id.tv_lijigo);
        lijigo.setOnClickListener(this);

        loginOptionView = (RelativeLayout) findViewById(R.id.re_login_other);
        ScreenUtils2.changeW(loginOptionView, 250);
        loginOptionView.setOnClickListener(this);

        loginOptionView = (RelativeLayout) findViewById(R.id.re_login_other1);
        loginOptionView.setOnClickListener(this);

        loginOptionView = (RelativeLayout) findViewById(R.id.re_login_save);
        loginOptionView.setOnClickListener(this);

        ((TextView) findViewById(R.id.textView_regist)).setOnClickListener(this);
        // Runs last, after all listeners are wired, and decides which of the two layouts is
        // visible.
        showSavedUser();
    }

    private void showSavedUser() {
        // Reads from the private "useInfo" preferences file, while saveLoginInfo writes through
        // PreferenceUtils.getSharePf().
        userInfo = PreferenceUtils.getUserInfo(getSharedPreferences("useInfo", Context.MODE_PRIVATE));
        // A null user, null id or empty id counts as no saved user: the options panel is shown and
        // quickLoginButton stays unassigned.
        if (userInfo == null || userInfo.getId() == null || userInfo.getId().equals("")) {
            loginLayout.setVisibility(View.GONE);
            loginScrollView.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            loginScrollView.setVisibility(View.GONE);

            CircleImageView userImg = (CircleImageView) findViewById(R.id.user_image_false);
            ImageView userImg1 = (ImageView) findViewById(R.id.user_image_false1);
            ScreenUtils2.changeVWH(userImg, 180);
            ScreenUtils2.changeVWH(userImg1, 180);
            quickLoginButton = (TextView) findViewById(R.id.text_login_click);
            quickLoginButton.setOnClickListener(this);
            ImageView userLoginType = (ImageView) findViewById(R.id.user_login_type);
            TextView userName = (TextView) findViewById(R.id.user_name_false);
            userName.setText(userInfo.getNickname());
            ImageLoader.getInstance().displayImage(userInfo.getUserImg(), userImg, DisplayOptions.getCirCleOptions());
            // 设置用户类型
            switch (userInfo.getType()) {
                case 0:
                    userLoginType.setImageResource(R.drawable.login_icon_other);
                    break;
                case 1:
                    userLoginType.setImageResource(R.drawable.login_icon_qq);
                    break;
                case 3:
                    userLoginType.setImageResource(R.drawable.login_icon_other);
                    break;
                case 2:
                    userLoginType.setImageResource(R.drawable.login_icon_sina);
                    break;
                case 4:
                    userLoginType.setImageResource(R.drawable.login_icon_weixin);
                    break;
            }

        }


    }

    private void saveLoginInfo(UserInfo userInfo, String loginToken) {
        updateLoginFlag(userInfo);
        // The flag is derived first; the login token, which may be null, and the final true are
        // passed straight to PreferenceUtils.
        PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(), userInfo, loginToken, true);
    }

    /**
     * 登录等待框
     */
    private void showLoadingDialog() {
        // Unlike prepareLoadingDialog, this dialog is shown at once; if show() throws, the field
        // is reset to null so hintDialog skips it.
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setTitle(getResources().getString(R.string.loginactivity_logininfo));
        progressDialog.setMessage(getResources().getString(R.string.loginactivity_loginbegin));
        try {
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }
    }

    private void prepareLoadingDialog() {

        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setTitle(getResources().getString(R.string.loginactivity_logininfo));
        progressDialog.setMessage(getResources().getString(R.string.loginactivity_loginbegin));
        // Handed to umeng's Config.dialog field instead of being shown here.
        Config.dialog = progressDialog;
    }

    final void dismissLoadingDialog() {
        // Re-enables whichever option the last login attempt disabled; the try also absorbs a null
        // progressDialog, as left by a failed showLoadingDialog.
        loginOptionView.setClickable(true);
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lijigo:
                onBackPressed();
                break;
            case R.id.textView_ignopass:
                Intent intent = new Intent(this, HelpDetailActivity.class);
                intent.putExtra("id", "");
                startActivity(intent);
                break;
            // QQ and Weibo use the Config.dialog route while WeChat shows its own dialog; each
            // disables the tapped option until dismissLoadingDialog runs.
            case R.id.textView_qq:
                // QQ账户登录
                prepareLoadingDialog();
                loginOptionView = (RelativeLayout) view;
                loginOptionView.setClickable(false);
                shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.textView_login:
                // 邮箱帐号登录
                startActivity(new Intent(this, MierLoginActivity.class));
                break;
            case R.id.textView_weibo:
                // 微博账户登录
                loginOptionView = (RelativeLayout) view;
                loginOptionView.setClickable(false);
                prepareLoadingDialog();
                shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.textView_weixin:
                // 微信登录
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    loginOptionView = (RelativeLayout) view;
                    loginOptionView.setClickable(false);
                    showLoadingDialog();
                    shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.textView_regist:
                // 注册
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.re_login_other:
                // 其他登录
                showLoginPanel();
                break;
            case R.id.re_login_other1:
                // 其他登录
                showLoginPanel();
                break;
            case R.id.text_login_click:
                // 快速登录
                int loginType = userInfo.getType();
                quickLoginButton.setClickable(false);
                loginOptionView.setClickable(false);
                switch (loginType) {
                    case 0:
                        break;
                    case 1:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        break;
                    case 3:
                        break;
                    case 2:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                        break;
                    case 4:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                }
                break;
            // Same handling as text_login_click, reached from the saved-account row instead of its
            // button.
            case R.id.re_login_save:
                // 快速登录
                int loginType1 = userInfo.getType();
                quickLoginButton.setClickable(false);
                loginOptionView.setClickable(false);
                switch (loginType1) {
                    case 0:
                        break;
                    case 1:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        break;
                    case 3:
                        break;
                    case 2:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                        break;
                    case 4:
                        shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                }
                break;
        }
    }

    /**
     * 显示登录面板
     */
    private void showLoginPanel() {
        // The panel is made visible before the slide-in starts; LoginPanelAnimationListener, given
        // this activity, receives the animation's events.
        loginScrollView.setVisibility(View.VISIBLE);
        Animation slideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideAnim.setAnimationListener(new LoginPanelAnimationListener(this));
        loginScrollView.setAnimation(slideAnim);
        loginScrollView.startAnimation(slideAnim);
    }

    /**
     * 登录结果
     */
    final void onLoginResult(String type, String uid, String t_img, String nick_name) {
        // A null or empty uid counts as failure: only a toast is shown, and the dialog and
        // disabled option are not touched here.
        if (TextUtils.isEmpty(uid)) {// 登录失败
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.loginactivity_loginfail));
        } else {
            dismissLoadingDialog();
            UserInfo userInfo = new UserInfo();
            userInfo.setId(uid);
            userInfo.setNickname(nick_name);
            userInfo.setUserImg(t_img);
            try {
                // A non-numeric type is caught and leaves the new UserInfo's default type, which
                // later selects the quick-login branch and icon.
                userInfo.setType(Integer.parseInt(type));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtils.log("==TAG==userinfo==", userInfo.toString());
            if (userInfo != null) {
                PreferenceUtils.saveSharePf("cancel_login", false);//登陆后保存取消状态
                userInfo.setFlush(true);
                saveLoginInfo(userInfo, null);
                // Example: launched with tag 1, the activity sets result 2 carrying a MainActivity
                // intent and goes back; with tag 0 it starts MainActivity and does not finish
                // itself.
                if (loginType == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                } else if (loginType == 1) {
                    setResult(RESULT_LOGGED_IN, new Intent(this, MainActivity.class));
                    onBackPressed();
                } else {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * 隐藏等待框
     */
    public void hintDialog() {
        // Unlike dismissLoadingDialog, this checks for null and does not re-enable
        // loginOptionView.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按登录积分设置标志
     */
    private void updateLoginFlag(UserInfo userInfo) {
        // A login score of 0 sets AppConstants.nightMode false and any other score sets it true;
        // getMyTask() is dereferenced directly, so the user must carry a task object.
        if (userInfo.getMyTask().getLogin_score() == 0) {
            AppConstants.nightMode = false;
        } else {
            AppConstants.nightMode = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
