package com.norrano.news.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.AppHuTuiActivity;
import com.norrano.news.LunchActivity1;
import com.norrano.news.Welcome;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;
import com.norrano.news.download.DownloadActivity;
import com.norrano.news.service.DownAppService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Recommended apps and their downloads, on the apps the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppsTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        clear(new File(AppConstants.APK_DIR));
    }

    private static void clear(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                clear(c);
            }
        }
        f.delete();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** SettingFragment's option_app row opens the list; its download button starts DownAppService. */
    private AppHuTuiActivity openRecommendations() throws Exception {
        com.norrano.news.MainActivity main = Robolectric.buildActivity(com.norrano.news.MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.option_app).performClick();
        final AppHuTuiActivity activity = Robolectric
                .buildActivity(AppHuTuiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listView1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        return activity;
    }

    @Test
    public void recommendedAppsListShowsServedApps() throws Exception {
        AppHuTuiActivity activity = openRecommendations();
        View first = row((ListView) activity.findViewById(R.id.listView1), 0);
        assertEquals("天气助手", text(first, R.id.textView_name));
        assertEquals("每日天气与出行提示", text(first, R.id.textView_summary));
        assertEquals("应用推荐", ((TextView) activity.findViewById(R.id.page_head_title)).getText().toString());
    }

    @Test
    public void downloadButtonFetchesApkInServiceWithNotification() throws Exception {
        AppHuTuiActivity activity = openRecommendations();
        row((ListView) activity.findViewById(R.id.listView1), 1).findViewById(R.id.re_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(DownAppService.class.getName(), sent.getComponent().getClassName());
        Robolectric.buildService(DownAppService.class, sent).create().startCommand(0, 1);
        final File apk = new File(AppConstants.APK_DIR, "记账本");
        final Application a = app;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(apk.length() > 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(1100));
    }

    /** Nothing opens the download list, so it is started by its own intent. The third app's download
     *  can't be written (a folder stands where its part file goes): that row shows its failure state. */
    @Test
    public void downloadListDownloadsEachAppAndShowsAFailedOne() throws Exception {
        assertTrue(new File(AppConstants.APK_DIR, "单词卡.aar.tmp").mkdirs());
        Activity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_download);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (list.getAdapter().getCount() != 3) {
                    return false;
                }
                row(list, 0);
                return "下载完成".equals(text(list.getChildAt(0), R.id.download_state))
                        && "下载完成".equals(text(list.getChildAt(1), R.id.download_state))
                        && "点击下载".equals(text(list.getChildAt(2), R.id.download_state));
            }
        });
        assertTrue(new File(AppConstants.APK_DIR, "天气助手.aar").length() > 0);
        View done = list.getChildAt(0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.download_open_btn).getVisibility());
        View failed = list.getChildAt(2);
        assertEquals("单词卡", text(failed, R.id.download_label));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.download_stop_btn).getVisibility());
        assertEquals("下载", text(failed, R.id.download_stop_btn));
    }

    /** The guide's last page (LunchActivity1 opens it on first launch): ticked agreement, promoted app installed. */
    @Test
    public void agreementFetchesThePromotedAppAndOpensItsInstall() throws Exception {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        ((ViewPager) welcome.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) welcome.findViewById(R.id.checkBox)).setChecked(true);
        welcome.findViewById(R.id.textView_kankan).performClick();
        final Application app = RuntimeEnvironment.getApplication();
        assertEquals(LunchActivity1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(AppConstants.APK_DIR, "weather.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(apk.length() > 0);
    }
}
