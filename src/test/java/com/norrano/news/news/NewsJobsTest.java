package com.norrano.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ListView;

import com.norrano.news.AdvertorialDetailsActivity;
import com.norrano.news.ChannelActivity;
import com.norrano.news.DetailsActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.SaveActivity;
import com.norrano.news.SearchActivity;
import com.norrano.news.SendCommentActivity;
import com.norrano.news.TopicListActivity;
import com.norrano.news.WebToDetailsActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ChannelManage;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.fragment.AdvertorialFragment;
import com.norrano.news.fragment.ImageListFragment;
import com.norrano.news.fragment.NewsFragment;
import com.norrano.news.fragment.NewsListFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The news jobs on the stand-in server's seed data (channel 108, article 1011, topic 3001). */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        // dialogs an earlier test's activity left in AppViewUtils' static slots
        com.norrano.news.utils.AppViewUtils.setDialog(null);
        com.norrano.news.utils.AppViewUtils.setAlertDialog(null);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static Intent article(int id) {
        NewsEntity news = new NewsEntity();
        news.setArticle_id(id);
        return new Intent(AppApplication.getApp(), DetailsActivity.class).putExtra("news", news).putExtra("type", "1");
    }

    private static void login() {
        UserInfo user = new UserInfo();
        user.setId("1");
        user.setNickname("tester");
        AppApplication.getApp().setUserInfo(user);
        AppApplication.getApp().setLogin(true);
    }

    private static NewsListFragment2 channelList(MainActivity main) throws Exception {
        NewsListFragment2 list = new NewsListFragment2();
        Bundle args = new Bundle();
        args.putString("text", "推荐");
        args.putInt("id", 108);
        list.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        final ListView lv = (ListView) list.getView().findViewById(R.id.swlistView);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount());
        return list;
    }

    private static int carousels(ListView lv) {
        int n = 0;
        for (int i = 0; i < lv.getHeaderViewsCount(); i++) {
            if (lv.getAdapter().getView(i, null, lv).findViewById(R.id.newsPic_ViewPager) != null) {
                n++;
            }
        }
        return n;
    }

    // A channel's list, hosted in MainActivity as NewsFragment hosts it, opens the article;
    // opened again, it shows its cached page 1, then the served one under a single carousel.
    @Test
    public void channelListItemOpensArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        channelList(main);
        NewsListFragment2 list = channelList(main);
        final ListView lv = (ListView) list.getView().findViewById(R.id.swlistView);
        final android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout)
                list.getView().findViewById(R.id.swipeRefreshLayout);
        waitFor(swipe::isRefreshing);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(1, carousels(lv));
        int first = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(first, null, lv), first, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("news"));
    }

    // The comment bar writes a comment that then shows in the comment page.
    @Test
    public void commentBarPostsCommentThatShowsInList() throws Exception {
        login();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1011)).setup().get();
        details.findViewById(R.id.writeComment).performClick();
        Intent write = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(SendCommentActivity.class.getName(), write.getComponent().getClassName());
        shadowOf(details).receiveResult(write, 1, new Intent().putExtra("commentMsg", "好文章"));
        final ListView lv = (ListView) details.findViewById(R.id.comment_listView);
        waitFor(() -> lv.getAdapter() != null && hasComment(lv, "好文章"));
        assertTrue(hasComment(lv, "好文章"));
    }

    // A comment in the article's list is liked once (a second tap on the redrawn row is
    // refused) and reported through its menu.
    @Test
    public void commentIsLikedOnceAndReported() throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1001)).setup().get();
        details.findViewById(R.id.commentButton).performClick();
        ListView lv = (ListView) details.findViewById(R.id.comment_listView);
        waitFor(() -> lv.getAdapter() != null && firstComment(lv) >= 0);
        android.view.View row = lv.getAdapter().getView(firstComment(lv), null, lv);
        TextView zan = (TextView) row.findViewById(R.id.comment_zan);
        int likes = Integer.parseInt(zan.getText().toString());
        zan.performClick();
        // the list redraws the row (as a layout pass does) before the server answers
        lv.getAdapter().getView(firstComment(lv), row, lv);
        assertEquals(String.valueOf(likes + 1), zan.getText().toString());
        zan.performClick();
        assertEquals("您已经顶过", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.parentlayout).performClick();
        shadowOf(AppApplication.getApp()).getLatestPopupWindow().getContentView().findViewById(R.id.jubao).performClick();
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    private static int firstComment(ListView lv) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) instanceof Comment) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasComment(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof Comment && text.equals(((Comment) item).getMessage())) {
                return true;
            }
        }
        return false;
    }

    private static SendCommentActivity writeComment(int id) {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(id)).setup().get();
        details.findViewById(R.id.writeComment).performClick();
        Intent write = shadowOf(details).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SendCommentActivity.class, write).setup().get();
    }

    // The comment screen opens with its emoji panel hidden and keeps a draft per article.
    @Test
    public void commentDraftIsKeptPerArticle() throws Exception {
        SendCommentActivity write = writeComment(1011);
        assertFalse(write.findViewById(R.id.mierbiaoqing).isShown());
        ((EditText) write.findViewById(R.id.comment_mesg)).setText("草稿");
        write.onBackPressed();
        assertTrue(write.isFinishing());
        assertEquals("", ((EditText) writeComment(1001).findViewById(R.id.comment_mesg)).getText().toString());
        assertEquals("草稿", ((EditText) writeComment(1011).findViewById(R.id.comment_mesg)).getText().toString());
    }

    // An empty comment is not posted.
    @Test
    public void emptyCommentIsRefused() throws Exception {
        login();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1011)).setup().get();
        details.findViewById(R.id.writeComment).performClick();
        Intent write = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(write, 1, new Intent().putExtra("commentMsg", ""));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    // A favourite saved from the article is listed in SaveActivity and opens the article again.
    @Test
    public void favouriteIsListedAndOpens() throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1011)).setup().get();
        details.findViewById(R.id.imageview_fav).performClick();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        final ListView lv = (ListView) save.findViewById(R.id.save_list_news);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(save).getNextStartedActivity();
        assertEquals(1011, ((NewsEntity) next.getSerializableExtra("news")).getArticle_id());
    }

    // A keyword finds stored articles; an empty search finds nothing.
    @Test
    public void searchFindsArticlesAndEmptySearchFindsNone() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.editText_search);
        final ListView results = (ListView) search.findViewById(R.id.listView_search);
        edit.setText("观鸟");
        edit.onEditorAction(0);
        waitFor(() -> results.getAdapter().getCount() > 0);
        assertTrue(((NewsEntity) results.getAdapter().getItem(0)).getArticle_title().contains("观鸟"));
        java.util.List<NewsEntity> adRows = new java.util.ArrayList<>(); // an ad among the results gets a placeholder row
        adRows.add(new NewsEntity());
        adRows.get(0).setAd(true);
        assertNotNull(new com.norrano.news.adapter.NewsListAdapter2(adRows, search).getView(0, null, results));
        SearchActivity empty = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ListView none = (ListView) empty.findViewById(R.id.listView_search);
        ((EditText) empty.findViewById(R.id.editText_search)).onEditorAction(0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, none.getAdapter().getCount());
    }

    // Reopened, the search page's history lists the five newest of seven searches.
    @Test
    public void searchHistoryListsTheFiveNewestSearches() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.editText_search);
        for (int i = 1; i <= 7; i++) {
            edit.setText("关键词" + i);
            edit.onEditorAction(0);
        }
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.history_listView);
        assertEquals(5, history.getAdapter().getCount());
        for (int row = 0; row < 5; row++) {
            TextView label = (TextView) history.getAdapter().getView(row, null, history).findViewById(R.id.it_textview);
            assertEquals("关键词" + (7 - row), label.getText().toString());
        }
    }

    // A topic item's intent lists the topic's articles; a row opens its own article.
    @Test
    public void topicListsItsArticles() throws Exception {
        TopicListActivity topic = Robolectric.buildActivity(TopicListActivity.class,
                new Intent().putExtra(NewsListFragment2.EXTRA_SID, "3001")).setup().get();
        final ListView lv = (ListView) topic.findViewById(R.id.tlListView);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount());
        int first = lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(first, null, lv), first, 0);
        Intent open = shadowOf(topic).getNextStartedActivity();
        assertEquals(1001, ((NewsEntity) open.getSerializableExtra("news")).getArticle_id());
    }

    // A deep link opens the article pager on the linked article.
    @Test
    public void deepLinkOpensArticle() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norrano://news?newsid=1011&newsCategoryId=0&channel=108"));
        Activity web = Robolectric.buildActivity(WebToDetailsActivity.class, link).setup().get();
        android.webkit.WebView body = (android.webkit.WebView) web.findViewById(R.id.detail_webview);
        waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("志愿者的一天"));
    }

    private static NewsFragment newsTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                return (NewsFragment) f;
            }
        }
        return null;
    }

    // The news tab: a gallery channel's page is an image list; "more columns" opens the
    // news-channel manager, and a channel added there shows as a new tab, also at the next launch.
    @Test
    public void channelManagerAddsTab() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the channel sync, as the start does
        waitFor(() -> ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getUserChannel().size() == 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment news = newsTab(main);
        LinearLayout tabs = (LinearLayout) news.getView().findViewById(R.id.mRadioGroup_content);
        assertEquals(6, tabs.getChildCount());
        tabs.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(news.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageListFragment));
        news.flushCurrentPage();
        news.getView().findViewById(R.id.button_more_columns).performClick();
        Intent manage = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(manage.getBooleanExtra("isNewsForum", false));
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, manage).setup().get();
        GridView other = (GridView) channels.findViewById(R.id.otherGridView);
        other.performItemClick(other.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        channels.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());
        shadowOf(main).receiveResult(manage, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        assertEquals(7, tabs.getChildCount());
        // the next launch's channel sync leaves the user's choice standing
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getUserChannel().size());
        assertEquals(7, ((LinearLayout) newsTab(next).getView().findViewById(R.id.mRadioGroup_content)).getChildCount());
    }

    private static int storedVotes(int id) {
        android.database.sqlite.SQLiteDatabase db = new com.norrano.news.cache2.DatabaseConfig(AppApplication.getApp()).getReadableDatabase();
        try {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, com.norrano.news.cache2.DatabaseConfig.newsLaudTable, "_id=?", new String[] {String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    private static int servedLauds(int id) throws Exception {
        java.io.InputStream in = new java.net.URL("http://api.news-service.example/api/show" + id).openStream();
        String json = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return Integer.parseInt(com.alibaba.fastjson.JSONObject.parseObject(json).getString("laud"));
    }

    // The shown article lists its hot comments; a like is counted on the server once, and a
    // second tap is refused, also after the article is opened again.
    @Test
    public void likeIsCountedOnce() throws Exception {
        int before = servedLauds(1001);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1001)).setup().get();
        TextView like = (TextView) details.findViewById(R.id.newsDetail_textView_zhan);
        waitFor(() -> String.valueOf(before).equals(like.getText().toString()));
        android.webkit.WebView web = (android.webkit.WebView) details.findViewById(R.id.detail_webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, null); // the page is shown, as on a device
        ListView hot = (ListView) details.findViewById(R.id.hotcomment_listview);
        waitFor(() -> hot.getAdapter().getCount() > hot.getHeaderViewsCount() + 1);
        assertEquals("第一条评论，写得好", ((Comment) hot.getAdapter().getItem(hot.getHeaderViewsCount())).getMessage());
        like.performClick();
        waitFor(() -> like.getText().toString().equals(String.valueOf(before + 1)) && servedLauds(1001) == before + 1
                && storedVotes(1001) == 1); // the reply's handler stores the vote after the server counts it
        assertEquals(String.valueOf(before + 1), like.getText().toString());
        assertEquals(before + 1, servedLauds(1001));
        like.performClick();
        assertEquals(AppApplication.getApp().getString(R.string.cashmalladapter_yestop), ShadowToast.getTextOfLatestToast());
        DetailsActivity again = Robolectric.buildActivity(DetailsActivity.class, article(1001)).setup().get();
        TextView likeAgain = (TextView) again.findViewById(R.id.newsDetail_textView_zhan);
        waitFor(() -> likeAgain.getText().toString().matches("\\d+"));
        ShadowToast.reset();
        likeAgain.performClick();
        assertEquals(AppApplication.getApp().getString(R.string.cashmalladapter_yestop), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, servedLauds(1001));
    }

    // With a second article opened over the first, a like in the first is stored for the first.
    @Test
    public void likeInTheEarlierOfTwoOpenArticlesIsStoredForIt() throws Exception {
        DetailsActivity first = Robolectric.buildActivity(DetailsActivity.class, article(1002)).setup().get();
        TextView like = (TextView) first.findViewById(R.id.newsDetail_textView_zhan);
        waitFor(() -> like.getText().toString().matches("\\d+"));
        DetailsActivity second = Robolectric.buildActivity(DetailsActivity.class, article(1011)).setup().get();
        TextView likeSecond = (TextView) second.findViewById(R.id.newsDetail_textView_zhan);
        waitFor(() -> likeSecond.getText().toString().matches("\\d+"));
        like.performClick();
        com.norrano.news.cache2.DatabaseManager votes = com.norrano.news.cache2.DatabaseManager.getInstance();
        String table = com.norrano.news.cache2.DatabaseConfig.newsLaudTable;
        waitFor(() -> votes.hasCommentLaud(first, 1002, table));
        assertTrue(votes.hasCommentLaud(first, 1002, table));
        assertFalse(votes.hasCommentLaud(first, 1011, table));
        String[] stored = new String[2]; // two vote lookups asked together each answer their own caller
        votes.queryData_news_laud(first, "select * from " + table + " where _id=1002", storedVote(stored, 0));
        votes.queryData_news_laud(second, "select * from " + table + " where _id=1011", storedVote(stored, 1));
        waitFor(() -> stored[0] != null);
        assertEquals("0", stored[0]);
        assertNull(stored[1]);
    }

    private static com.norrano.news.cache2.DatabaseManager.DataCallback storedVote(String[] into, int slot) {
        return new com.norrano.news.cache2.DatabaseManager.DataCallback() {
            public void onSuccess(String type) {
                into[slot] = type;
            }

            public void onSuccess(java.util.List<com.norrano.news.bean.SaveBean> data) {
            }

            public void onFail(Exception exception) {
            }
        };
    }

    // The advertorial list opens an advertorial, whose body shows in the web view.
    @Test
    public void advertorialListOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdvertorialFragment ads = new AdvertorialFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ads).commitNow();
        ListView lv = (ListView) ads.getView().findViewById(R.id.fmListView);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        int rows = lv.getAdapter().getCount();
        ads.onScroll(lv, 0, rows, rows); // scrolled to the end: the next page adds nothing already listed
        ads.onScrollStateChanged(lv, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        for (int i = 0; i < 75 && lv.getAdapter().getCount() == rows; i++) { // its answer's time
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(rows, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        AdvertorialDetailsActivity detail = Robolectric.buildActivity(AdvertorialDetailsActivity.class, open).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.length() > 0);
    }

    // The article's share button opens the "more" popup: font size is stored, brightness set
    // on the window, a WeChat share closes it; it offers no platform it does not bind.
    @Test
    public void morePopupSetsFontBrightnessAndShares() throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, article(1011)).setup().get();
        TextView like = (TextView) details.findViewById(R.id.newsDetail_textView_zhan);
        waitFor(() -> like.getText().toString().matches("\\d+"));
        details.findViewById(R.id.imageview_share).performClick();
        android.widget.PopupWindow pop = shadowOf(AppApplication.getApp()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        android.view.View menu = pop.getContentView();
        assertNull(menu.findViewById(R.id.imageView_sinaweibo));
        menu.findViewById(R.id.imageView_font).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View slider = menu.findViewById(R.id.slideSelectView);
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10000, 1, 0));
        assertEquals(4, details.getSharedPreferences(com.norrano.news.common.AppConstants.CONFIG_FILE_NAME, 0).getInt(com.norrano.news.common.AppConstants.TEXT_SIZE_KEY, -1));
        ((android.widget.SeekBar) menu.findViewById(R.id.light_seekBar)).setProgress(20);
        assertTrue(details.getWindow().getAttributes().screenBrightness > 0);
        menu.findViewById(R.id.imageView_wechat).performClick();
        assertTrue(!pop.isShowing());
    }

    // The user page's offline download shows its progress row while the bound service
    // caches each default channel's list where the list reads it offline, and the articles it
    // lists, and the gallery channel's list is answered; the row goes when it is done. Another
    // download is cancelled from the row.
    @Test
    public void offlineDownloadCachesListsAndArticles() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = userPage();
        android.view.View progress = main.findViewById(R.id.text_loading);
        assertTrue(!progress.isShown());
        startDownload(main, false);
        assertTrue(progress.isShown());
        String list = com.norrano.news.common.ApiUrls.getNewsList(108, 0);
        NewsEntity a = new NewsEntity();
        a.setArticle_id(1011);
        String detail = com.norrano.news.common.ApiUrls.getNewsDetail(a);
        String galleries = com.norrano.news.common.ApiUrls.getNewsList(7, 1) + "&articleType=2";
        waitFor(() -> cached(list).contains("1011") && cached(detail).contains("1011") && !cached(galleries).isEmpty()
                && !progress.isShown());
        assertTrue(cached(list).contains("1011"));
        assertTrue(cached(detail).contains("1011"));
        assertTrue(com.norrano.news.base.JsonResult.parseJsonObject(cached(galleries)).noError());
        assertTrue(!progress.isShown());
        assertEquals("离线下载完成", ShadowToast.getTextOfLatestToast());
        // (Robolectric reports an unbound service as disconnected, which clears the page's
        // connection, so the next download starts on a new page)
        MainActivity other = userPage();
        startDownload(other, true);  // its next report would be the last, 0 left
        assertTrue(other.findViewById(R.id.text_loading).isShown());
        int unbound = shadowOf(AppApplication.getApp()).getUnboundServiceConnections().size();
        other.findViewById(R.id.iv_cancel).performClick();
        assertTrue(!other.findViewById(R.id.text_loading).isShown());
        for (int i = 0; i < 15; i++) {  // the progress thread wakes after the cancel: it reports nothing more
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("已取消离线下载", ShadowToast.getTextOfLatestToast());
        assertEquals(unbound + 1, shadowOf(AppApplication.getApp()).getUnboundServiceConnections().size());
    }

    private static MainActivity userPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Binds what the confirm dialog binds to a new download service (which starts its work, and
     * ends it first when workDone says so), then taps the option and confirms.
     */
    private static void startDownload(MainActivity main, boolean workDone) throws Exception {
        Intent bind = new Intent(AppApplication.getApp(), com.norrano.news.service.DownloadNewsService.class);
        com.norrano.news.service.DownloadNewsService service =
                Robolectric.buildService(com.norrano.news.service.DownloadNewsService.class, bind).create().get();
        shadowOf(AppApplication.getApp()).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        if (workDone) {
            waitFor(() -> service.getCurrentCount() == 0);
        }
        main.findViewById(R.id.option_download).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cached(String url) {
        String text = com.norrano.news.utils.FileUtils.file2String(com.norrano.news.utils.FileUtils.getOffFileByUrl(url), null);
        return text == null ? "" : text;
    }
}
