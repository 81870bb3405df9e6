/*
 * Drives a registration screen. Clicking the register view hides the keyboard and copies the four
 * text fields into fields. It then validates the passwords before the user name and, if both pass,
 * shows a progress dialog and posts the credentials and code to a remote endpoint, handing the
 * response to a RegisterCallback. The clear icons empty their matching input. saveLoginState sets
 * the global night-mode flag from the login score and stores remember and auto-login flags plus
 * the user info in the "useInfo" preferences. The back key hides the bottom panel while
 * isPanelVisible is set.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {
    private HttpUtils httpUtils;
    private EditText userNameEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText codeEdit;
    private String userName;
    String password;
    private String confirmPassword;
    private String code;
    private Intent launchIntent;
    ProgressDialog progressDialog;
    private boolean registerFlag;
    private TextView titleView;
    LinearLayout bottomPanel;
    UserInfo userInfo;
    /**
     * Set only by updatePanelState and read by onKeyDown to decide whether back hides the panel or
     * goes to default handling.
     */
    boolean isPanelVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        setNeedBackGesture(true);
        launchIntent = getIntent();
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Shared HttpUtils instance that submitRegister uses to send the request.
        httpUtils = HttpManager2.getHttputils();
        TextView registerView = ((TextView) findViewById(R.id.textView_regist));
        TextView registerByPhoneView = ((TextView) findViewById(R.id.textView_regist_by_phone));
        ((ImageView) findViewById(R.id.imageView_cha_use)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imageView_cha_pass1)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imageView_cha_pass2)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.imageView_cha_email)).setOnClickListener(this);
        userNameEdit = (EditText) findViewById(R.id.editText_use);
        passwordEdit = (EditText) findViewById(R.id.editText_pass1);
        confirmPasswordEdit = (EditText) findViewById(R.id.editText_pass2);
        codeEdit = (EditText) findViewById(R.id.editText_code);
        titleView = (TextView) findViewById(R.id.textView_apptitle);
        // Same title text that updatePanelState restores when the bottom panel is GONE.
        titleView.setText(getResources().getString(R.string.login_regist));
        registerView.setOnClickListener(this);
        registerByPhoneView.setOnClickListener(this);
        initBackButton();
    }

    private void initBackButton() {
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.regist_title);
        ImageView left = (ImageView) rl.findViewById(R.id.imageView_appleft);
        // The back arrow gets its own listener bound to this activity instead of going through
        // onClick.
        left.setOnClickListener(new MierRegisterClickListener(this));
    }

    /**
     * 读取输入内容
     */
    private void readInputs() {
        // Trimming means " abc " is checked and sent as "abc", and a field of only spaces becomes
        // "" and fails the emptiness checks.
        userName = userNameEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
    }

    /**
     * Returns true only when both strings are non-empty and equal, 6 to 16 characters long, and
     * made of word characters. Each failing branch except a null argument shows a toast.
     */
    private boolean checkPasswords(String password, String repetit) {
        boolean passOK = false;
        if (password == null || repetit == null || password.equals("") || repetit.equals("")) {
            // A null argument fails without a toast, while an empty string shows one.
            if (password != null && repetit != null)
                ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_passnullno));
        } else {
            // With matches() the whole password must be letters, digits or underscore, so
            // "abc_123" passes and "abc-123" fails. Length is checked first, so "ab-" gets the
            // short-length toast instead.
            Pattern pattern = Pattern.compile("\\w*");
            // Equality is checked before length, so "abc" against "abd" gets the mismatch toast
            // rather than a length toast.
            if (password.equals(repetit)) {
                // Bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 fail.
                if (password.length() < 6)
                    ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_passlengthxy));
                else if (password.length() > 16)
                    ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_passlengthdy));
                else if (!pattern.matcher(password).matches()) {
                    ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_passff));
                } else {
                    passOK = true;
                }
            } else {
                ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_passdiff));
            }
        }
        return passOK;
    }

    /**
     * 校验用户信息
     */
    private void validateInputs() {
        // Reads the fields set by readInputs, so that method must run first. When both the
        // passwords and the user name are wrong, only the password toast appears.
        if (checkPasswords(password, confirmPassword)) {
            boolean isUserNameEmpty = LogUtils.isEmpty(userName);
            if (isUserNameEmpty) {
                ToastUtils.makeText(getResources().getString(R.string.mierregisteractivity_usernullno));
            } else {
                submitRegister();
            }
        }
    }

    private boolean checkCharacters(String s) {
        char[] symbos = s.toCharArray();
        return false;
    }

    /**
     * 提交注册请求
     */
    private void submitRegister() {
        // The dialog is shown before the request is sent and kept in progressDialog, which is
        // package-visible.
        showRegisterProgress();
        RequestParams params = new RequestParams();
        // The form body holds act=reg with the trimmed user name, password and code. The code is
        // sent as typed, even if empty.
        params.addBodyParameter("act", "reg");
        params.addBodyParameter("uid", userName);
        params.addBodyParameter("pwd", password);
        params.addBodyParameter("code", code);
        // The POST is asynchronous and returns at once. Its outcome reaches RegisterCallback,
        // which is given this activity and the password.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://bbs.forum.example/api/2.0.3/logreg_json.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
                params, new RegisterCallback(this, password));
    }

    private void showRegisterProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.mierregisteractivity_registerinfo));
        progressDialog.setMessage(getResources().getString(R.string.mierregisteractivity_registerwait));
        progressDialog.show();
    }

    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS with toggleSoftInput flips the keyboard state, so it shows the keyboard
        // if it is hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    final void saveLoginState(UserInfo userInfo, String password) {

        // Any non-zero login score turns the global nightMode on, and zero turns it off. This
        // happens before anything is written to preferences.
        if (userInfo.getMyTask().getLogin_score() == 0) {
            AppConstants.nightMode = false;
        } else {
            AppConstants.nightMode = true;
        }
        SharedPreferences sPreferences = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor sEditor = sPreferences.edit();
        sEditor.putBoolean("isRemember", true);// 设置记住了用户信息
        sEditor.putBoolean("isAutoLogin", true);
        // commit() writes the two flags synchronously before PreferenceUtils stores the user info
        // and password in the same "useInfo" file.
        sEditor.commit();
        PreferenceUtils.saveUserInfo(sPreferences, userInfo, password, true);
    }

    final void updatePanelState() {
        // Only GONE counts as hidden. VISIBLE and INVISIBLE both switch the title to the other
        // string and mark the panel visible.
        switch (bottomPanel.getVisibility()) {
        case View.GONE:
            titleView.setText(getResources().getString(R.string.login_regist));
            isPanelVisible = false;
            break;
        default:
            titleView.setText(getResources().getString(R.string.mierregisteractivity_writepsaa));
            isPanelVisible = true;
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // While the panel is shown, back is consumed: the panel is hidden and the title and
            // flag resynced. Otherwise the key falls through to the superclass.
            if (isPanelVisible) {
                bottomPanel.setVisibility(View.GONE);
                updatePanelState();
                return true;
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.textView_regist:
            // The keyboard is closed first; inputs are then read and validated in that order,
            // because validation uses the fields readInputs sets.
            AppViewUtils.closeInputSoft(activity, userNameEdit);
            readInputs();
            validateInputs();
            break;
        case R.id.imageView_cha_use:
            userNameEdit.setText("");
            break;
        case R.id.imageView_cha_pass1:
            passwordEdit.setText("");
            break;
        case R.id.imageView_cha_pass2:
            confirmPasswordEdit.setText("");
            break;
        default:
            break;
        }
    }
}
