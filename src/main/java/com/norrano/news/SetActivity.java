/*
 * Runs the settings screen. It binds the rows and switches of activity_set1, fills them from the
 * shared config preferences and the current read mode, and sends every click through onClick. Each
 * switch click saves its state at once through saveSwitchState, which also copies two keys into
 * AppConstants fields. onDestroy saves all switches again and applies the push switch. prefs is
 * only assigned in fillSettingViews, so bindViews must run before it, and both must finish before any
 * save. Toggling the read mode rebuilds the whole view tree under the new theme, and onBackPressed
 * reports that change to the caller.
 */
package com.norrano.news;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.SwitchButton;

import java.io.File;
import java.math.BigDecimal;

public class SetActivity extends BaseActivity implements OnClickListener {


    private SharedPreferences prefs;

    TextView textSizeText;
    TextView cacheSizeText;

    private SwitchButton pullSwitch;
    private SwitchButton wifiSwitch;
    private SwitchButton summarySwitch;
    private SwitchButton autoVersionSwitch;

    private RelativeLayout feedbackRow;
    private RelativeLayout aboutRow;
    private RelativeLayout rateRow;
    private RelativeLayout textSizeRow;
    private RelativeLayout readModeRow;
    private RelativeLayout clearRow;
    private RelativeLayout versionRow;

    private TextView readStyleText;
    private TextView versionSizeText;
    private View appRow;
    /**
     * Read mode captured when the screen opens. onBackPressed compares it with
     * AppConstants.summaryMode to tell the caller whether the mode changed while this screen was
     * shown.
     */
    private boolean initialDayMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initialDayMode = AppConstants.summaryMode;
        setContentView(R.layout.activity_set1);
        setNeedBackGesture(true);

        TextView titleText = (TextView) findViewById(R.id.page_head_title);
        titleText.setText(getString(R.string.left_drawer_item_setting));

        // bindViews only looks up views and attaches listeners. fillSettingViews then loads prefs and
        // fills those views, so the two calls must stay in this order.
        bindViews();

        fillSettingViews();
    }


    /**
     * Built during field initialisation, before onCreate's body runs, from application-context
     * strings. Index 0 to 4 must match the int stored under TEXT_SIZE_KEY. A stored value outside
     * that range makes the lookup in fillSettingViews throw.
     */
    String textSizeLabels[] = {AppApplication.getApp().getString(R.string.set_textsize_xiao), AppApplication.getApp().getString(R.string.set_textsize_zhong), AppApplication.getApp().getString(R.string.set_textsize_da), AppApplication.getApp().getString(R.string.set_textsize_teda), AppApplication.getApp().getString(R.string.set_textsize_chaoda)};


    /**
     * Looks up every row, label and switch in the current layout and registers this activity as
     * their click listener. toggleReadMode calls it again after re-inflating, because the old
     * references would point at views that are no longer shown.
     */
    private void bindViews() {

        wifiSwitch = (SwitchButton) findViewById(R.id.option_wifi);
        textSizeText = (TextView) findViewById(R.id.textView_size);
        cacheSizeText = (TextView) findViewById(R.id.clear);
        versionSizeText = (TextView) findViewById(R.id.option_version_size);
        pullSwitch = (SwitchButton) findViewById(R.id.option_pull);
        summarySwitch = (SwitchButton) findViewById(R.id.option_summary);
        autoVersionSwitch = (SwitchButton) findViewById(R.id.option_autoVersion);
        aboutRow = (RelativeLayout) findViewById(R.id.option_about);
        textSizeRow = (RelativeLayout) findViewById(R.id.option_textsize);
        rateRow = (RelativeLayout) findViewById(R.id.option_pingfen);
        versionRow = (RelativeLayout) findViewById(R.id.option_vertion);
        clearRow = (RelativeLayout) findViewById(R.id.option_clear);
        readModeRow = (RelativeLayout) findViewById(R.id.option_readmode);
        readStyleText = ((TextView) findViewById(R.id.readStyle));
        feedbackRow = (RelativeLayout) findViewById(R.id.option_yijian);
        appRow = findViewById(R.id.option_app);

        findViewById(R.id.option_save).setOnClickListener(this);
        findViewById(R.id.option_search).setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        autoVersionSwitch.setOnClickListener(this);
        textSizeRow.setOnClickListener(this);
        rateRow.setOnClickListener(this);
        pullSwitch.setOnClickListener(this);
        summarySwitch.setOnClickListener(this);
        wifiSwitch.setOnClickListener(this);
        versionRow.setOnClickListener(this);
        clearRow.setOnClickListener(this);
        readModeRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        appRow.setOnClickListener(this);

    }


    private void fillSettingViews() {

        // The label follows the static read-mode flag, not a preference, so it shows whatever mode
        // toggleReadMode last set.
        if (AppConstants.summaryMode)
            readStyleText.setText(AppApplication.getApp().getString(R.string.action_day_mode));
        else
            readStyleText.setText(AppApplication.getApp().getString(R.string.action_night_mode));

        // prefs is assigned only here. saveSwitchState and showTextSizeDialog dereference it, so
        // they depend on this method having run.
        prefs = getSharedPreferences(AppConstants.CONFIG_FILE_NAME,
                Context.MODE_PRIVATE);

        // With no stored value, the default 1 selects the second label.
        textSizeText.setText(textSizeLabels[prefs.getInt(AppConstants.TEXT_SIZE_KEY, 1)]);

        wifiSwitch.setChecked(prefs.getBoolean(AppConstants.IS_WIFI_KEY, false));
        // Converts bytes to megabytes and rounds up to two decimals. For example, 1,000,000 bytes
        // gives 0.9537 and shows "0.96MB", while 0 bytes shows "0.0MB".
        long longSize = FileUtils.getFolderSize(new File(AppConstants.EXTERNAL_APP_DIR));
        double all1 = (longSize / 1024.0) / 1024.0;
        BigDecimal b = new BigDecimal(all1);
        double allDouble = b.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        this.cacheSizeText.setText(allDouble + "MB");

        versionSizeText.setText(AppUtils2.getVersionName());
        Log.e("TAG--------------------", AppUtils2.getVersionName());

        // The pull switch defaults to on when nothing is stored, while the wifi and summary
        // switches default to off.
        pullSwitch.setChecked(prefs.getBoolean(AppConstants.IS_PULL_KEY, true));

        summarySwitch.setChecked(prefs.getBoolean(AppConstants.IS_SUMMARY_KEY,
                false));
        autoVersionSwitch.setChecked(prefs.getBoolean(
                AppConstants.IS_VERSION_KEY, true)); // 默认在wifi下自动更新版本
        prefs.getBoolean(AppConstants.IS_HUTUI_KEY, false);
        appRow.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the text-size chooser from AppViewUtils, passing prefs and a SetActivityHandler built
     * around this activity as its listener.
     */
    private void showTextSizeDialog() {
        SetActivityHandler listener4 = new SetActivityHandler(this);
        AppViewUtils.showSetTextSize(this, prefs, listener4);
    }

    @Override
    protected void onDestroy() {
        // Saves every switch once more as the screen is destroyed. The null checks skip any switch
        // that was never bound.
        if (wifiSwitch != null) {
            saveSwitchState(wifiSwitch, AppConstants.IS_WIFI_KEY);
        }
        if (summarySwitch != null)
            saveSwitchState(summarySwitch, AppConstants.IS_SUMMARY_KEY);
        if (autoVersionSwitch != null)
            saveSwitchState(autoVersionSwitch, AppConstants.IS_VERSION_KEY);

        if (pullSwitch != null) {
            saveSwitchState(pullSwitch, AppConstants.IS_PULL_KEY);
            // The push service is switched on or off to match the final pull switch, the same way
            // an individual click on it does.
            if (pullSwitch.isChecked()) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        }

        super.onDestroy();
    }

    /**
     * Commits the switch state synchronously under the given key. The wifi key also sets
     * AppConstants.locationEnabled and the summary key sets AppConstants.downloadOnWifi, so code
     * reading those fields sees the change without reading preferences.
     */
    private void saveSwitchState(SwitchButton switchButton, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, switchButton.isChecked());
        editor.commit();
        if (key.equals(AppConstants.IS_WIFI_KEY)) {
            AppConstants.locationEnabled = switchButton.isChecked();
        } else if (key.equals(AppConstants.IS_SUMMARY_KEY)) {
            AppConstants.downloadOnWifi = switchButton.isChecked();
        }
    }

    private void confirmClearCache() {
        // Compares the label text with "0.0MB" (an empty cache as fillSettingViews writes it) or "0MB"
        // (as a clear leaves it). On a match it shows a toast and returns without building the dialog.
        String size = cacheSizeText.getText().toString();
        if ("0.0MB".equals(size) || "0MB".equals(size)) {
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.userpagefragment_nocache));
            return;
        }
        AlertDialog.Builder builder = AppViewUtils.getDialog(this, AppApplication.getApp().getString(R.string.myarcriesactivity_ts),
                AppApplication.getApp().getString(R.string.userpagefragment_clearcache), android.R.drawable.ic_dialog_info);
        ClearCacheDialogListener clearCacheDialogListener = new ClearCacheDialogListener(this);
        builder.setPositiveButton(AppApplication.getApp().getString(R.string.confrim),
                clearCacheDialogListener);
        // Showing a dialog on a finishing activity would fail, so the dialog is only shown while
        // the activity is still alive.
        if (!isFinishing()) {
            builder.show();
        }
    }

    /**
     * Opens this app's store page through a market: URI built from the package name. If no
     * installed app handles that URI, startActivity throws ActivityNotFoundException and a toast
     * is shown instead.
     */
    private void openAppMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.userpagefragment_nomark));
        }
    }

    /**
     * Flips AppConstants.summaryMode and commits the new value under READ_MODE_KEY in the
     * application config file. It then applies the matching theme, resets the application config
     * and re-inflates the layout.
     */
    private void toggleReadMode() {
        SharedPreferences.Editor editor = AppApplication.getApp().getAppConfigFile().edit();

        if (AppConstants.summaryMode) {
            editor.putBoolean(AppConstants.READ_MODE_KEY, false);
            AppConstants.summaryMode = false;
            readStyleText.setText(AppApplication.getApp().getString(R.string.action_night_mode));
        } else {
            editor.putBoolean(AppConstants.READ_MODE_KEY, true);
            AppConstants.summaryMode = true;
            readStyleText.setText(AppApplication.getApp().getString(R.string.set_day_night));
        }
        editor.commit();
        // setTheme only affects views inflated afterwards, so it must run before the
        // setContentView below.
        applyTheme2();
        AppApplication.getApp().resetConfig();

        // Re-inflating replaces every view, including readStyleText set above. That is why
        // bindViews and fillSettingViews rebind and refill everything.
        setContentView(R.layout.activity_set1);
        TextView titleText = (TextView) findViewById(R.id.page_head_title);
        titleText.setText(getString(R.string.left_drawer_item_setting));
        bindViews();
        fillSettingViews();
    }

    /**
     * Selects the day or night theme from summaryMode. When both AppConstants.loggedIn and
     * useStatusBarTint hold, it also makes the status bar translucent and tints it with the
     * matching colour.
     */
    private void applyTheme2() {
        if (AppConstants.loggedIn && useStatusBarTint) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            if (AppConstants.summaryMode) {
                setTheme(R.style.AppThemeDefault);
                tintManager
                        .setStatusBarTintResource(R.color.title_bule_day);
            } else {
                setTheme(R.style.AppThemeNight);
                tintManager
                        .setStatusBarTintResource(R.color.title_bule_night);
            }
        } else {
            if (AppConstants.summaryMode) {
                setTheme(R.style.AppThemeDefault);
            } else {
                setTheme(R.style.AppThemeNight);
            }
        }
    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit in the window's layout flags, using OR
     * to set and AND-NOT to clear, and leaves the other flags untouched.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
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

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Each switch case saves the switch state
        // immediately rather than waiting for onDestroy.
        switch (v.getId()) {
            case R.id.option_save:
                startActivity(new Intent(this, SaveActivity.class));
                break;
            case R.id.option_textsize:
                showTextSizeDialog();
                break;
            case R.id.option_pull:
                saveSwitchState(pullSwitch, AppConstants.IS_PULL_KEY);
                if (pullSwitch.isChecked()) {
                    PushManager.getInstance().turnOnPush(this);
                } else {
                    PushManager.getInstance().turnOffPush(this);
                }
                break;
            case R.id.option_wifi:
                saveSwitchState(wifiSwitch, AppConstants.IS_WIFI_KEY);
                break;
            case R.id.option_summary:
                saveSwitchState(summarySwitch, AppConstants.IS_SUMMARY_KEY);
                break;
            case R.id.option_clear:
                confirmClearCache();
                // Records a click event with StatService whenever the clear row is tapped, whether
                // or not the dialog is shown.
                StatService.onEvent(this, "1004", "清除缓存", 1);
                break;

            case R.id.option_readmode:
                toggleReadMode();
                break;
            case R.id.option_vertion:
                AppUtils.checkVertion(this, true);
                break;
            case R.id.option_autoVersion:
                saveSwitchState(autoVersionSwitch, AppConstants.IS_VERSION_KEY);
                break;
            case R.id.option_about:
                startActivity(new Intent(this, AboutProtocolActivity.class));
                break;
            case R.id.option_pingfen:
                openAppMarket();
                break;
            case R.id.option_yijian:
                startActivity(new Intent(this, UFeedBackActivity.class));
                break;
            case R.id.option_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.option_app:
                startActivity(new Intent(this, AppHuTuiActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only when the read mode differs from the one at launch does this return RESULT_OK, with
        // "readModeStyle" set to "ok" on the launching intent, so the caller can refresh its
        // theme.
        if (initialDayMode != AppConstants.summaryMode) {
            Intent intent = getIntent();
            intent.putExtra("readModeStyle", "ok");
            this.setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }


}
