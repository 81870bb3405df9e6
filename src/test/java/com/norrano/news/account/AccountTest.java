package com.norrano.news.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.AboutActivity;
import com.norrano.news.AboutProtocolActivity;
import com.norrano.news.FeedbackActivity;
import com.norrano.news.HelpActivity;
import com.norrano.news.HelpDetailActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.MierLoginActivity;
import com.norrano.news.R;
import com.norrano.news.RankActivity;
import com.norrano.news.SignInActivity;
import com.norrano.news.UserInfoActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Account, help, feedback and about screens on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        // PreferenceUtils keeps the first test's preferences in a static field.
        PreferenceUtils.getSharePf().edit().clear().commit();
        AppApplication.getApp().setUserInfo(null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs in on the account login page and waits for the user it brings. */
    public static void logIn(MierLoginActivity login, String user, String password) throws Exception {
        type(login, R.id.editText_use, user);
        type(login, R.id.editText_pass, password);
        login.findViewById(R.id.textView_login).performClick();
        waitFor(() -> AppApplication.getApp().getUserInfo() != null);
    }

    @Test
    public void forumLoginRejectsWrongPasswordThenLogsIn() throws Exception {
        MierLoginActivity login = start(MierLoginActivity.class, null);
        type(login, R.id.editText_use, "demo");
        type(login, R.id.editText_pass, "wrong");
        login.findViewById(R.id.textView_login).performClick();
        waitFor(toast("密码错误"));
        assertNull(AppApplication.getApp().getUserInfo());

        logIn(login, "demo", "demo123");
        assertEquals("demo", AppApplication.getApp().getUserInfo().getUserName());
        assertEquals(AppApplication.getApp().getUserInfo().getId(),
                login.getSharedPreferences("useInfo", 0).getString("id", ""));
    }

    @Test
    public void helpListOpensArticleAndFeedback() throws Exception {
        final HelpActivity help = start(HelpActivity.class, null);
        final ListView list = (ListView) help.findViewById(R.id.help_listview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        list.performItemClick(null, 1, 1);
        Intent article = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("id"));
        help.findViewById(R.id.help_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordArticleLoads() throws Exception {
        // LoginActivity's "forgot password" opens the article with the empty id.
        final HelpDetailActivity detail = start(HelpDetailActivity.class, new Intent().putExtra("id", ""));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.help_webview).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void feedbackNeedsContentThenIsSent() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.feedbackactivity_feednull), ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_content, "字太小了");
        type(feedback, R.id.et_content_qq, "12345");
        feedback.findViewById(R.id.feedback_send).performClick();
        waitFor(toast(feedback.getString(R.string.feedbackactivity_thankfeed)));
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void rankLadderMarksTheGivenLevel() {
        RankActivity rank = start(RankActivity.class, new Intent().putExtra("otherUser_level", "3"));
        ListView list = (ListView) rank.findViewById(R.id.rank_list);
        assertEquals(19, list.getAdapter().getCount());
        View row = list.getAdapter().getView(16, null, list);
        assertEquals(rank.getResources().getColor(R.color.junxian),
                ((ColorDrawable) row.findViewById(R.id.tv_linear).getBackground()).getColor());
    }

    @Test
    public void topRankUserShowsRank19OnUserPageLadderAndSignIn() throws Exception {
        // bob is past the top score; his login earns 10 more points
        MierLoginActivity login = start(MierLoginActivity.class, null);
        logIn(login, "bob", "bob123");
        assertEquals("19", AppApplication.getApp().getUserInfo().getLevel());
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        TextView rank = (TextView) main.findViewById(R.id.user_junxian);
        assertEquals("上将", rank.getText().toString());
        rank.performClick();
        RankActivity ladder = start(RankActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = (ListView) ladder.findViewById(R.id.rank_list);
        View top = list.getAdapter().getView(0, null, list);
        assertEquals(ladder.getResources().getColor(R.color.junxian),
                ((ColorDrawable) top.findViewById(R.id.tv_linear).getBackground()).getColor());
        start(SignInActivity.class, null);
        assertEquals("上将" + login.getString(R.string.appviewutils_good), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void aboutShowsChannelOnFifthTapAndOpensAboutUs() {
        AboutProtocolActivity about = start(AboutProtocolActivity.class, null);
        View icon = about.findViewById(android.R.id.icon);
        for (int i = 0; i < 4; i++) {
            icon.performClick();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        icon.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(about.getString(R.string.aboutprotocolactivity_ok)));
        about.findViewById(R.id.protocol_img).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileChangesNicknameAndUploadsAvatar() throws Exception {
        UserInfo demo = new UserInfo();
        demo.setId("10001");
        demo.setNickname("演示用户");
        demo.setUserImg("http://img.news.example/images/avatar_10001.png");
        demo.setSignDate(new ArrayList<String>());
        PreferenceUtils.saveUserInfo(PreferenceUtils.getSharePf(), demo, null, true);
        final UserInfoActivity profile = start(UserInfoActivity.class, null);
        final TextView nickname = (TextView) profile.findViewById(R.id.userinfo_nickname);

        profile.findViewById(R.id.userinfo_nickname_row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname_edit)).setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("演示用户", nickname.getText().toString());

        profile.findViewById(R.id.userinfo_nickname_row).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname_edit)).setText("新昵称");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "新昵称".equals(nickname.getText().toString());
            }
        });
        assertEquals("新昵称", PreferenceUtils.getUserInfo(profile.getSharedPreferences("useInfo", 0)).getNickname());

        File picked = new File(profile.getCacheDir(), "picked.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picked);
        profile.findViewById(R.id.userinfo_avatar_row).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.head_edit_photo).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppApplication.getApp().getUserInfo().getUserImg().contains("/attachments/avatar_10001_");
            }
        });
    }
}
