package com.norrano.news.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.AboutForumDetailActivity;
import com.norrano.news.AssistActivity;
import com.norrano.news.AttentionActivity;
import com.norrano.news.ChannelActivity;
import com.norrano.news.CircleActivity;
import com.norrano.news.CircleDetailActivity;
import com.norrano.news.CommentMeActivity;
import com.norrano.news.ForumDetailActivity;
import com.norrano.news.LoginActivity;
import com.norrano.news.MyArcriesActivity;
import com.norrano.news.SendCommentActivity;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.SendArticleActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ForumChanmelItem;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.fragment.CircleFragment;
import com.norrano.news.fragment.CircleListFragment;
import com.norrano.news.fragment.ChannelPagerFragment;
import com.norrano.news.fragment.CommunityFragment;
import com.norrano.news.fragment.MessageCenterFragment;
import com.norrano.news.message.MessageSyncManager;
import com.norrano.news.utils.MessageCenterPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Community, forum and message jobs on the stand-in server's data. ChannelPagerFragment,
 * CommunityFragment and NewsListFragment cast their host to MainActivity, and nothing in the app
 * hosts them, so the tests add them to MainActivity's fragment manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Before
    public void setUp() {
        StubServer.useAsProxy();
        StubServer.reset();
        AppApplication.getApp().setUserInfo(null);
    }

    static void login() {
        UserInfo user = new UserInfo();
        user.setId("10001");
        user.setUserName("demo");
        user.setNickname("演示用户");
        AppApplication.getApp().setUserInfo(user);
    }

    static MainActivity host(Fragment fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_content, fragment).commitNow();
        return main;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /** Waits until a list with this id (pagers hold several) has at least min rows and returns it. */
    static ListView list(final View root, final int id, final int min) throws Exception {
        final ListView[] found = new ListView[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = find(root, id, min);
                return found[0] != null;
            }
        });
        return found[0];
    }

    static ListView find(View v, int id, int min) {
        if (v.getId() == id && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() >= min) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView r = find(((ViewGroup) v).getChildAt(i), id, min);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Taps a row as the list would, with its row view. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The view with this id that has a click listener (a page may repeat the id). */
    static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = clickable(((ViewGroup) v).getChildAt(i), id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), type);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Callable<Boolean> text(final View root, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return hasText(root, text);
            }
        };
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static Intent circle(String id) {
        ForumChanmelItem c = new ForumChanmelItem();
        c.setId(id);
        return new Intent().putExtra("dataEntity", c);
    }

    static Intent thread(String tid) {
        ForumEntity t = new ForumEntity();
        t.setTid(tid);
        return new Intent().putExtra("news", t);
    }

    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view's height once the posted work (delayed panels, layout) has run. */
    static int height(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return v.getHeight();
    }

    /** An input method that is active, as on a device, so the emoji panel's showView shows it. */
    @Implements(InputMethodManager.class)
    public static class ActiveInputMethod extends ShadowInputMethodManager {
        @Implementation
        protected boolean isActive() {
            return true;
        }
    }

    // With no keyboard up, the post editor's emoji button still opens the emoji panel.
    @Test
    public void postEditorEmojiButtonOpensThePanelWithNoKeyboard() throws Exception {
        login();
        SendArticleActivity editor = start(SendArticleActivity.class, new Intent());
        editor.findViewById(R.id.menu2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(height(editor.findViewById(R.id.mierbiaoqing)) > 0);
    }

    // The board pager shows a thread list per board; a row opens its thread.
    @Test
    public void boardPagerListsThreadsAndOpensOne() throws Exception {
        ChannelPagerFragment pager = new ChannelPagerFragment();
        MainActivity main = host(pager);
        ListView threads = list(pager.getView(), R.id.swlistView, 2);
        int row = threads.getHeaderViewsCount(); // after the list's own refresh header
        ForumEntity first = (ForumEntity) threads.getAdapter().getItem(row);
        tap(threads, row);
        Intent detail = next(main, ForumDetailActivity.class);
        assertEquals(first.getTid(), ((ForumEntity) detail.getSerializableExtra("news")).getTid());
        pager.getView().findViewById(R.id.button_more_columns).performClick();
        assertEquals(false, next(main, ChannelActivity.class).getBooleanExtra("isNewsForum", true));
    }

    // The community tab's hot posts, its post button and its circle list.
    @Test
    public void communityTabShowsHotPostsAndCircles() throws Exception {
        CommunityFragment community = new CommunityFragment();
        MainActivity main = host(community);
        list(community.getView(), R.id.swlistView, 2);
        community.getView().findViewById(R.id.cmunity_sendCard).performClick();
        next(main, SendArticleActivity.class);
        community.getView().findViewById(R.id.cmunity_quanzi).performClick();
        ListView circles = list(community.getView(), R.id.blf_ListView, 3);
        tap(circles, 0);
        ForumChanmelItem circle = (ForumChanmelItem) next(main, CircleActivity.class).getSerializableExtra("dataEntity");
        assertEquals("779", circle.getId());
    }

    // A circle's threads under its header row; a row opens that thread.
    @Test
    public void circleListsItsThreadsAndOpensOne() throws Exception {
        CircleActivity circle = start(CircleActivity.class, circle("779"));
        ListView threads = list(root(circle), R.id.acListView, 3);
        tap(threads, 1);
        assertEquals(9007, ((ForumEntity) next(circle, CircleDetailActivity.class).getSerializableExtra("news")).getTid());
    }

    // As my posts' empty list opens it (no circle given); an empty post is refused, a real one
    // goes to the circle picked in the choose-circle panel and is listed there afterwards.
    @Test
    @Config(shadows = ActiveInputMethod.class)
    public void postEditorRefusesEmptyPostThenPostsToChosenCircle() throws Exception {
        login();
        CircleListFragment.circleItems = null; // the community tab's circle page was never shown
        SendArticleActivity editor = start(SendArticleActivity.class, new Intent());
        editor.findViewById(R.id.page_head_function).performClick();
        waitFor(toast("标题和内容不能都为空"));
        assertTrue(height(editor.findViewById(R.id.menu1)) > 0 && height(editor.findViewById(R.id.menu2)) > 0
                && height(editor.findViewById(R.id.menu3)) > 0);
        editor.findViewById(R.id.menu2).performClick(); // the emoji panel opens on the first tap
        assertTrue(height(editor.findViewById(R.id.mierbiaoqing)) > 0);
        final GridView circles = (GridView) editor.findViewById(R.id.circle_list_gridView);
        assertEquals(View.GONE, circles.getVisibility());
        editor.findViewById(R.id.menu3).performClick(); // so does the circle panel
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return circles.getAdapter() != null && circles.getAdapter().getCount() > 1;
            }
        });
        assertTrue(height(circles) > 0);
        assertEquals("780", ((ForumChanmelItem) circles.getAdapter().getItem(1)).getId());
        circles.performItemClick(circles.getAdapter().getView(1, null, circles), 1, 1);
        ((EditText) editor.findViewById(R.id.title)).setText("新帖标题");
        ((EditText) editor.findViewById(R.id.content)).setText("新帖正文");
        editor.findViewById(R.id.page_head_function).performClick();
        final SendArticleActivity sent = editor;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sent.isFinishing();
            }
        });
        CircleActivity again = start(CircleActivity.class, circle("780"));
        waitFor(text(root(again), "新帖标题"));
    }

    // Circle thread detail with its comments; like once, comment through SendCommentActivity.
    @Test
    public void circleThreadShowsCommentsTakesLikeAndComment() throws Exception {
        login();
        CircleDetailActivity detail = start(CircleDetailActivity.class, thread("9007"));
        waitFor(text(root(detail), "期待更多"));
        assertTrue(height(detail.findViewById(R.id.listview)) > 0);
        detail.findViewById(R.id.news_zan).performClick();
        waitFor(text(detail.findViewById(R.id.news_zan), "演示用户..."));
        detail.findViewById(R.id.detail_textview_comment).performClick();
        Intent write = next(detail, SendCommentActivity.class);
        assertEquals("2", write.getStringExtra("comtType"));
        shadowOf(detail).receiveResult(write, 1, new Intent().putExtra("commentMsg", "圈子评论一条"));
        waitFor(text(root(detail), "圈子评论一条"));
    }

    // Forum thread detail: laud, favourite, comments page, reply refused when too short, then sent.
    @Test
    public void forumThreadTakesLaudAndReply() throws Exception {
        login();
        ForumDetailActivity detail = start(ForumDetailActivity.class, thread("9001"));
        waitFor(text(root(detail), "模型做得真好"));
        WebView page = (WebView) find(root(detail), WebView.class);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl()); // the renderer's part
        final TextView laud = (TextView) detail.findViewById(R.id.newsDetail_textView_zhan);
        TextView stamp = (TextView) detail.findViewById(R.id.newsDetail_textView_cai);
        assertTrue(height(detail.findViewById(R.id.newsDetail_textView_zhanLayout)) > 0
                && detail.findViewById(R.id.newsDetail_textView_caiLayout).getHeight() > 0);
        assertEquals("1", laud.getText().toString()); // the served counts
        assertEquals("0", stamp.getText().toString());
        final String before = laud.getText().toString();
        detail.findViewById(R.id.newsDetail_textView_zhanLayout).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !before.equals(laud.getText().toString());
            }
        });
        detail.findViewById(R.id.imageview_fav).performClick();
        assertTrue(DatabaseManager.getInstance().hasCommentLaud(detail, 9001, DatabaseConfig.saveTable));
        clickable(root(detail), R.id.detail_textview_comment).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.textView_send).performClick();
        waitFor(toast("太短啦,评论内容不能少于4个字"));
        ((EditText) dialog.findViewById(R.id.editText1)).setText("论坛回复一条");
        dialog.findViewById(R.id.textView_send).performClick();
        waitFor(text(root(detail), "论坛回复一条"));
    }

    // My posts open their thread; in edit mode a post is deleted and stays gone on reopening.
    @Test
    public void myPostsOpenThreadAndDeleteInEditMode() throws Exception {
        login();
        MyArcriesActivity mine = start(MyArcriesActivity.class, null);
        final ListView posts = list(root(mine), R.id.maListView, 4);
        assertTrue(height(posts) > 0);
        tap(posts, 0);
        assertEquals(9010, ((ForumEntity) next(mine, ForumDetailActivity.class).getSerializableExtra("news")).getTid());
        TextView edit = (TextView) mine.findViewById(R.id.page_head_function);
        String before = edit.getText().toString();
        assertEquals("编辑", before);
        edit.performClick();
        assertTrue(!before.equals(edit.getText().toString()));
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.button_delete).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return posts.getAdapter().getCount() == 3;
            }
        });
        MyArcriesActivity again = start(MyArcriesActivity.class, null);
        ListView left = list(root(again), R.id.maListView, 3);
        for (int i = 0; i < left.getAdapter().getCount(); i++) {
            assertTrue(((ForumEntity) left.getAdapter().getItem(i)).getTid() != 9010);
        }
    }

    // Red dot from the stored flag, cleared by the sync's broadcast; tabs need a login.
    @Test
    public void messageCentreShowsRedDotAndOpensReplies() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCenterPrefs.setMessageCenterCommentRedIconVisible(host, true);
        final MessageCenterFragment centre = new MessageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        next(host, LoginActivity.class);
        final View dot = centre.getView().findViewById(R.id.icon_red_comment);
        assertEquals(View.VISIBLE, dot.getVisibility());
        login();
        MessageSyncManager.getInstance().syncCommentMessages(host, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dot.getVisibility() == View.GONE;
            }
        });
        centre.getView().findViewById(R.id.tab_comment).performClick();
        next(host, CommentMeActivity.class);
    }

    // Replies to my threads and comments, from the message sync; a reply back reaches the replier.
    @Test
    public void repliesToMeAreListedAndAnswered() throws Exception {
        login();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL( // alice answers demo's news comment
                "http://api.comments.example/count/post-comment").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("articleId=1001&user_id=10002&reply=1&parent_id=501&username=alice&message=news-reply".getBytes("UTF-8"));
        c.getInputStream().close();
        CommentMeActivity replies = start(CommentMeActivity.class, null);
        waitFor(text(root(replies), "顶一个"));
        ListView list = (ListView) replies.findViewById(R.id.cmvListView);
        answer(replies, list, "news-reply", "1", "新闻回复收到");
        answer(replies, list, "顶一个", "2", "谢谢支持");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception { // the posting dialog shows, then closes with the answer
                for (Dialog d : ShadowDialog.getShownDialogs()) { // and the news reply is stored
                    if (d instanceof ProgressDialog && !d.isShowing()) {
                        try (java.util.Scanner served = new java.util.Scanner(new java.net.URL(
                                "http://api.news.example/api/comment?articleId=1001").openStream(), "UTF-8")) {
                            return served.useDelimiter("\\A").next().contains("新闻回复收到");
                        }
                    }
                }
                return false;
            }
        });
        UserInfo alice = new UserInfo();
        alice.setId("10002");
        AppApplication.getApp().setUserInfo(alice);
        CommentMeActivity hers = start(CommentMeActivity.class, null);
        waitFor(text(root(hers), "谢谢支持"));
        waitFor(text(root(hers), "新闻回复收到"));
        UserInfo bob = new UserInfo(); // no replies to bob: the loading page gives way to the empty list
        bob.setId("10003");
        AppApplication.getApp().setUserInfo(bob);
        final View loading = start(CommentMeActivity.class, null).findViewById(R.id.loadView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !loading.isShown();
            }
        });
    }

    // Taps 回复 on the row that shows text, checks the editor's type and sends reply from it.
    private static void answer(CommentMeActivity replies, ListView list, String text, String type, String reply) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (hasText(row, text)) {
                row.findViewById(R.id.text_recomment).performClick();
                break;
            }
        }
        Intent write = next(replies, SendCommentActivity.class);
        assertEquals(type, write.getStringExtra("comtType"));
        shadowOf(replies).receiveResult(write, 1, new Intent().putExtra("commentMsg", reply));
    }

    // A related thread under a forum thread opens in AboutForumDetailActivity with its own detail.
    @Test
    public void relatedThreadOpensItsDetail() throws Exception {
        ForumDetailActivity detail = start(ForumDetailActivity.class, thread("9007"));
        waitFor(text(root(detail), "期待更多"));
        WebView page = (WebView) find(root(detail), WebView.class);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl()); // the renderer's part
        ListView related = list(root(detail), R.id.aboutRemment_listview, 1);
        ForumEntity first = (ForumEntity) related.getAdapter().getItem(0);
        tap(related, 0);
        AboutForumDetailActivity about = start(AboutForumDetailActivity.class, next(detail, AboutForumDetailActivity.class));
        waitFor(text(root(about), first.getTitle()));
    }

    // The message centre's like and follower tabs open their lists for the logged-in user.
    @Test
    public void messageCentreOpensLikesAndFollowers() throws Exception {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCenterFragment centre = new MessageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        centre.getView().findViewById(R.id.tab_zan).performClick();
        AssistActivity likes = start(AssistActivity.class, next(host, AssistActivity.class));
        ListView likeList = list(root(likes), R.id.assListView, 12);
        assertTrue(height(likeList) > 0);
        likeList.getAdapter().getView(0, null, likeList).findViewById(R.id.other_imageViw).performClick();
        assertEquals("1", next(likes, com.norrano.news.OtherHomePageActivity.class).getStringExtra("intent_key_str_user_id")); // the liker's page
        centre.getView().findViewById(R.id.tab_follower).performClick();
        AttentionActivity followers = start(AttentionActivity.class, next(host, AttentionActivity.class));
        waitFor(text(root(followers), "爱丽丝")); // follows the user, is not followed back
        assertTrue(height(followers.findViewById(R.id.listview)) > 0);
        assertEquals(View.GONE, followers.findViewById(R.id.loading_page).getVisibility()); // not over the list
    }

    // The circle page's groups show their names.
    @Test
    public void circlePageShowsItsGroups() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CircleFragment circles = new CircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circles).commitNow();
        ExpandableListView groups = (ExpandableListView) circles.getView().findViewById(R.id.circle_alllist);
        View first = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
        assertTrue(hasText(first, "测试圈子0"));
    }
}
