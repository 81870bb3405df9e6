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
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norrano.news.AppHuTuiActivity;
import com.norrano.news.DetailsActivity;
import com.norrano.news.FixAppActivity;
import com.norrano.news.LoginActivity;
import com.norrano.news.LunchActivity1;
import com.norrano.news.MainActivity;
import com.norrano.news.MyFollowActivity;
import com.norrano.news.MyTaskActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.RegisterActivity;
import com.norrano.news.SetActivity;
import com.norrano.news.SetActivity1;
import com.norrano.news.SignInActivity;
import com.norrano.news.UFeedBackActivity;
import com.norrano.news.UserInfoActivity;
import com.norrano.news.Welcome;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DownloadNotifier;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.view.CommentsAdapter;
import com.umeng.fb.model.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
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

    @Test
    public void loggedOutTaskPageOpensSignIn() {
        // a new process with no user stored: the app's start leaves the day's login flag unset
        AppConstants.nightMode = false;
        AppApplication.getApp().onCreate();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.option_task).performClick();
        MyTaskActivity tasks = start(MyTaskActivity.class, shadowOf(main).getNextStartedActivity());
        tasks.findViewById(R.id.linear_sign).performClick();
        SignInActivity sign = start(SignInActivity.class, shadowOf(tasks).getNextStartedActivity());
        assertTrue(sign.findViewById(R.id.sign_text).isShown());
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
        waitFor(() -> AppApplication.getApp().getUserInfo() != null);
        assertEquals("newbie", AppApplication.getApp().getUserInfo().getUserName());
    }

    @Test
    public void userPageAvatarLogsOutAfterConfirmThenAvatarOffersQuickLogin() {
        logIn();
        // LoginActivity reads the last user from this app's own preferences.
        PreferenceUtils.saveUserInfo(AppApplication.getApp().getSharedPreferences("useInfo", Context.MODE_PRIVATE),
                AppApplication.getApp().getUserInfo(), null, true);
        // the login earned the day's score (LoginActivity.updateLoginFlag)
        AppConstants.nightMode = true;
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.title_bar_top_btn_left).performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.avatar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppApplication.getApp().isLogin());
        assertNull(AppApplication.getApp().getUserInfo());
        // 任务 → 签到 opens the logged-out sign-in page
        main.findViewById(R.id.option_task).performClick();
        MyTaskActivity tasks = start(MyTaskActivity.class, shadowOf(main).getNextStartedActivity());
        tasks.findViewById(R.id.linear_sign).performClick();
        SignInActivity sign = start(SignInActivity.class, shadowOf(tasks).getNextStartedActivity());
        assertTrue(sign.findViewById(R.id.sign_text).isShown());
        main.findViewById(R.id.main_bottom_news).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.title_bar_top_btn_left).performClick();
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.text_login_click).isShown());
    }

    @Test
    public void userPageQqRowRunsSignIn() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.login_qq).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the sign-in's answer reaches the page, which closes its wait
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsCommentAuthorOpensHomePageThatTogglesFollow() throws Exception {
        logIn();
        for (int i = 1; i <= 9; i++) { // bob's updates fill a second page
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://api.comments.example/count/post-comment").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("articleId=1002&user_id=10003&username=bob&message=update" + i).getBytes("UTF-8"));
            c.getInputStream().close();
        }
        NewsEntity news = new NewsEntity();
        news.setArticle_id(1001);
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("news", news).putExtra("type", "1"));
        details.findViewById(R.id.commentButton).performClick();
        final ListView comments = (ListView) details.findViewById(R.id.comment_listView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return comments.getAdapter() != null && comments.getAdapter().getCount() > 3;
            }
        });
        int bob = 0;
        while (!(comments.getAdapter().getItem(bob) instanceof Comment)
                || !"10003".equals(((Comment) comments.getAdapter().getItem(bob)).getUserid())) {
            bob++;
        }
        comments.getAdapter().getView(bob, null, comments).findViewById(R.id.comment_usericon).performClick();
        OtherHomePageActivity page = start(OtherHomePageActivity.class, shadowOf(details).getNextStartedActivity());
        waitFor(visible(page, R.id.btn_unfollow));
        ViewGroup tabs = (ViewGroup) page.findViewById(R.id.view_pager);
        ListView updates = null;
        for (int i = 0; updates == null || !(updates.getAdapter() instanceof CommentsAdapter); i++) {
            updates = (ListView) tabs.getChildAt(i).findViewById(R.id.listview);
        }
        assertEquals("鲍勃", ((CommentsAdapter.CommentItem) updates.getAdapter().getItem(0)).nickName);
        final ListView shown = updates; // the list stops at its end twice before page 2 comes: it is added once
        com.norrano.news.view.CommentsView view = (com.norrano.news.view.CommentsView) updates.getParent().getParent().getParent();
        for (int i = 0; i < 2; i++) {
            view.onScroll(updates, 0, 10, 10);
            view.onScrollStateChanged(updates, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.getAdapter().getCount() > 10;
            }
        });
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, updates.getAdapter().getCount());
        page.findViewById(R.id.btn_follow_container).performClick();
        waitFor(visible(page, R.id.btn_follow));
        // bob's fans count is shown on his page, not stored as the signed-in user's
        assertNull(AppApplication.getApp().getUserInfo().getFans());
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
        // demo follows alice elsewhere; pulling the list down shows both follows
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://api.newsapp.example/api/app/user_follow.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("act=follow&user_id=10001&follow_id=10002".getBytes("UTF-8"));
        c.getInputStream().close();
        ((com.norrano.news.view.FollowersView) follow.findViewById(R.id.follow_view)).onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void settingsTurnPushOffPickTextSizeAndOpenApps() {
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.top_more).performClick();
        shown.pause().stop();
        SetActivity set = start(SetActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        set.findViewById(R.id.option_pull).performClick();
        // back on the user page, it shows push off, and leaving the app keeps it off
        shown.restart().resume();
        assertFalse(((CompoundButton) main.findViewById(R.id.option_pull)).isChecked());
        shown.pause().stop();
        assertFalse(set.getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(AppConstants.IS_PULL_KEY, true));
        set.findViewById(R.id.option_textsize).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        ((RadioGroup) sizes.findViewById(R.id.text_radio_group)).check(R.id.button4);
        TextView confirm = (TextView) sizes.findViewById(android.R.id.text2);
        assertEquals(set.getString(R.string.confrim), confirm.getText().toString());
        confirm.performClick();
        TextView size = (TextView) start(SetActivity.class, null).findViewById(R.id.textView_size);
        assertEquals(set.getString(R.string.set_textsize_teda), size.getText().toString());
        set.findViewById(R.id.option_app).performClick();
        assertEquals(AppHuTuiActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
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
    public void startUpgradeDialogWhenServedDownloadsTheApp() throws Exception {
        // As a run turns it on: a copy of the stand-in's seed with appcontr.isUpgrade "1".
        reseed("\"isUpgrade\": \"0\"", "\"isUpgrade\": \"1\"");
        start(LunchActivity1.class, null); // first launch: the guide
        start(Welcome.class, null);
        start(LunchActivity1.class, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppApplication.getApp().getAppConfigFile().getBoolean(AppConstants.IS_UPGRADE_KEY, false);
            }
        });
        final MainActivity main = start(MainActivity.class, null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        upgrade.findViewById(R.id.btn_opration).performClick();
        // the first tap asks for storage; the user's answer reaches the download
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            }
        });
        assertTrue(new File(shadowOf(main).getNextStartedActivity().getData().getPath()).length() > 0);
    }

    /** Reloads the stand-in from a copy of its seed with each text replaced by the one after it. */
    public static void reseed(String... replacements) throws Exception {
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("seed");
        for (File f : new File("stubs/stubserver/seed").listFiles()) {
            String json = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
            for (int i = 0; i < replacements.length; i += 2) {
                json = json.replace(replacements[i], replacements[i + 1]);
            }
            java.nio.file.Files.write(dir.resolve(f.getName()), json.getBytes("UTF-8"));
        }
        System.setProperty("stubserver.seed", dir.toString());
        try {
            StubServer.reset();
        } finally {
            System.clearProperty("stubserver.seed");
        }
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
