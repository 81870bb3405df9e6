package com.norrano.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.app.AppApplication;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.bean.ChannelItem;
import com.norrano.news.bean.ChannelManage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The start: guide, splash, main screen and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        ChannelManage.channelManage = null;
    }

    /** Lets background requests answer and the main looper's timers run for about the given time. */
    private static void settle(int millis) throws InterruptedException {
        for (int t = 0; t < millis / 100; t++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsGuideOnceThenSplashJumpsToMainWithServedChannels() throws Exception {
        LunchActivity1 first = Robolectric.buildActivity(LunchActivity1.class).setup().get();
        assertEquals(Welcome.class.getName(), started(first));
        Robolectric.buildActivity(Welcome.class).setup();

        LunchActivity1 splash = Robolectric.buildActivity(LunchActivity1.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tiaoguo).getVisibility());
        settle(4000);
        assertEquals(null, started(splash));
        settle(1500);
        assertEquals(MainActivity.class.getName(), started(splash));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog()); // the served config asks for no upgrade dialog

        // /api/nav's answer is stored: the served channel 30 is not one of the built-in defaults.
        List<String> others = new ArrayList<String>();
        for (ChannelItem item : ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getOtherChannel()) {
            others.add(item.getNav_name());
        }
        assertTrue(others.contains("科技"));
    }

    @Test
    public void mainScreenShowsChannelsAndRefreshReloadsCurrentOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.mRadioGroup_content);
        assertEquals("推荐", ((TextView) tabs.getChildAt(0).findViewById(R.id.text_channel)).getText().toString());
        assertEquals(View.VISIBLE, main.refreshImage.getVisibility());

        ListView list = (ListView) main.findViewById(R.id.swlistView);
        int rows = list.getCount();
        int headers = list.getHeaderViewsCount();
        main.findViewById(R.id.top_refresh).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.topProgress.getVisibility());
        settle(2500);
        assertEquals(View.VISIBLE, main.refreshImage.getVisibility());
        assertEquals(View.INVISIBLE, main.topProgress.getVisibility());
        // nothing newer is served: no row and no second carousel is added
        assertEquals(rows, list.getCount());
        assertEquals(headers, list.getHeaderViewsCount());
        // the list was asked again: its answer said nothing is newer
        assertEquals(main.getString(R.string.forumfragment_nodate),
                ((TextView) main.findViewById(R.id.notify_view_text)).getText().toString());
    }

    @Test
    public void bottomBarSwitchesToUserPageWhoseRowOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View newsList = main.findViewById(R.id.mRadioGroup_content);
        assertTrue(newsList.isShown());
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(newsList.isShown());
        View saveRow = main.findViewById(R.id.option_save);
        assertTrue(saveRow.isShown());
        saveRow.performClick();
        assertEquals(SaveActivity.class.getName(), started(main));
        main.findViewById(R.id.main_bottom_news).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(newsList.isShown());
    }

    @Test
    public void nightModeFromTheUserPageDarkensTheNewsRows() throws Exception {
        java.lang.reflect.Field helper = DatabaseManager.class.getDeclaredField("dbHelper"); // a fresh process: no database opened yet
        helper.setAccessible(true);
        helper.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_user).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.option_readmode).performClick();
        settle(1500);
        ListView list = (ListView) main.findViewById(R.id.swlistView);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(main.getResources().getColor(R.color.text_night),
                ((TextView) row.findViewById(R.id.item_title)).getCurrentTextColor());
        assertEquals(0xFF2B2B2B, ((GradientDrawable) row.getBackground()).getColor().getDefaultColor());
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class).setup().get(); // a screen opened now has the night window
        assertEquals(main.getResources().getColor(R.color.activity_bg_color_night),
                ((android.graphics.drawable.ColorDrawable) saved.getWindow().getDecorView().getBackground()).getColor());
        // the day list's answer came after its screen had gone; the database still works
        assertTrue(DatabaseManager.getInstance().changeData(saved, "delete from " + DatabaseConfig.seeTable));
    }

    @Test
    public void doubleBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
