/*
 * Runs a second settings screen from activity_user_page_set, whose view fields are filled by
 * xUtils annotation injection. onCreate injects the views, fillSettingViews fills them from the shared
 * config preferences, and attachClickListeners registers this activity as their click listener. onStart
 * then recomputes the cache label from two folders and the text-size label from
 * AppConstants.currentMode. Switch clicks save to preferences immediately, and onStop saves every
 * switch again and applies the push switch. prefs is assigned in fillSettingViews, so every save relies
 * on that call having run first.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.SetRelativeLayout;
import com.norrano.news.view.SwitchButton;

import java.io.File;

public class SetActivity1 extends BaseActivity implements OnClickListener {


    private SharedPreferences prefs;
    @ViewInject(R.id.option_pull)
    private SwitchButton pullSwitch;

    @ViewInject(R.id.textView_size)
    TextView textSizeText;

    @ViewInject(R.id.option_wifi)
    private SwitchButton wifiSwitch;
    @ViewInject(R.id.option_summary)
    private SwitchButton summarySwitch;
    @ViewInject(R.id.option_autoVersion)
    private SwitchButton autoVersionSwitch;
    @ViewInject(R.id.clear)
    TextView cacheSizeText;

    @ViewInject(R.id.option_vertion)
    private SetRelativeLayout versionRow;
    @ViewInject(R.id.option_about)
    private SetRelativeLayout aboutRow;
    @ViewInject(R.id.option_pingfen)
    private SetRelativeLayout rateRow;
    @ViewInject(R.id.option_textsize)
    private SetRelativeLayout textSizeRow;
    @ViewInject(R.id.option_clear)
    private SetRelativeLayout clearRow;
    @ViewInject(R.id.option_task)
    private SetRelativeLayout taskRow;
    @ViewInject(R.id.option_yijian)
    private SetRelativeLayout feedbackRow;
    @ViewInject(R.id.option_app)
    private SetRelativeLayout appRow;
    @ViewInject(R.id.option_message)
    private SetRelativeLayout messageRow;
    @ViewInject(R.id.search_btn)
    private SetRelativeLayout searchRow;

    @ViewInject(R.id.option_version_size)
    private TextView versionSizeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page_set);
        setNeedBackGesture(true);
        // Injection must follow setContentView so that the annotated ids resolve in the inflated
        // layout, and it must precede fillSettingViews, which dereferences the injected fields.
        ViewUtils.inject(this);

        fillSettingViews();
        attachClickListeners();
    }


    /**
     * Five labels indexed 0 to 4. Both the stored TEXT_SIZE_KEY value and AppConstants.currentMode
     * are used as indices, so they must stay in that range.
     */
    String textSizeLabels[] = {AppApplication.getApp().getString(R.string.set_textsize_xiao), AppApplication.getApp().getString(R.string.set_textsize_zhong), AppApplication.getApp().getString(R.string.set_textsize_da), AppApplication.getApp().getString(R.string.set_textsize_teda), AppApplication.getApp().getString(R.string.set_textsize_chaoda)};


    private void fillSettingViews() {
        TextView titleText = (TextView) findViewById(R.id.page_head_title);
        titleText.setText(getResources().getString(R.string.left_drawer_item_setting));

        // prefs is assigned only here, so saveSwitchState and showTextSizeDialog depend on this
        // method having run.
        prefs = getSharedPreferences(AppConstants.CONFIG_FILE_NAME,
                Context.MODE_PRIVATE);

        textSizeText.setText(textSizeLabels[prefs.getInt(AppConstants.TEXT_SIZE_KEY, 1)]);

        wifiSwitch.setChecked(prefs.getBoolean(AppConstants.IS_WIFI_KEY, false));


        // The label set here is replaced in onStart, which runs after onCreate, so what the user
        // sees comes from onStart's calculation.
        long longSize = FileUtils.getFolderSize(new File(AppConstants.IMG_CACHE_DIR));
        long longSize1 = longSize / 1204;

        long longSize2 = longSize1 / 1024 / 2;
        this.cacheSizeText.setText(longSize2 + "MB");

        versionSizeText.setText(AppUtils2.getVersionName());

        pullSwitch.setChecked(prefs.getBoolean(AppConstants.IS_PULL_KEY, true));

        summarySwitch.setChecked(prefs.getBoolean(AppConstants.IS_SUMMARY_KEY,
                false));
        autoVersionSwitch.setChecked(prefs.getBoolean(
                AppConstants.IS_VERSION_KEY, true)); // 默认在wifi下自动更新版本

    }


    /**
     * Attaches this activity as the click listener to every row and switch. Rows without a case in
     * onClick, such as option_app, option_message and option_task, reach default and do nothing.
     */
    private void attachClickListeners() {

        ((SetRelativeLayout) findViewById(R.id.option_app)).setOnClickListener(this);
        ((SetRelativeLayout) findViewById(R.id.option_about)).setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        appRow.setOnClickListener(this);
        autoVersionSwitch.setOnClickListener(this);
        textSizeRow.setOnClickListener(this);
        messageRow.setOnClickListener(this);
        rateRow.setOnClickListener(this);
        pullSwitch.setOnClickListener(this);
        summarySwitch.setOnClickListener(this);
        wifiSwitch.setOnClickListener(this);
        versionRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        clearRow.setOnClickListener(this);
        taskRow.setOnClickListener(this);
        searchRow.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Saves every switch whenever the screen leaves view, not only when it is destroyed.
        if (wifiSwitch != null) {
            saveSwitchState(wifiSwitch, AppConstants.IS_WIFI_KEY);
        }
        if (summarySwitch != null)
            saveSwitchState(summarySwitch, AppConstants.IS_SUMMARY_KEY);
        if (autoVersionSwitch != null)
            saveSwitchState(autoVersionSwitch, AppConstants.IS_VERSION_KEY);

        if (pullSwitch != null) {
            saveSwitchState(pullSwitch, AppConstants.IS_PULL_KEY);
        }
        // Applies the final pull switch state to the push service.
        if (pullSwitch != null) {
            if (pullSwitch.isChecked()) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        }

    }

    /**
     * Opens the text-size chooser from AppViewUtils with prefs and a SetActivity1Handler built
     * around this activity.
     */
    private void showTextSizeDialog() {
        SetActivity1Handler listener4 = new SetActivity1Handler(this);

        AppViewUtils.showSetTextSize(this, prefs, listener4);
    }

    private void confirmClearCache() {
        // Since onStart rounds down to whole megabytes, any cache under 1 MB, including an empty
        // one, reads "0MB" here and only produces the toast.
        if ("0MB".equals(cacheSizeText.getText())) {
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.userpagefragment_nocache));
            return;
        }
        AlertDialog.Builder builder = AppViewUtils.getDialog(this, AppApplication.getApp().getString(R.string.myarcriesactivity_ts),
                AppApplication.getApp().getString(R.string.userpagefragment_clearcache), android.R.drawable.ic_dialog_info);
        SetActivity1ClearCacheListener clearCacheDialogListener = new SetActivity1ClearCacheListener(this);
        builder.setPositiveButton(AppApplication.getApp().getString(R.string.confrim),
                clearCacheDialogListener);
        if (!isFinishing()) {
            builder.show();
        }
    }

    /**
     * Commits the switch state synchronously. It also copies the wifi key into
     * AppConstants.locationEnabled and the summary key into AppConstants.downloadOnWifi.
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

    @Override
    public void onDestroy() {
        // Dismisses any dialog AppViewUtils is holding before the activity goes away.
        AppViewUtils.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Adds the image cache folder and the offline folder, then divides by 1024 twice using
        // integer division. For example, 3,000,000 bytes shows "2MB".
        long totalSize = FileUtils.getFolderSize(new File(
                AppConstants.IMG_CACHE_DIR))
                + FileUtils.getFolderSize(FileUtils.getOffLineFile());

        long longSize1 = totalSize / 1024 / 1024;

        cacheSizeText.setText(longSize1 + "MB");

        // The text-size label is taken from AppConstants.currentMode instead of preferences, so a
        // change made in the size chooser appears when the screen restarts.
        textSizeText.setText(textSizeLabels[AppConstants.currentMode]);
        super.onStart();
    }

    private void openAppMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.userpagefragment_nomark));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. The switch cases save immediately, and the
        // pull case also applies push on or off.
        switch (v.getId()) {
            case R.id.option_textsize:
                showTextSizeDialog();
                break;
            case R.id.search_btn:

                startActivity(new Intent(this, SearchActivity.class));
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

                // The feedback row opens HelpActivity on this screen.
                startActivity(new Intent(this, HelpActivity.class));
                break;
            default:
                break;
        }
    }


}
