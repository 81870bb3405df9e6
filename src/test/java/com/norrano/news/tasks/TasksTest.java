package com.norrano.news.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norrano.news.ExGoodsActivity;
import com.norrano.news.MallActivity;
import com.norrano.news.MallDetailActivity;
import com.norrano.news.MierLoginActivity;
import com.norrano.news.MyTaskActivity;
import com.norrano.news.PhoneAttestation;
import com.norrano.news.R;
import com.norrano.news.ReplyActivity;
import com.norrano.news.SignInActivity;
import com.norrano.news.account.AccountFlowTest;
import com.norrano.news.account.AccountTest;
import com.norrano.news.activity.wallet.BalanceGet;
import com.norrano.news.activity.wallet.NumberBound;
import com.norrano.news.activity.wallet.RedPageConvert;
import com.norrano.news.activity.wallet.WalletActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Tasks, sign-in, points mall and wallet screens against the stand-in server, as demo (10001). */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Before
    public void logIn() throws Exception {
        StubServer.useAsProxy();
        StubServer.reset();
        logInDemo();
    }

    static void logInDemo() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/api/2.0.3/logreg_json.php").openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write("act=login&uid=demo&pwd=demo123".getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        UserInfo user = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), UserInfo.class);
        AppApplication.getApp().setUserInfo(user);
        AppApplication.getApp().setLogin(true);
        // as LoginActivity does: the first login of the day shows the task dialog on the sign-in page
        AppConstants.nightMode = user.getMyTask().getLogin_score() != 0;
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(AppApplication.getApp(), c));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void secondLoginOfTheDayEarnsNothingAndShowsNoLoginDialog() throws Exception {
        // the day's first login came in logIn(); demo logs in again from the login page
        AppApplication.getApp().setUserInfo(null);
        AccountTest.logIn(start(MierLoginActivity.class), "demo", "demo123");
        UserInfo u = AppApplication.getApp().getUserInfo();
        assertEquals("300 80", u.getIntegral() + " " + u.getGold());
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        start(SignInActivity.class);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void signInAddsGoldAndMarksTheDay() throws Exception {
        final SignInActivity a = start(SignInActivity.class);
        // the day's task dialog tells the login's reward, which demo's 290 points and 77 gold got,
        // and 300 points rank 3 in the app's table; its reply row closes it and opens the reply task
        android.app.Dialog tasks = ShadowDialog.getLatestDialog();
        assertEquals("10 3", ((TextView) tasks.findViewById(R.id.task_score1)).getText() + " "
                + ((TextView) tasks.findViewById(R.id.task_score)).getText());
        UserInfo in = AppApplication.getApp().getUserInfo();
        assertEquals("300 80 3", in.getIntegral() + " " + in.getGold() + " " + in.getLevel());
        tasks.findViewById(R.id.task_type1_layout).performClick();
        assertFalse(tasks.isShowing());
        assertEquals(ReplyActivity.class.getName(), next(a).getComponent().getClassName());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(a, R.id.sign_renwu_layout_tishi).startsWith("还有");
            }
        });
        assertEquals("签到 连续第1", text(a, R.id.sign_text));
        a.findViewById(R.id.sign_text).performClick();
        waitFor(toast(a.getString(R.string.signinactivity_qdok)));
        UserInfo u = AppApplication.getApp().getUserInfo();
        assertEquals("true", u.getSignIn());
        assertEquals(u.getGold(), text(a, R.id.sign_jinbi));
        assertTrue(Integer.parseInt(u.getGold()) > 80);
        assertEquals("已签到 连续1", text(a, R.id.sign_text));
        // a device whose login came before the day's sign-in still offers it: the server refuses
        u.setSignIn("false");
        start(SignInActivity.class).findViewById(R.id.sign_text).performClick();
        waitFor(toast("今天已经签到过了"));
    }

    /** Reloads the stand-in from a copy of its seed with demo at these points and level, then logs demo in again (+10 points). */
    static void seedDemo(String integral, String level) throws Exception {
        AccountFlowTest.reseed("\"integral\": \"290\"", "\"integral\": \"" + integral + "\"",
                "\"level\": \"2\"", "\"level\": \"" + level + "\"");
        logInDemo();
    }

    static SignInActivity signIn(final String level) throws Exception {
        final SignInActivity a = start(SignInActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(a, R.id.sign_renwu_layout_tishi).startsWith("还有");
            }
        });
        a.findViewById(R.id.sign_text).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return level.equals(AppApplication.getApp().getUserInfo().getLevel());
            }
        });
        return a;
    }

    @Test
    public void signInThatRanksUpStoresTheRankReachedAndTheTopRankShowsTheTopText() throws Exception {
        seedDemo("284", "2");  // 294 after the login; the sign-in's 6 points reach 300, rank 3
        signIn("3");
        android.app.Dialog up = ShadowDialog.getLatestDialog();
        assertEquals("上等兵 下士", ((TextView) up.findViewById(R.id.text_level1)).getText() + " "
                + ((TextView) up.findViewById(R.id.text_level3)).getText());
        assertEquals("下士", AppApplication.getApp().getUserInfo().getMilitaryRank());
        final SignInActivity again = start(SignInActivity.class);  // the adjutant is asked with the new rank
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(again, R.id.sign_adjutant_quotations_text).startsWith("副官:下士，");
            }
        });
        seedDemo("17084", "18");  // 17100 after the sign-in, the top rank
        SignInActivity a = signIn("19");
        up = ShadowDialog.getLatestDialog();
        assertEquals("上将", ((TextView) up.findViewById(R.id.text_level3)).getText().toString());
        assertEquals(a.getString(R.string.appsizeutils_hight), ((TextView) up.findViewById(R.id.text_next)).getText().toString());
        assertEquals("上将", AppApplication.getApp().getUserInfo().getMilitaryRank());
    }

    @Test
    public void missionRefreshAfterTheLotteryKeepsThePointsAndTakesTheServersRank() throws Exception {
        seedDemo("284", "2");
        // the server counts a sign-in the app has not seen: 300 points, rank 3
        new URL("http://api.newsapp.example/api/app/sign_in.php?uid=10001").openStream().close();
        final SignInActivity a = start(SignInActivity.class);
        a.findViewById(R.id.sign_choujiang_layout).performClick();
        Intent draw = next(a);
        assertEquals(com.norrano.news.LockDrawActivity.class.getName(), draw.getComponent().getClassName());
        shadowOf(a).receiveResult(draw, 100, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "3".equals(AppApplication.getApp().getUserInfo().getLevel());
            }
        });
        UserInfo u = AppApplication.getApp().getUserInfo();
        assertEquals("300 300 下士", text(a, R.id.sign_jifen) + " " + u.getIntegral() + " " + u.getMilitaryRank());
    }

    @Test
    public void taskCentreOpensTheReplyTaskPage() throws Exception {
        MyTaskActivity tasks = start(MyTaskActivity.class, new Intent(AppApplication.getApp(), MyTaskActivity.class).putExtra("way", 1));
        assertEquals("手机认证(积分+20 金币+10)", text(tasks, R.id.text_task_phone));
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.text_no_phone).getVisibility());
        tasks.findViewById(R.id.linear_reply).performClick();
        Intent i = next(tasks);
        assertEquals(ReplyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("0/1", text(start(ReplyActivity.class, i), R.id.complete_count));
    }

    @Test
    public void phoneVerificationChecksTheNumberThenSendsIt() throws Exception {
        PhoneAttestation a = start(PhoneAttestation.class);
        assertEquals("认证手机号", text(a, R.id.textView_apptitle));
        ((EditText) a.findViewById(R.id.ed_phoneNum)).setText("12345");
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals(a.getString(R.string.addressactivity_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_phoneNum)).setText("13800138000");
        a.findViewById(R.id.tv_ok).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppApplication.getApp().getUserInfo().getMyTask().getMobile_stat() == 1;
            }
        });
        // the stand-in awards 20 points and 10 gold
        assertEquals("金币 +10  积分 +20", texts((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.task_score).getParent()));
    }

    static String texts(ViewGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            out.append(v instanceof ViewGroup ? texts((ViewGroup) v) : v instanceof TextView ? ((TextView) v).getText() : "");
        }
        return out.toString();
    }

    @Test
    public void mallListsGoodsAndExchangeRefusesTooFewPoints() throws Exception {
        final MallActivity mall = start(MallActivity.class);
        assertEquals(4, ((android.support.v4.view.ViewPager) mall.findViewById(R.id.viewPager)).getAdapter().getCount());
        ListView goods = (ListView) mall.findViewById(R.id.fmListView);
        waitForRows(goods, 3);
        assertEquals("金币120", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tV_integral)).getText().toString());
        // demo has 80 gold; goods 702 costs 300
        final MallDetailActivity detail = start(MallDetailActivity.class, new Intent(mall, MallDetailActivity.class).putExtra("id", "702").putExtra("image", ""));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(detail, R.id.tv_title).length() > 0;
            }
        });
        assertEquals("进行中(已兑换12件)", text(detail, R.id.tv_people));
        detail.findViewById(R.id.tv_ex_ok).performClick();
        Intent i = next(detail);
        assertEquals(ExGoodsActivity.class.getName(), i.getComponent().getClassName());
        ExGoodsActivity ex = start(ExGoodsActivity.class, i);
        ((EditText) ex.findViewById(R.id.et_name)).setText("张三");
        ((EditText) ex.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) ex.findViewById(R.id.et_address)).setText("");
        ex.findViewById(R.id.tv_ok).performClick();
        assertEquals(ex.getString(R.string.addressactivity_address), ShadowToast.getTextOfLatestToast());
        ((EditText) ex.findViewById(R.id.et_address)).setText("北京市");
        ex.findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok1).performClick();
        waitFor(toast("金币不足，还差220金币"));
        assertEquals("80", AppApplication.getApp().getUserInfo().getGold());
    }

    /** Opens the mall on tab index and returns that tab's fragment once the pager has made it. */
    static <T extends android.support.v4.app.Fragment> T mallTab(int index, Class<T> type) {
        MallActivity mall = start(MallActivity.class);
        ((android.support.v4.view.ViewPager) mall.findViewById(R.id.viewPager)).setCurrentItem(index);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (android.support.v4.app.Fragment f : mall.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    // the lottery goods tab's pull-down reloads its list and stops the spinner
    @Test
    public void mallLotteryTabRefreshesOnPull() throws Exception {
        com.norrano.news.fragment.MallPraiseFragment lottery = mallTab(2, com.norrano.news.fragment.MallPraiseFragment.class);
        final ListView goods = (ListView) lottery.getView().findViewById(R.id.fmListView);
        waitForRows(goods, 1);
        final android.support.v4.widget.SwipeRefreshLayout swipe = (android.support.v4.widget.SwipeRefreshLayout)
                lottery.getView().findViewById(R.id.fmSwipeRefreshLayout);
        swipe.setRefreshing(true); // as the pull-down does before it calls onRefresh
        lottery.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        assertTrue(goods.getAdapter().getCount() > 0);
    }

    // a load-more of the cash goods that fails on the network is asked for again by the next one
    @Test
    public void mallCashPageThatFailedIsLoadedByTheNextLoadMore() throws Exception {
        StringBuilder more = new StringBuilder(); // ten more cash goods ahead of 704: two pages
        for (int i = 0; i < 10; i++) {
            more.append("\"id\": \"80").append(i).append("\", \"cat\": \"1\", \"title\": \"话费").append(i)
                    .append("\", \"thumb\": \"\", \"money\": \"¥1\", \"integral\": \"1\"}, {");
        }
        AccountFlowTest.reseed("\"id\": \"704\",", more + "\"id\": \"704\",");
        com.norrano.news.utils.HttpManager2.getHttputils().configCurrentHttpCacheExpiry(0); // no list an earlier test cached
        try {
            loadMoreAfterAFailure();
        } finally {
            com.norrano.news.utils.HttpManager2.getHttputils().configCurrentHttpCacheExpiry(60 * 1000);
        }
    }

    private static void loadMoreAfterAFailure() throws Exception {
        com.norrano.news.fragment.MallCashFragment cash = mallTab(1, com.norrano.news.fragment.MallCashFragment.class);
        ListView goods = (ListView) cash.getView().findViewById(R.id.fmListView);
        waitForRows(goods, 10);
        String proxyPort = System.getProperty("http.proxyPort");
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        try {
            cash.onScroll(goods, 0, 10, 10);
            cash.onScrollStateChanged(goods, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            waitFor(toast(cash.getString(R.string.advertorialdetailsactivity_network)));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        cash.onScroll(goods, 0, 10, 10);
        cash.onScrollStateChanged(goods, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitForRows(goods, 12);
    }

    @Test
    public void walletConvertsGoldAndAsksForAnAccountBeforeWithdrawing() throws Exception {
        final WalletActivity wallet = start(WalletActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "25.00".equals(text(wallet, R.id.money));
            }
        });
        wallet.findViewById(R.id.option_convert).performClick();
        RedPageConvert convert = start(RedPageConvert.class, next(wallet));
        ((EditText) convert.findViewById(R.id.gold_input)).setText("50");
        convert.findViewById(R.id.convert_button).performClick();
        waitFor(toast("兑换成功"));
        assertEquals("30", AppApplication.getApp().getUserInfo().getWalletMoney());
        assertEquals("30", AppApplication.getApp().getUserInfo().getGold());
        wallet.findViewById(R.id.option_detail).performClick();  // the conversion shows in the detail list
        ListView detail = (ListView) start(com.norrano.news.activity.wallet.ConvertDetail.class, next(wallet)).findViewById(R.id.blListView);
        waitForRows(detail, 1);
        View row = detail.getAdapter().getView(0, null, detail);
        assertEquals("+5.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals("已兑换", ((TextView) row.findViewById(R.id.state)).getText().toString());
        wallet.findViewById(R.id.page_head_function).performClick();
        waitForRows((ListView) start(com.norrano.news.activity.wallet.RedPageHelp.class, next(wallet)).findViewById(R.id.blListView), 1);
        wallet.findViewById(R.id.option_get).performClick();
        BalanceGet get = start(BalanceGet.class, next(wallet));
        ((EditText) get.findViewById(R.id.amount_input)).setText("20");
        get.findViewById(R.id.submit_button).performClick();
        assertEquals(NumberBound.class.getName(), next(get).getComponent().getClassName());
    }

    @Test
    public void followAndInvitePagesShowTheServedCodes() throws Exception {
        final Activity wx = start(com.norrano.news.WeixinFocusOnActivity.class);
        final Activity invite = start(com.norrano.news.InviteActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "WX10001".equals(text(wx, R.id.invite_code)) && "INV10001".equals(text(invite, R.id.invite_code));
            }
        });
        assertEquals("每邀请一名好友可得8积分", text(invite, R.id.rules1));
        invite.findViewById(R.id.btn_invite).performClick(); // the WeChat button shares and closes the dialog
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.sign_weixin_img).performClick();
        waitFor(toast("分享成功"));
        assertFalse(share.isShowing());
    }

    @Test
    public void cashExchangeAsksForTheAddressFirst() throws Exception {
        final com.norrano.news.MallCashDetailActivity d = start(com.norrano.news.MallCashDetailActivity.class,
                new Intent(AppApplication.getApp(), com.norrano.news.MallCashDetailActivity.class).putExtra("id", "704").putExtra("image", ""));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(d, R.id.tv_title).length() > 0;
            }
        });
        assertEquals("10元话费的商品介绍。", text(d, R.id.tv_parmars1));
        assertTrue(text(d, R.id.tv_people).matches("[^()]*\\(已兑换\\d+件\\)   100"));
        d.findViewById(R.id.tv_ex_ok).performClick();
        Activity ex = start(com.norrano.news.CashExGoodsActivity.class, next(d));
        ((EditText) ex.findViewById(R.id.et_name)).setText("张三");
        ((EditText) ex.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) ex.findViewById(R.id.et_address)).setText(" ");
        ex.findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok1).performClick();
        assertEquals(ex.getString(R.string.addressactivity_address), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lotteryDrawsWinAndTheAddressIsStored() throws Exception {
        final com.norrano.news.MallPraiseActivity p = start(com.norrano.news.MallPraiseActivity.class,
                new Intent(AppApplication.getApp(), com.norrano.news.MallPraiseActivity.class).putExtra("id", "706").putExtra("image", ""));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(p, R.id.tv_title).length() > 0;
            }
        });
        for (int i = 1; i <= 3; i++) {  // the stand-in's goods 706 wins every third draw
            final String gold = String.valueOf(80 - 10 * i);
            p.findViewById(R.id.tv_ex_ok).performClick();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return gold.equals(AppApplication.getApp().getUserInfo().getGold());
                }
            });
        }
        android.app.Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(texts((ViewGroup) won.findViewById(R.id.tv_hint).getParent()).startsWith("恭喜你中奖了！"));
        assertEquals(p.getString(R.string.malldetailactivity_addaddress), ((TextView) won.findViewById(R.id.tv_hint)).getText().toString());
        won.findViewById(R.id.tv_ok1).performClick();  // no address yet: refused, and the claim stays open
        assertEquals(p.getString(R.string.addressactivity_phone), ShadowToast.getTextOfLatestToast());
        won.findViewById(R.id.tv_hint).performClick();
        Activity address = start(com.norrano.news.AddressActivity.class, next(p));
        ((EditText) address.findViewById(R.id.et_name)).setText("张三");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800138000");
        address.findViewById(R.id.tv_save).performClick();
        assertEquals(address.getString(R.string.addressactivity_address), ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.et_address)).setText("北京市海淀区");
        address.findViewById(R.id.tv_save).performClick();
        p.findViewById(R.id.tv_ex_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok1).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && p.getString(R.string.cashexgoodsactivity_ok).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            }
        });
    }

    @Test
    public void lotteryPageLoadsTheDrawWheel() {
        Activity draw = start(com.norrano.news.LockDrawActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) draw.findViewById(android.R.id.widget_frame)).getLastLoadedUrl().contains("/api/app/draw/index.php?s=/Index/index&uid=10001"));
    }
}
