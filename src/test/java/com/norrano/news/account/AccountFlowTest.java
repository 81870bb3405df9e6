package com.norrano.news.account;

import static com.norrano.news.account.AccountTest.start;
import static com.norrano.news.account.AccountTest.type;
import static com.norrano.news.account.AccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.FixAppActivity;
import com.norrano.news.LoginActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.MyFollowActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.RegisterActivity;
import com.norrano.news.SetActivity;
import com.norrano.news.SetActivity1;
import com.norrano.news.UFeedBackActivity;
import com.norrano.news.UserInfoActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.fragment.SettingFragment;
import com.norrano.news.utils.DownloadNotifier;
import com.norrano.news.utils.PreferenceUtils;
import com.umeng.fb.model.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The account and settings screens reached from the main screen, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        PreferenceUtils.getSharePf().edit().clear().commit();
        AppApplication.getApp().setUserInfo(null);
    }

    @Test
    public void avatarLeadsLoggedOutUserToSignIn() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.title_bar_top_btn_left).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    static void logIn() {
        UserInfo demo = new UserInfo();
        demo.setId("10001");
        demo.setNickname("演示用户");
        demo.setSignDate(new ArrayList<String>());
        PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(), demo, null, true);
    }

    static Callable<Boolean> visible(final Activity a, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).isShown();
            }
        };
    }

    @Test
    public void registerChecksRepeatThenSignsNewUserIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.textView_regist).performClick();
        RegisterActivity reg = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(reg, R.id.editText_use, "newbie");
        type(reg, R.id.editText_pass1, "secret1");
        type(reg, R.id.editText_pass2, "secret2");
        reg.findViewById(R.id.textView_regist).performClick();
        assertEquals(reg.getString(R.string.mierregisteractivity_passdiff), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.editText_pass2, "secret1");
        reg.findViewById(R.id.textView_regist).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppApplication.getApp().getUserInfo() != null;
            }
        });
        assertEquals("newbie", AppApplication.getApp().getUserInfo().getUserName());
    }

    @Test
    public void settingFragmentAvatarLogsOutAfterConfirm() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.title_bar_top_btn_left).performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SettingFragment settings = new SettingFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_content, settings).commitNow();
        settings.getView().findViewById(R.id.avatar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppApplication.getApp().isLogin());
        assertNull(AppApplication.getApp().getUserInfo());
    }

    @Test
    public void otherHomePageTogglesFollow() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra(OtherHomePageActivity.KEY_USER_ID, "10003")
                .putExtra(OtherHomePageActivity.KEY_MY_USER_ID, "10001");
        OtherHomePageActivity page = start(OtherHomePageActivity.class, intent);
        waitFor(visible(page, R.id.btn_unfollow));
        page.findViewById(R.id.btn_follow_container).performClick();
        waitFor(visible(page, R.id.btn_follow));
    }

    @Test
    public void myFollowListsFollowedUsers() throws Exception {
        logIn();
        MyFollowActivity follow = start(MyFollowActivity.class,
                new Intent().putExtra(MyFollowActivity.USER_ID_EXTRA, "10001"));
        final ListView list = (ListView) follow.findViewById(R.id.listview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
    }

    @Test
    public void settingsTurnPushOffAndPickTextSize() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.top_more).performClick();
        SetActivity set = start(SetActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        set.findViewById(R.id.option_pull).performClick();
        assertFalse(set.getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.IS_PULL_KEY, true));
        set.findViewById(R.id.option_textsize).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondSettingsScreenSavesSwitch() {
        SetActivity1 set = start(SetActivity1.class, null);
        set.findViewById(R.id.option_wifi).performClick();
        assertTrue(set.getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.IS_WIFI_KEY, false));
    }

    @Test
    public void newVersionDownloadsWithNotificationAndInstallsFromIt() throws Exception {
        SetActivity set = start(SetActivity.class, null);
        set.findViewById(R.id.option_vertion).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        final NotificationManager nm = (NotificationManager) set.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppConstants.INVALID_INDEX == 2;
            }
        });
        Notification note = shadowOf(nm).getNotification(DownloadNotifier.downloadNotifyId);
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals("com.norrano.news.fixapp", tap.getAction());
        assertTrue(new File(tap.getStringExtra("target")).length() > 0);
        start(FixAppActivity.class, tap);
        TextView msg = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertTrue(msg.getText().toString().contains("是否安装"));
    }

    @Test
    public void feedbackReplyIsListedAgainAfterSync() throws Exception {
        UFeedBackActivity fb = start(UFeedBackActivity.class, null);
        fb.findViewById(R.id.fb_send_btn).performClick();
        type(fb, R.id.fb_send_content, "夜间模式太暗");
        fb.findViewById(R.id.fb_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) start(UFeedBackActivity.class, null).findViewById(R.id.fb_reply_list);
        assertEquals(2, list.getAdapter().getCount());
        Reply sent = (Reply) list.getAdapter().getItem(1);
        assertEquals("夜间模式太暗", sent.content);
    }
}
