/*
 * Shows a user's home page: a header with head image, nickname, rank and a follow button, above a
 * three-page pager of comments, followed users and fans. onCreate reads the target and viewer ids
 * from the intent. A missing, empty or "0" target id shows a fixed placeholder page; any other id
 * builds the views and posts a homepage request whose callback receives this activity.
 * parseUserInfo fills the shared fields and lists from a JSON reply, and refreshHeader and
 * updateTabTexts draw those fields into the header and tab labels. The follow button posts a
 * follow or cancel request chosen by followStatus, and onResume refreshes the viewer's identity
 * once the views exist.
 */
package com.norrano.news;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.adapter.FollowerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.MaxCountFormatter;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.CommentsView;
import com.norrano.news.view.FollowersView;
import com.norrano.news.view.LoadingDialog;
import com.norrano.news.view.CommentsAdapter.CommentItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherHomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys: KEY_USER_ID names the user whose page is shown, KEY_MY_USER_ID the
     * viewer, and KEY_NICK_NAME an optional nickname that loadUserHomepage forwards with the
     * request.
     */
    public static final String KEY_USER_ID = "intent_key_str_user_id";
    public static final String KEY_MY_USER_ID = "intent_key_str_my_user_id";
    public static final String KEY_NICK_NAME = "intent_key_str_nick_name";

    private static final boolean DEBUG = false;
    private static final String TAG = "OtherHomePageActivity";

    /**
     * Page order is fixed by initViewPager: index 0 comments, 1 followed users, 2 fans, which
     * matches the tab indices used by onClick and updateTabColors.
     */
    private List<View> pageViews;

    CommentsView commentsView;
    FollowersView followersView;
    FollowersView fansView;

    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private View tab1Cursor;
    private View tab2Cursor;
    private View tab3Cursor;
    private String userId;
    String headIconUrl;

    String nickName;
    /**
     * 1-based index into AppConstants.MILITARY_RANKS and RANK_ICONS; refreshHeader resets any
     * out-of-range value to 1 before indexing.
     */
    private int level;
    private String militaryRank;
    /**
     * Values 0 and 2 mean not followed, 1 and 3 followed, and 4 hides every button state;
     * updateFollowButton and followUser both switch on these same values.
     */
    int followStatus;

    /**
     * Viewer's id, kept as an empty string rather than null, so onClick can treat an empty value
     * as not logged in.
     */
    String myUserId;
    String myNickName;
    String myUserImg;

    String  myIntegral;
    private TextView integralText;

    @Override
    protected void onResume() {
        super.onResume();

        // Only after initViews has run, because the placeholder page never creates commentsView,
        // followersView, fansView or integralText. Re-reading the logged-in user here means that
        // after a return from the LoginActivity opened by the follow button, the new id reaches
        // all three pages.
        if(initialized &&  AppApplication.getApp().isLogin()&& AppApplication.getApp().getUserInfo()!=null){
            myUserId=  AppApplication.getApp().getUserInfo().getId();
            // getId may yield null; the empty string keeps the later isEmpty and equals checks
            // working.
            if(myUserId==null){
                myUserId="";
            }
            myNickName=AppApplication.getApp().getUserInfo().getNickname();
            myUserImg= AppApplication.getApp().getUserInfo().getUserImg();
            myIntegral=AppApplication.getApp().getUserInfo().getIntegral();
            commentsView.setMyUserId(myUserId);
            followersView.setMyUserId(myUserId);
            fansView.setMyUserId(myUserId);
            integralText.setText(myIntegral);
        }
    }

    private int currentTab = 0;

    private int followCount = 0;
    int fansCount = 0;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;


    List<CommentItem> commentList;
    List<FollowerAdapter.FollowerInfo> followList;
    List<FollowerAdapter.FollowerInfo> fansList;

    /**
     * Set only at the end of initViews, so it stays false for the placeholder page and onResume
     * skips its view updates there.
     */
    private boolean initialized;
    private LinearLayout junxianLayout;
    private View loadingPage;
    private View errorPage;
    private LoadingDialog progressDialog;
    private ImageView headImage;
    private TextView nicknameText;
    private ImageView junxianIcon;
    private TextView junxianText;
    private View followContainer;
    private View jifenContainer;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_home_page_activity);

        setNeedBackGesture(true);

        final Intent intent = getIntent();
        // Without an intent there is no user to show, so the activity closes.
        if (intent == null) {
            finish();
        } else {
            userId = intent.getStringExtra(KEY_USER_ID);
            // An empty or "0" id has no real account behind it; the placeholder page is shown and
            // no request is sent.
            if(TextUtils.isEmpty(userId)|| "0".equals(userId)){
                showFakeUser();
                initialized = false;
            }else {
                myUserId = intent.getStringExtra(KEY_MY_USER_ID);
                if(myUserId == null) {
                    myUserId = "";
                }
                nickName = intent.getStringExtra(KEY_NICK_NAME);
                initViews();
                loadUserHomepage(true);
                imageLoader = ImageLoader.getInstance();
                displayOptions = DisplayOptions.getListOptionsComment();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * Must run after userId and myUserId are set, because initTitleBar, initHeaderViews and
     * initViewPager all read them. The error page is clickable so that a tap retries the homepage
     * request.
     */
    private void initViews() {
        loadingPage = findViewById(R.id.loading_page1);
        errorPage = findViewById(R.id.error_page1);

        errorPage.setOnClickListener(this);

        initTitleBar();
        initHeaderViews();
        initViewPager();
        initTabs();

        setErrorVisible(false);

        initialized = true;
    }

    private void initTitleBar() {
        final TextView title = (TextView) findViewById(R.id.textView_apptitle);
        // userId is non-empty whenever initViews runs, so equals never sees null; a match means
        // the viewer is on their own page.
        if(userId.equals(myUserId)) {
            title.setText(getString(R.string.my_home_page_title));
        } else {
            title.setText(getString(R.string.other_home_page_title));
        }
    }

    private void initHeaderViews() {
        headImage = (ImageView) findViewById(R.id.img_head);
        nicknameText = (TextView) findViewById(R.id.txt_nickname);
        junxianIcon = (ImageView) findViewById(R.id.img_junxian_icon);
        junxianText = (TextView) findViewById(R.id.txt_junxian);

        followContainer = findViewById(R.id.btn_follow_container);
        followContainer.setOnClickListener(this);

        jifenContainer = findViewById(R.id.jifen_container);
        integralText = (TextView) findViewById(R.id.txt_jifen);

        // On the viewer's own page the points block replaces the follow button, since following
        // oneself makes no sense.
        if(userId.equals(myUserId)) {
            jifenContainer.setVisibility(View.VISIBLE);
            followContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the parsed header fields; relies on imageLoader and displayOptions assigned in
     * onCreate, and skips the image when no URL was parsed.
     */
    final void refreshHeader() {
        if(!TextUtils.isEmpty(headIconUrl)) {
            imageLoader.displayImage(headIconUrl, headImage, displayOptions);
        }

        nicknameText.setText(nickName);

        // Clamps the level before it is used as an index. For example, level 0 fails level - 1 >=
        // 0 and becomes 1, so the rank text and icon come from index 0; a level one past either
        // array's length also falls back to 1.
        if(level - 1 < 0 || level > AppConstants.MILITARY_RANKS.length || level > AppConstants.RANK_ICONS.length) {
            level = 1;
        }
        final String rankText = AppConstants.MILITARY_RANKS[level - 1];
        final int iconId = AppConstants.RANK_ICONS[level - 1];
        junxianIcon.setImageResource(iconId);
        junxianText.setText(rankText);

        updateFollowButton(followContainer, followStatus);
    }

    private void initTabs() {
        tab1Text = (TextView) findViewById(R.id.txt_tab1);
        tab2Text = (TextView) findViewById(R.id.txt_tab2);
        tab3Text = (TextView) findViewById(R.id.txt_tab3);
        tab1Cursor = findViewById(R.id.tab_cursor1);
        tab2Cursor = findViewById(R.id.tab_cursor2);
        tab3Cursor = findViewById(R.id.tab_cursor3);

        junxianLayout = (LinearLayout) findViewById(R.id.linear_junxian);

        tab1Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
        tab3Text.setOnClickListener(this);
        junxianLayout.setOnClickListener(this);
    }

    /**
     * Tab labels append the counts, passing 999 to MaxCountFormatter as its limit argument.
     */
    final void updateTabTexts() {
        tab1Text.setText(R.string.pinglun_token1);
        tab2Text.setText(getString(R.string.follow_token2) + MaxCountFormatter.getMaxFormatStr(followCount, 999));
        tab3Text.setText(getString(R.string.fans_token2) + MaxCountFormatter.getMaxFormatStr(fansCount, 999));

        final UserInfo userInfo = AppApplication.getApp().getUserInfo();
        // When the page is the viewer's own, the fan count is copied into the shared user info and
        // saved to the "useInfo" preferences, so other screens reading them see the same number.
        if(userInfo != null && userId.equals(myUserId)) {
            userInfo.setFans("" + fansCount);
            final SharedPreferences sharedPreferences= getSharedPreferences("useInfo", Activity.MODE_PRIVATE);
            PreferenceUtils.saveUserInfo(sharedPreferences, userInfo, null, false);
        }
    }

    final void updateTabColors(int index) {
        // The unselected text color follows AppConstants.summaryMode: item_title when it is true,
        // item_title_night otherwise.
        final int tabColorRes = AppConstants.summaryMode ? R.color.item_title : R.color.item_title_night;

        // All three tabs are first reset to transparent cursors and the base color, and then only
        // the tab at index is painted blue1. Indices 0 to 2 each pick one tab; 3 passes the check
        // but matches no case, so every tab ends up unselected.
        if(index >= 0 && index <= 3) {
            tab1Cursor.setBackgroundColor(getResources().getColor(R.color.transparent));
            tab2Cursor.setBackgroundColor(getResources().getColor(R.color.transparent));
            tab3Cursor.setBackgroundColor(getResources().getColor(R.color.transparent));

            tab1Text.setTextColor(getResources().getColor(tabColorRes));
            tab2Text.setTextColor(getResources().getColor(tabColorRes));
            tab3Text.setTextColor(getResources().getColor(tabColorRes));

            switch (index) {
                case 0:
                    tab1Cursor.setBackgroundColor(getResources().getColor(R.color.blue1));
                    tab1Text.setTextColor(getResources().getColor(R.color.blue1));
                    break;
                case 1:
                    tab2Cursor.setBackgroundColor(getResources().getColor(R.color.blue1));
                    tab2Text.setTextColor(getResources().getColor(R.color.blue1));
                    break;
                case 2:
                    tab3Cursor.setBackgroundColor(getResources().getColor(R.color.blue1));
                    tab3Text.setTextColor(getResources().getColor(R.color.blue1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds one CommentsView and two FollowersView pages, each told whose data to show and who is
     * viewing. The two FollowersView pages differ only in the setIsQueryFollow flag and their
     * empty-page text.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageViews = new ArrayList<View>();

        commentsView = new CommentsView(this);
        followersView = new FollowersView(this);
        fansView = new FollowersView(this);

        commentsView.setUserId(userId);
        commentsView.setMyUserId(myUserId);
        commentsView.setEmptyPageText(getString(R.string.empty_page_no_comment));

        followersView.setUserId(userId);
        followersView.setMyUserId(myUserId);
        followersView.setIsQueryFollow(true);
        followersView.setEmptyPageText(getString(R.string.empty_page_no_follow));

        fansView.setUserId(userId);
        fansView.setMyUserId(myUserId);
        fansView.setIsQueryFollow(false);
        fansView.setEmptyPageText(getString(R.string.empty_page_no_fans));

        pageViews.add(commentsView);
        pageViews.add(followersView);
        pageViews.add(fansView);

        // PageChangeListener keeps the tab colors and the swipe-back flag in step with the visible
        // page.
        viewPager.setAdapter(new PageAdapter(pageViews));
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.txt_tab1:
                // The tab texts map straight to pager pages 0, 1 and 2 with a smooth scroll; the
                // page listener then recolors the tabs.
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.txt_tab2:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.txt_tab3:
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.linear_junxian:
                final Intent intent = new Intent();
                intent.setClass(v.getContext(), RankActivity.class);
                // The rank screen gets the level as a string, for example level 3 is sent as "3".
                intent.putExtra("otherUser_level",""+level);
                v.getContext().startActivity(intent);
                break;
            case R.id.btn_follow_container:
                // An empty viewer id means nobody is logged in, so the login screen opens instead
                // of a follow request.
                if(!TextUtils.isEmpty(myUserId)){
                    setProgressVisible(true);
                    followUser(followContainer);
                } else{
                    v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                }
                break;
            case R.id.error_page1:
                // Tapping the error page repeats the homepage request with the progress flag set.
                loadUserHomepage(true);
                break;
            default:
                break;
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
        }

        @Override
        public void onPageSelected(final int index) {
            // Swipe-back is enabled only on the first page, presumably so horizontal swipes on
            // later pages move the pager and do not close the screen; the check reads
            // viewPager.getCurrentItem() and not index.
            AppConstants.swipeBackEnabled = false;
            if(viewPager.getCurrentItem() == 0) {
                AppConstants.swipeBackEnabled = true;
            }

            updateTabColors(index);
        }

        @Override
        public void onPageScrollStateChanged(final int arg0) {
        }
    }

    /**
     * Serves the fixed list of page views. Each page is the view object itself, which is why
     * isViewFromObject can compare by identity.
     */
    public class PageAdapter extends PagerAdapter {

        public List<View> views;

        public PageAdapter(final List<View> views) {
            this.views = views;
        }

        /**
         * Removes the page's view from the pager when it scrolls out of the kept range.
         */
        @Override
        public void destroyItem(final View arg0, final int arg1, final Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1));
        }


        @Override
        public void finishUpdate(final View arg0) {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Adds the stored view at child index 0 and returns that same view as the page key.
         */
        @Override
        public Object instantiateItem(final View arg0, final int arg1) {
            ((ViewPager) arg0).addView(views.get(arg1), 0);
            return views.get(arg1);
        }

        @Override
        public boolean isViewFromObject(final View arg0, final Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(final Parcelable arg0, final ClassLoader arg1) {
        }

        /**
         * No state is saved, so the pager rebuilds its pages from the list after recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(final View arg0) {
        }
    }

    /**
     * true shows the loading page, false removes it from the layout.
     */
    private void setLoadingVisible(boolean translucent) {
        loadingPage.setVisibility(translucent ? View.VISIBLE : View.GONE);
    }

    final void setErrorVisible(boolean visible) {
        errorPage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the dialog on first show only. A hide request when no dialog exists or none is
     * showing does nothing, so hiding twice is harmless.
     */
    final void setProgressVisible(boolean visible) {
        if(visible || (progressDialog != null && progressDialog.isShowing())) {
            if(progressDialog == null) {
                progressDialog = LoadingDialog.createDialog(this);
            }

            if(visible) {
                progressDialog.show();
            } else{
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Status values outside 0 to 4 match no case and leave the button exactly as it was.
     */
    final void updateFollowButton(View container, int followStatus) {
        switch (followStatus) {
            case 0:
            case 2:// 未关注
                container.findViewById(R.id.btn_follow).setVisibility(View.VISIBLE);
                container.findViewById(R.id.btn_unfollow).setVisibility(View.GONE);
                container.findViewById(R.id.btn_self).setVisibility(View.GONE);
                container.setBackgroundResource(R.color.title_bule_day);
                break;
            case 1:
            case 3:// 已关注
                container.findViewById(R.id.btn_follow).setVisibility(View.GONE);
                container.findViewById(R.id.btn_unfollow).setVisibility(View.VISIBLE);
                container.findViewById(R.id.btn_self).setVisibility(View.GONE);
                container.setBackgroundResource(AppConstants.summaryMode ? R.drawable.blue_bolder_bg_day : R.drawable.blue_bolder_bg_night);
                break;
            // Status 4 hides all three buttons and makes the container background transparent.
            case 4:
                container.findViewById(R.id.btn_follow).setVisibility(View.GONE);
                container.findViewById(R.id.btn_unfollow).setVisibility(View.GONE);
                container.findViewById(R.id.btn_self).setVisibility(View.GONE);
                container.setBackgroundResource(R.color.trans_parent);
                break;
        }
    }

    /**
     * Placeholder page for an absent user id: it hides the rank icon, follow button, tabs and
     * pager, shows fake_user_page, and fills the header from fixed resources, without any request.
     */
    private void showFakeUser() {
        findViewById(R.id.img_junxian_icon).setVisibility(View.GONE);
        findViewById(R.id.btn_follow_container).setVisibility(View.GONE);
        findViewById(R.id.tab_txt_container).setVisibility(View.GONE);
        findViewById(R.id.tab_cursor_container).setVisibility(View.GONE);
        findViewById(R.id.divider2).setVisibility(View.GONE);
        findViewById(R.id.view_pager).setVisibility(View.GONE);
        findViewById(R.id.fake_user_page).setVisibility(View.VISIBLE);

        ((CircleImageView)findViewById(R.id.img_head)).setImageResource(R.drawable.fake_user_head_icon);
        ((TextView)findViewById(R.id.txt_nickname)).setText(R.string.fake_user_name);
        ((TextView)findViewById(R.id.txt_junxian)).setText(R.string.fake_user_token1);
        ((TextView)findViewById(R.id.textView_apptitle)).setText(getString(R.string.other_home_page_title));
    }

    /**
     * Sends act, from_uid (viewer) and to_uid (target) as body fields; the callback gets this
     * activity and the showProgress flag.
     */
    private void loadUserHomepage(boolean showProgress) {
        final RequestParams params = new RequestParams();
        params.addBodyParameter("act", "userHomepage");
        params.addBodyParameter("from_uid", myUserId);
        params.addBodyParameter("to_uid", userId);

        // The nickname from the intent is sent only when one was given.
        if(!TextUtils.isEmpty(nickName)) {
            params.addBodyParameter("nick_name", nickName);
        }

        HttpManager2.getInstance().postAsync("http://api.newsapp.example/api/app/follow_data.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
                params, new OtherHomePageCallback(this, showProgress));
    }

    /**
     * Returns true only if the reply parses, has error 0, all four sections are present and the
     * user fields pass validation. Malformed JSON is caught and yields false, and an empty or null
     * reply yields false without parsing.
     */
    final boolean parseUserInfo(String result) {
        boolean success = false;

        if(!TextUtils.isEmpty(result)) {
            try {
                final JSONObject root = new JSONObject(result);
                // getInt throws when "error" is missing or not a number, which lands in the
                // JSONException catch and gives false.
                if(root.getInt("error") == 0 && root.has("userInfo") && root.has("newsUpdate") && root.has("followList") && root.has("fansList")) {
                    final JSONObject userInfo = root.getJSONObject("userInfo");

                    // The reply may return a different user id; an empty one keeps the id from the
                    // intent.
                    final String newUserId = userInfo.optString("userId");
                    if(!TextUtils.isEmpty(newUserId)) {
                        userId = newUserId;
                    }

                    nickName = userInfo.optString("nickName");
                    // optInt and optString give 0 and an empty string for missing keys. These
                    // fields are assigned before validation, so a reply that fails the checks
                    // below still overwrites them.
                    level = userInfo.optInt("level");
                    militaryRank = userInfo.optString("militaryRank");
                    headIconUrl = userInfo.optString("headIconUrl");
                    followCount = userInfo.optInt("mFollowersCount");
                    fansCount = userInfo.optInt("mFunsCount");
                    followStatus = userInfo.optInt("followStatus");

                    // Rejects a reply with an empty name, rank or image URL, a level below 1, or
                    // any negative count or status; the lists are parsed only when all of these
                    // pass.
                    if(!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(militaryRank) && !TextUtils.isEmpty(headIconUrl) && level > 0
                            && followCount >= 0 && fansCount >= 0 && followStatus >= 0) {
                        commentList = CommentsView.parseData(root.getJSONArray("newsUpdate"), myUserId, nickName);
                        followList = FollowersView.parseData(root.getJSONArray("followList"));
                        fansList = FollowersView.parseData(root.getJSONArray("fansList"));

                        // Same fan-count sync as updateTabTexts, applied at parse time when the
                        // page is the viewer's own.
                        if(userId.equals(myUserId) && AppApplication.getApp().getUserInfo() != null) {
                            AppApplication.getApp().getUserInfo().setFans("" + fansCount);
                            final SharedPreferences sharedPreferences= getSharedPreferences("useInfo", Activity.MODE_PRIVATE);
                            PreferenceUtils.saveUserInfo(sharedPreferences, AppApplication.getApp().getUserInfo(), null, false);
                        }

                        success = true;
                    }
                }
            } catch (JSONException e) {
            }
        }

        return success;
    }

    /**
     * Chooses the action from followStatus, sends the viewer as user_id and the target as
     * follow_id, and hands the button container to the follow callback.
     */
    private void followUser(View container) {
        setProgressVisible(true);

        final RequestParams params = new RequestParams();
        // Followed states 1 and 3 send "cancel", unfollowed states 0 and 2 send "follow".
        if(followStatus == 1 || followStatus == 3) {
            params.addBodyParameter("act", "cancel");
        } else if(followStatus == 0 || followStatus == 2) {
            params.addBodyParameter("act", "follow");
        } else{
            // Any other status, such as 4, has no action, so the dialog just shown is hidden again
            // and nothing is sent.
            setProgressVisible(false);
            return;
        }
        params.addBodyParameter("user_id", myUserId);
        params.addBodyParameter("follow_id", userId);

        HttpManager2.getInstance().postAsync("http://api.newsapp.example/api/app/user_follow.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
                params, new OtherHomePageFollowCallback(this, container));
    }
}
