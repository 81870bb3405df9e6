/*
 * Shows a login form, prefills it from the "useInfo" preferences, and posts the trimmed user name
 * and password to the forum login API. Tapping the login button hides the keyboard, opens a
 * progress dialog and then calls submitLogin. submitLogin either rejects empty fields and closes
 * the dialog, or sends a POST whose MierLoginCallback is given this activity and the typed
 * password. onLoginSuccess sets AppConstants.nightMode from the returned task score and writes the
 * user info and password back to the same preference file. Checking or unchecking auto-login
 * copies that state onto the remember checkbox.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;

public class MierLoginActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Created in showLoginProgress and reset to null when showing or dismissing it throws, so
     * later code must cope with a null dialog.
     */
    ProgressDialog progressDialog;
    @ViewInject(R.id.editText_use)
    private EditText userNameInput;
    @ViewInject(R.id.editText_pass)
    private EditText passwordInput;
    UserInfo userInfo;
    @ViewInject(R.id.checkBox_remember)
    private CheckBox rememberCheckBox;
    @ViewInject(R.id.checkBox_autologin)
    private CheckBox autoLoginCheckBox;
    /**
     * Filled by loadSavedAccount; savedPassword stays null if decryption fails on the first load.
     */
    private String savedUserName;
    private String savedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNeedBackGesture(true);
        setContentView(R.layout.activity_mierlogin);
        initViews();
        // initLoginForm touches the injected checkboxes and inputs, so initViews, which runs
        // ViewUtils.inject, must run first.
        initLoginForm();
    }

    /**
     * 绑定点击事件监听，初始化控件
     */
    private void initViews() {
        ViewUtils.inject(this); // 注入后才能使用带注解的控件
        ((ImageView) findViewById(R.id.imageView_cha)).setOnClickListener(this);
        ((TextView) findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.mierloginactivity_mierlogin));
        // The login button is widened through ScreenUtils2 before its click listener is set.
        RelativeLayout textView_login = (RelativeLayout) findViewById(R.id.textView_login);
        // 更改登录按钮的宽度
        ScreenUtils2.changeW(textView_login, 450);
        textView_login.setOnClickListener(this);
    }

    private void initLoginForm() {
        // 自动登录的勾选状态同步到记住密码
        autoLoginCheckBox.setOnCheckedChangeListener(this);
        // 显示保存的用户名和密码
        if (loadSavedAccount()) {
            userNameInput.setText(savedUserName);
            passwordInput.setText(savedPassword);
        }
    }

    /**
     * 提交登录请求
     */
    private void submitLogin() {
        String inputUserName = userNameInput.getText().toString().trim();
        String inputPassword = passwordInput.getText().toString().trim();
        // trim() never returns null, so only the empty checks decide; input made only of spaces
        // counts as empty.
        if (inputUserName == null || "".equals(inputUserName) || inputPassword == null || "".equals(inputPassword)) {
            ToastUtils.makeText(getResources().getString(R.string.mierloginactivity_isnull));
            // onClick opened the dialog just before this call; if showLoginProgress left it null,
            // dismiss throws and the catch just clears the field.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog = null;
                e.printStackTrace();
            }
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("act", "login");
            params.addBodyParameter("uid", inputUserName);
            params.addBodyParameter("pwd", inputPassword);
            // Concatenating with an empty string sends the version code as a decimal string.
            params.addBodyParameter("versioncode", "" + AppUtils2.getVersionCode());
            HttpUtils mHttp = HttpManager2.getHttpUtilsNoCache();
            // The typed password goes to the callback because the response alone does not carry
            // it, and onLoginSuccess needs it to save.
            mHttp.send(HttpRequest.HttpMethod.POST,
                    "https://bbs.forum.example/api/2.0.3/logreg_json.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
                    params, new MierLoginCallback(this, inputPassword));
        }
    }

    /**
     * 登录成功
     *
     * @param userInfo1
     *            用户信息
     * @param password
     *            密码
     */
    final void onLoginSuccess(UserInfo userInfo1, String password) {
        updateLoginState(userInfo1);
        // The same preference file that loadSavedAccount reads, so the next launch prefills the
        // saved account.
        SharedPreferences sharedPreferences = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        PreferenceUtils.saveUserInfo(sharedPreferences, userInfo1, password, true);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(userNameInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 显示登录窗口
     */
    private void showLoginProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.loginactivity_logininfo));
        progressDialog.setMessage(getResources().getString(R.string.loginactivity_loginbegin));
        try {
            progressDialog.show();
        } catch (Exception e) {
            progressDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * 加载保存的账号密码
     *
     * @return
     */
    private boolean loadSavedAccount() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        savedUserName = sharedPreferences.getString("userName", "");
        String oldPassword = sharedPreferences.getString("password", "");
        try {
            // On any decryption exception the error is only printed and savedPassword keeps its
            // previous value.
            savedPassword = LogUtils.decrypt(oldPassword.getBytes(), "userpaw0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sharedPreferences.getInt("type", 0);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only one direction is wired: the remember checkbox has no listener, so changing it never
        // alters auto-login.
        rememberCheckBox.setChecked(isChecked);
    }

    /**
     * 已登陆更新状态
     *
     */
    private void updateLoginState(UserInfo infoEntity) {
        // getMyTask() must be non-null. A score of 0 gives nightMode false; any other value,
        // negative included, gives true.
        int d = infoEntity.getMyTask().getLogin_score();
        if (d == 0) {
            AppConstants.nightMode = false;
        } else {
            AppConstants.nightMode = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Clearing only empties the two inputs; the saved account in preferences is left as it
        // was.
        case R.id.imageView_cha:
            userNameInput.setText("");
            passwordInput.setText("");
            break;
        case R.id.textView_login:
            // Keyboard is hidden and the dialog shown before submitting, because submitLogin
            // dismisses that dialog when the input is empty.
            hideKeyboard();
            showLoginProgress();
            submitLogin();
            break;
        }
    }

}
