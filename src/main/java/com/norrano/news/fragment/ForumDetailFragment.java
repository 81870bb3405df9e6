/*
 * Shows one forum thread: its body in a WebView, up and down votes, a favorite toggle, related
 * threads, hot comments, a share dialog and a once-a-day share popup. onCreateView binds views,
 * configures the WebView and starts the detail request, whose callback fills forumContent. When
 * the page finishes loading, the fragment posts message 0 to its ForumDetailHandler, wires the
 * share icon and injects a script that routes image taps back to Java. Helper callbacks and the
 * handler read and write this fragment's package-private fields, such as forumContent, detailData,
 * laudState and shareRequested. Vote and favorite state come from the local database, using the
 * thread id as the key.
 */
package com.norrano.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.AboutForumDetailActivity;
import com.norrano.news.ImageShowActivity;
import com.norrano.news.R;
import com.norrano.news.SinaWeiboShareActivity;
import com.norrano.news.adapter.CommentAdapter3;
import com.norrano.news.adapter.ShareGridAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumContent;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.ShareGridBean;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.listener.ViewSizeListener;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.DetailScrollView;
import com.norrano.news.view.MyGridView;
import com.norrano.news.view.MyListView;
import com.norrano.news.view.MyWebView;

import java.util.ArrayList;

/**
 * 板块详情
 */
@SuppressLint("JavascriptInterface")
public class ForumDetailFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, ViewSizeListener,
        DetailScrollView.ScrollBottomListener {
    private HttpUtils httpUtils;
    ForumEntity newsEntity;
    ForumContent forumContent;
    ResultCallback callback;
    Activity activity;
    View noNetView;
    ProgressBar detailProgress;
    DetailScrollView scrollView;
    TextView titleText;
    TextView timeText;
    TextView nameText;
    MyWebView webView;
    TextView laudText;
    TextView stampText;
    TextView commentSumText;
    private TextView commentLabel;
    ListView relatedListView;
    MyListView hotCommentList;
    ImageLoader imageLoader = ImageLoader
            .getInstance();
    CommentAdapter3 hotCommentAdapter;
    View noNetEmoji;
    private ViewGroup rootView;
    ShareGridAdapter bottomAdapter;
    private View laudLayout;
    private View stampLayout;
    TextView refreshText;
    /**
     * Set only by requestShareInfo; handler message 2 and onScrollBottom do nothing share-related
     * until it is true.
     */
    boolean shareRequested = false;
    MyGridView shareGridView;
    private View moreCommentButton;
    View recLayout;
    View laudSection;
    View commentSection;
    TextView peopleCountText;
    ImageView favIcon;
    CircleImageView iconImage;
    TextView noShareText;
    View shareLayout;
    /**
     * Comment total kept as text; addComment parses it and increments it, and while it is null the
     * counter is left alone.
     */
    String commentCount;
    private ImageView shareImage;
    private PopupWindow sharePopup;
    private AlertDialog shareDialog;
    private ProgressBar shareProgress;
    private ProgressBar hotProgress;

    /**
     * Share and hot-comment data read by handler message 2, which ignores the message while this
     * is null.
     */
    ShareGridBean detailData;

    private static final int STATE_NONE = 0;
    private static final int STATE_LAUD = 1;
    private static final int STATE_STAMP = 2;
    /**
     * Chooses between the share-count text and the no-share prompt in handler message 2.
     */
    boolean hasShares;
    /**
     * Implemented by the host activity; onAttach casts the activity to this type, so a host that
     * lacks it fails with ClassCastException.
     */
    public interface ResultCallback {
        public void sendResult(ForumContent e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtils = HttpManager2.getHttputils();
        // Works only because onAttach runs before onCreate and has already stored activity; the
        // activity must be started with a serializable ForumEntity under "news", or getTid()
        // throws.
        newsEntity = (ForumEntity) activity.getIntent().getSerializableExtra(
                "news");
        AppConstants.userName = newsEntity.getTid() + "";
        AppConstants.userToken = "2";
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        // The cast happens before super.onAttach, so an incompatible host fails before the
        // fragment is attached.
        callback = (ResultCallback) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_forum_detail, null);
        // Order matters: setupWebView uses the webView found by bindViews, and loadDetail needs
        // the WebView configured before the content arrives.
        bindViews(rootView);
        setupWebView();
        loadDetail();
        return rootView;
    }

    @SuppressWarnings("deprecation")
    final void loadLaudState() {
        // The query is keyed by thread id; LaudResultListener receives "0" for a recorded up vote
        // or "1" for a recorded down vote and sets laudState to match.
        DatabaseManager db = DatabaseManager.getInstance();
        String selectsql = "select * from " + DatabaseConfig.forumLaudTable
                + " where _id=" + newsEntity.getTid();
        db.queryData_news_laud(activity, selectsql,
                new LaudResultListener(this));
    }

    @SuppressWarnings("deprecation")
    private void loadDetail() {
        // The thread id fills the %d slot, so each thread gets its own detail request;
        // DetailLoadCallback receives the response.
        String json_ForumContent = String.format("http://api.forum.example/api/2.0.3/viewthread_json.php?tid=%d&plat=android&proct=YOUR_APP_ID&apiCode=4",newsEntity.getTid());
        httpUtils.send(HttpRequest.HttpMethod.GET, json_ForumContent,
                new DetailLoadCallback(this));
    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true consumes every navigation inside the page, so tapped links never
            // replace the thread content.
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Message 0 reveals the comment, share and vote sections and fills the related list,
            // which is why those appear only after the body has rendered.
            handler.sendEmptyMessage(0);
            // The share icon belongs to the activity layout and gets its listener only here, so
            // share taps do nothing until a page has finished.
            activity.findViewById(R.id.imageview_share).setOnClickListener(ForumDetailFragment.this);
            shareImage = (ImageView) activity.findViewById(R.id.imageview_share);
            ((UiCallback)activity).changeUI();
            // The script needs the img elements already in the DOM, so it runs after the page
            // finishes rather than in setupWebView.
            hookImageClicks();
            // Undoes the block set in setupWebView, so text renders first and images load
            // afterwards.
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    /**
     * Exposed to page JavaScript as window.imagelistner; the name registered in setupWebView must
     * match the one used in hookImageClicks.
     */
    public class ImageJsInterface {
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String pos, int clickPosition) {
            // The injected script leaves a trailing comma, and split drops trailing empty strings,
            // so "a.jpg,b.jpg," yields just the two URLs.
            String[] strs = pos.split(",");

            ArrayList<String> imageurlList = new ArrayList<String>();
            for (String s : strs) {
                imageurlList.add(s);
            }

            Intent intent = new Intent();
            intent.putStringArrayListExtra("infos", imageurlList);
            // clickPosition is the index the script stored in each image's myid attribute, so it
            // points into the same list.
            intent.putExtra("index", Integer.valueOf(clickPosition));
            intent.setClass(activity, ImageShowActivity.class);
            activity.startActivity(intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true);
        // Network images stay blocked until onPageFinished re-enables them.
        settings.setBlockNetworkImage(true);
        webView.setBackgroundResource(R.color.transparent);
        // Registers the bridge under the exact name that the script in hookImageClicks calls.
        webView.addJavascriptInterface(new ImageJsInterface(activity
                .getApplicationContext()), "imagelistner");
        webView.setWebViewClient(new DetailWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Size changes of the WebView reach onViewSizeChanged, which decides when to hide the
        // no-network view.
        webView.setOnViewSizeChangedListener(this);
    }

    private void bindViews(ViewGroup rootView) {

        laudSection = rootView.findViewById(R.id.newsDetail_zancailayout);
        commentSection = rootView.findViewById(R.id.newsDetail_comment);

        noNetView = rootView.findViewById(R.id.detail_noNet);
        noNetEmoji = rootView.findViewById(R.id.no_net_biaoqing);
        shareProgress = (ProgressBar)rootView.findViewById(R.id.share_progress);
        hotProgress = (ProgressBar)rootView.findViewById(R.id.hot_progress);
        refreshText = (TextView) rootView
                .findViewById(R.id.detail_textview_refresh);
        detailProgress = (ProgressBar) rootView
                .findViewById(R.id.detail_progress);

        scrollView = (DetailScrollView) rootView
                .findViewById(R.id.newsDetail_scrollView);
        scrollView.setScrollListener(new ScrollTopListener(this));
        scrollView.setOnTouchListener(new PopTouchListener(this));
        scrollView.setScrollBottomListener(this);

        titleText = (TextView) rootView
                .findViewById(R.id.newsDetail_textView_title);
        timeText = (TextView) rootView
                .findViewById(R.id.newsDetail_textView_time1);

        nameText = (TextView) rootView.findViewById(R.id.textView_name);

        iconImage = (CircleImageView) rootView
                .findViewById(R.id.imageView_icon);

        webView = (MyWebView) rootView.findViewById(R.id.detail_webview);
        laudText = (TextView) rootView
                .findViewById(R.id.newsDetail_textView_zhan);
        stampText = (TextView) rootView
                .findViewById(R.id.newsDetail_textView_cai);
        laudLayout = rootView.findViewById(R.id.newsDetail_textView_zhanLayout);
        stampLayout = rootView.findViewById(R.id.newsDetail_textView_caiLayout);
        commentLabel = (TextView) rootView
                .findViewById(R.id.detail_textview_comment);
        // This view and the back and favorite icons below are looked up in the activity layout,
        // not the fragment's, so the activity content must exist before onCreateView.
        commentSumText = (TextView) activity
                .findViewById(R.id.newsDetail_textView_commentSum);
        relatedListView = (ListView) rootView
                .findViewById(R.id.aboutRemment_listview);
        moreCommentButton = rootView.findViewById(R.id.detail_more_comment);
        moreCommentButton.setOnClickListener(this);
        hotCommentList = (MyListView) rootView
                .findViewById(R.id.hotcomment_listview);
        shareGridView = (MyGridView) rootView.findViewById(R.id.share_gridView);
        recLayout = rootView.findViewById(R.id.newsDetail_reclayout);
        peopleCountText = (TextView) rootView.findViewById(R.id.tv_peopleCount);
        noShareText = (TextView) rootView.findViewById(R.id.tv_noshare);
        shareLayout = rootView.findViewById(R.id.share_layout);

        relatedListView.setOnItemClickListener(this);
        noNetEmoji.setOnClickListener(this);
        activity.findViewById(R.id.imageView_back).setOnClickListener(this);
        laudLayout.setOnClickListener(this);
        stampLayout.setOnClickListener(this);
        commentSection.setOnClickListener(this);
        favIcon = (ImageView) activity.findViewById(R.id.imageview_fav);
        favIcon.setOnClickListener(this);
        favIcon.setImageResource(R.drawable.base_action_bar_back_shoucang);

        // Runs last because LikeStateCallback updates favIcon, which must already be bound.
        queryFavoriteState();
    }

    private void hookImageClicks() {
        // The script joins every img src into one comma-separated string, tags each image with its
        // index and makes a tap pass both to openImage.
        String url = "javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "var imgurl=''; "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "imgurl+=objs[i].src+',';"
                + "objs[i].setAttribute('myid',''+i);"
                + "objs[i].onclick=function()      "
                + "{  "
                + "var myid=this.getAttribute('myid');  "
                + "window.imagelistner.openImage(imgurl,parseInt(myid));"
                + "      }  "
                + "}" + "})()";
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_net_biaoqing:
                // Tapping the no-network face retries the same detail request.
                loadDetail();
                break;
            case R.id.imageView_back:
                activity.onBackPressed();
                break;
            case R.id.imageview_fav:
                toggleFavorite();
                break;
            case R.id.imageview_share:
                showShareDialog();
                break;
            // Both comment entry points send message 1 to the activity's handler rather than to
            // this fragment's handler.
            case R.id.detail_more_comment:
                ((UiCallback)activity).getHandler().sendEmptyMessage(1);
                break;
            case R.id.newsDetail_comment:
                ((UiCallback)activity).getHandler().sendEmptyMessage(1);
                break;
            // These share targets only close the dialog; only the Weibo option starts a share.
            case R.id.imageView_wechatmoments:
                shareDialog.dismiss();
                break;
            case R.id.imageView_wechat:
                shareDialog.dismiss();
                break;
            case R.id.imageView_qq:
                shareDialog.dismiss();
                break;
            case R.id.imageView_qzone:
                shareDialog.dismiss();
                break;
            case R.id.imageView_sinaweibo:
                shareToSinaWeibo();
                shareDialog.dismiss();
                break;
            case R.id.share_cancel:
                shareDialog.dismiss();
                break;
            case R.id.newsDetail_textView_zhanLayout:
                vote(laudText);
                break;
            case R.id.newsDetail_textView_caiLayout:
                vote(stampText);
                break;
            case R.id.tv_noshare:
                showShareDialog();
                break;
            case R.id.image_share_pop:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void vote(TextView textView) {
        String url;
        // laudState is -1 until LaudResultListener finds a stored vote; 0 means an up vote is
        // recorded and 1 a down vote, and either one blocks a second vote.
        if(laudState==0){
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.cashmalladapter_yestop));
            return;
        }else if (laudState == 1) {
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.forumdetailfragment_yesdown));
            return;
        }
        // The tapped view is compared by id to pick the request; the down-vote request differs
        // only by its added stamp=true parameter.
        if (textView.getId() == laudText.getId()) {
            url = String.format("http://api.forum.example/api/2.0.3/thread_laud_stamp.php?tid=%d&plat=android&proct=YOUR_APP_ID&apiCode=4", newsEntity.getTid());
        } else {
            url = String.format("http://api.forum.example/api/2.0.3/thread_laud_stamp.php?tid=%d&stamp=true&plat=android&proct=YOUR_APP_ID&apiCode=4", newsEntity.getTid());
        }
        // PraiseCallback receives the tapped view so that it can update that counter.
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new PraiseCallback(this,textView));
    }

    @SuppressWarnings("deprecation")
    private void showTextSizeDialog() {
        int mode = AppConstants.currentMode;
        // Passes the current display mode with the handler, so the handler can redraw after the
        // text size is changed.
        RefreshHandler2 handler2 = new RefreshHandler2(this,mode);
        SharedPreferences preferences = activity.getSharedPreferences(
                AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        AppViewUtils.showSetTextSize(activity, preferences, handler2);
    }

    private void showShareDialog() {
        // Closes the scroll-bottom popup first so it does not sit over the dialog.
        dismissPop();
        // The dialog is built once and reused; if ShareUtils returns no view, shareDialog stays
        // null and the next tap tries again.
        if (null == shareDialog) {
            View dialogView = ShareUtils
                    .getShareDialogView(activity, false, this);
            if (null != dialogView) {
                shareDialog = new AlertDialog.Builder(activity).create();
                shareDialog.setCanceledOnTouchOutside(true);
                if(!getActivity().isFinishing()){
                    shareDialog.show();
                }else {
                    return;
                }
                // Window layout and content are set after show(), because an AlertDialog installs
                // its own content when first shown and would replace a view set earlier.
                Window window = shareDialog.getWindow();
                window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
                // Full screen width and bottom gravity make the dialog a sheet along the bottom
                // edge.
                window.setLayout(ScreenUtils2.getWidthPixels(),
                        WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);

                window.setContentView(dialogView);
            }
        } else {
            if(!activity.isFinishing()){
                shareDialog.show();
            }
        }
    }

    // 转义单引号后再拼入 SQL
    private static String sqlText(Object value) {
        // Doubling quotes keeps text inside a SQL string literal, so it's becomes it''s.
        return String.valueOf(value).replace("'", "''");
    }

    private void toggleFavorite() {
        // Values are positional and must follow the column order of saveTable; the thread id fills
        // both the first column and a later one.
        String insertSql = "insert into "
                + DatabaseConfig.saveTable
                + " values('"
                + String.valueOf(newsEntity.getTid())
                + "','0','0','0','0','"
                + sqlText(newsEntity.getTitle())
                + "','','','0','"
                + newsEntity.getTimeAgo()
                + "','','','','','','','','','','','','','','','110','0','"
                + newsEntity.getTid() + "','"
                + newsEntity.getReplies() + "','"
                + sqlText(newsEntity.getAuthor()) + "','3','0','','','');";

        DatabaseManager db = DatabaseManager.getInstance();
        // A successful insert means the thread was not saved yet; if the insert is reported as
        // failed, the thread is treated as already saved and its row, keyed by thread id, is
        // deleted.
        if (db.changeData(activity, insertSql)) {
            favIcon.setImageResource(R.drawable.article_like_h);
            ToastUtils.makeText(R.drawable.collect_add, AppApplication.getApp().getString(R.string.circledetailactivity_collectsucceed));
        } else {
            String deleteSql = "delete from " + DatabaseConfig.saveTable
                    + " where _id=" + String.valueOf(newsEntity.getTid());
            if (db.changeData(activity, deleteSql)) {
                favIcon.setImageResource(R.drawable.base_action_bar_back_shoucang);
                ToastUtils.makeText(R.drawable.collect_remove, AppApplication.getApp().getString(R.string.circledetailactivity_collectcancel));
            }
        }
    }

    final void requestShareInfo() {
        // Set before the request is sent, so a scroll to the bottom can show the popup while the
        // request is still in flight.
        shareRequested = true;
        String url = "http://api.forum.example/api/2.0.3/article_share.php?plat=android&proct=YOUR_APP_ID&apiCode=4&aid=" + newsEntity.getTid() + "&web=2";
        // Uses the non-caching client, so each call fetches the current share data.
        HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.GET,
                url,new ShareListCallback(this));
    }

    private void queryFavoriteState() {
        DatabaseManager db = DatabaseManager.getInstance();
        // The whole table is selected, and getDataState receives the thread id so it can check for
        // a matching row.
        String selectsql = "select * from " + DatabaseConfig.saveTable;
        db.getDataState(activity, selectsql,
                String.valueOf(newsEntity.getTid()), new LikeStateCallback(this));
    }

    /**
     * Shows the share grid, hot comments and more-comments button and hides both spinners;
     * showLoading below is the exact reverse.
     */
    final void showContent() {
        hotProgress.setVisibility(View.GONE);
        shareProgress.setVisibility(View.GONE);
        shareGridView.setVisibility(View.VISIBLE);
        hotCommentList.setVisibility(View.VISIBLE);
        moreCommentButton.setVisibility(View.VISIBLE);
    }
    final void showLoading(){
        hotProgress.setVisibility(View.VISIBLE);
        shareProgress.setVisibility(View.VISIBLE);
        shareGridView.setVisibility(View.GONE);
        hotCommentList.setVisibility(View.GONE);
        moreCommentButton.setVisibility(View.GONE);
    }

    private void shareToTencentWeibo() {
        // forumContent is filled by the detail request, so sharing before it arrives shows a toast
        // instead.
        if (null!=forumContent) {
            // 传递分享内容至分享页面
            ShareUtils.shareTenWeiBo(getActivity(), forumContent,false);
        } else {
            ToastUtils.showText(AppApplication.getApp().getString(com.norrano.news.R.string.aboutdetailactivity_shareno));
        }
    }

    public void scrollToTop() {
        // May be called before onCreateView has bound the scroll view, hence the null check.
        if (null != scrollView) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void addComment(Comment comment) {
        try {
            // With commentCount " 12", trim and parse give 12, so the counter shows 13; text that
            // is not a number is caught and leaves the display unchanged.
            if (commentCount != null) {
                int count = Integer.parseInt(commentCount.trim()) + 1;
                commentCount = String.valueOf(count);
                commentSumText.setText(count + AppApplication.getApp().getString(R.string.forumfragment_countpl));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row comes from the adapter set in handler message 0, so the item is the related
        // ForumEntity at that position.
        ForumEntity entity = (ForumEntity) relatedListView.getAdapter().getItem(
                position);
        Intent intent = new Intent(activity, AboutForumDetailActivity.class);
        intent.putExtra("news", entity);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Closes any comment dialog the hot-comment adapter opened before the fragment goes away;
        // the adapter exists only after handler message 2 created it.
        if (null != hotCommentAdapter) {
            hotCommentAdapter.closeCommentDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewSizeChanged(int width, int height, int oldWidth,
                                  int oldHeight) {
        // Nothing happens until the thread content has loaded, so early zero-height layouts are
        // ignored.
        if (forumContent != null) {
            if (null != scrollView && height > 0) {
                // Each resize queues message 1, which hides the no-network view after 500 ms.
                handler.sendEmptyMessageDelayed(1, 500);
                // When the body is at least as tall as the scroll view, for example 1200 px
                // against 800 px, the queued message is dropped and the view is hidden at once.
                if (scrollView.getHeight() > 0
                        && height >= scrollView.getHeight()) {
                    handler.removeMessages(1);
                    if (null != noNetView
                            && noNetView.getVisibility() != View.GONE) {
                        noNetView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void showSharePopup() {
        int[] location = new int[2];
        // shareImage is set only in onPageFinished, so no popup appears before the page has
        // loaded.
        if (shareImage != null) {
            if (sharePopup == null || !sharePopup.isShowing()) {
                // Dates are compared as day strings; storing today's date before showing limits
                // the popup to once per calendar day.
                String currentTime = TimeUtils.getStrTime_ymd((System
                        .currentTimeMillis()/1000) + "");
                SharedPreferences sp = AppApplication.getApp()
                        .getSharedPreferences("useInfo", Activity.MODE_PRIVATE);
                String pre_time = sp.getString("share_pop_win1", "");
                if (!currentTime.equals(pre_time)) {
                    sp.edit().putString("share_pop_win1", currentTime).commit();
                    shareImage.getLocationOnScreen(location);
                    View view = getActivity().getLayoutInflater().inflate(
                            R.layout.share_pop, null);
                    ImageView imageView = (ImageView) view
                            .findViewById(R.id.image_share_pop);
                    imageView.setOnClickListener(this);

                    // Built as focusable and then set non-focusable, so the popup does not take
                    // key input from the activity.
                    sharePopup = new PopupWindow(view,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    sharePopup.setOutsideTouchable(true);
                    sharePopup.setFocusable(false);
                    // Horizontally centres the popup on the icon: with the icon at x 600 and a 200
                    // px image, x is 600 - 100 = 500; vertically it sits 50 dp plus a sixth of the
                    // image height above the icon.
                    sharePopup
                            .showAtLocation(
                                    shareImage,
                                    Gravity.NO_GRAVITY,
                                    location[0] - ScreenUtils2.getViewW(imageView) * 8 / 16,
                                    location[1] - ScreenUtils2.Dp2Px(activity, 50.0F) - ScreenUtils2.getViewH(imageView) / 6);
                }
            }
        }
    }

    @Override
    public void onScrollBottom() {
        // The first popup waits for requestShareInfo to have run; afterwards any later scroll to
        // the bottom may show it again, still limited by the daily check.
        if (null == sharePopup && shareRequested) {
            if(!activity.isFinishing()){
                showSharePopup();
            }
        } else if (null != sharePopup && !sharePopup.isShowing()) {
            // Avoids showing a window on an activity that is finishing.
            if(!activity.isFinishing()){
                showSharePopup();
            }
        }
    }

    public void dismissPop() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
    }

    private void shareToSinaWeibo() {
        if (null != forumContent) {
            // The title is sent both as content and as title, together with the share image, the
            // share URL and type 1.
            Intent sinaIntent = new Intent(getActivity(), SinaWeiboShareActivity.class);
            sinaIntent.putExtra("image", forumContent.getShare_img());
            sinaIntent.putExtra("content", forumContent.getTitle());
            sinaIntent.putExtra("title", forumContent.getTitle());
            sinaIntent.putExtra("url", forumContent.getShare_url());
            sinaIntent.putExtra("type", 1);

            // Stored in a static field, so the share code can reach the current activity.
            ShareUtils.shareContext = getActivity();

            startActivity(sinaIntent);
        } else {
            ToastUtils.showText(AppApplication.getApp().getString(com.norrano.news.R.string.aboutdetailactivity_shareno));
        }
    }

    /**
     * -1 means no stored vote; LaudResultListener sets 0 or 1, and vote checks this value before
     * sending a request.
     */
    int laudState = -1;

    /**
     * 刷新哈
     */
    Handler handler = new ForumDetailHandler(this);
}
