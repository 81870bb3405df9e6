/*
 * Shows one news article inside a host activity: the article body goes in a WebView, and a list
 * header holds the like, dislike, share and related-news controls. onAttach stores the host, and
 * onCreate reads the "news" entity and the "type" extra from the host's intent. onCreateView then
 * inflates the layout once, binds the views (which also starts the favorite and laud lookups),
 * sets up the WebView and POSTs for the article. A response callback fills newsContent, and
 * showContent passes that to the host and loads the page. The first onPageFinished then starts the
 * related-news and share-info requests and injects a script that sends image clicks to
 * ImageJsBridge. newsContent, voteState and atHome are fields read by many methods, and sharePopup
 * is static, so every instance shares it.
 */
package com.norrano.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.DetailsActivity;
import com.norrano.news.ImageShowActivity1;
import com.norrano.news.R;
import com.norrano.news.VideoWebActivity;
import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.adapter.NewsDetailAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.ShareGridBean;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.popup.SharePopup;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.DetailScrollView;
import com.norrano.news.view.LoadView;
import com.norrano.news.view.MyWebView;
import com.norrano.news.view.SlideSelectView;
import com.umeng.socialize.Config;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance handles header, toolbar, share-popup and error-page clicks, related-item clicks,
 * scroll-to-bottom and text-size selection. The host is cast to ArticleCallback and UiCallback, so
 * it must implement both interfaces.
 */
@SuppressLint("JavascriptInterface")
public class ArticleFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, DetailScrollView.ScrollBottomListener, SlideSelectView.OnSelectListener {

    /**
     * Set in onCreate and used for the detail, related-news, vote and collect-count requests;
     * requestShareInfo uses its own no-cache instance instead.
     */
    private HttpUtils httpUtils;
    LoadView loadView;
    private final static int MSG_UPDATE_LAYOUT = 2;
    /**
     * Sent to handler 500 ms after the first page finishes loading.
     */
    private final static int MSG_CHECK_CONTENT = 1;
    MyWebView webView;
    NewsContent newsContent;
    NewsEntity newsEntity;
    ListView aboutListView;
    private View headerView;
    ListView hotCommentListView;
    View recLayout;
    /**
     * When true, onPageFinished returns at once, so its post-load setup is skipped.
     */
    boolean pageFinished;
    CommentAdapter2 commentAdapter2;
    private TextView commentSumText;
    TextView praiseText;
    TextView stampText;
    View grayLayout;
    ShareGridBean shareGridBean;
    private View zanCaiLayout;
    private boolean shareInfoRequested;
    /**
     * Static so that the static umDismissPop can reach it; all instances share this one popup
     * reference, and onDestroy clears it.
     */
    static SharePopup sharePopup;
    private ProgressBar hotProgress;
    /**
     * Holds AppConstants.currentMode as it was just before onSelect overwrote it.
     */
    int previousTextSize;
    /**
     * -1 means no vote, 0 means a like was cast and 1 means a dislike; showContent adds one to the
     * matching count and vote refuses a second vote.
     */
    int voteState = -1;
    Activity activity;
    private ViewGroup rootView;
    /**
     * onCreate overwrites this with the intent's "type" extra, which is null when the intent lacks
     * it.
     */
    private String type = "1";
    private PopupWindow shareTipPopup;
    /**
     * True while the WebView shows the article itself; link navigation clears it and onBackPress
     * sets it again after reloading the article.
     */
    private boolean atHome = true;
    private ArticleCallback callback;
    private ImageView shareButton;
    ImageView favButton;

    /**
     * Receives MSG_CHECK_CONTENT from ArticleWebViewClient.onPageFinished.
     */
    private Handler handler = new DetailStatusHandler(this);

    /**
     * Receives the empty message 0 that onSelect sends after a text-size change.
     */
    private Handler textSizeHandler = new DetailContentHandler(this);


    /**
     * Reads activity.getIntent(), so it depends on onAttach having stored the activity first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        httpUtils = HttpManager2.getHttputils();
        // A missing intent or a missing "news" extra both end with an empty NewsEntity, so the
        // methods below can call getters on newsEntity.
        if (intent == null) {
            newsEntity = new NewsEntity();
        } else {

            newsEntity = (NewsEntity) intent.getSerializableExtra("news");
            type = intent.getStringExtra("type");
        }

        if (newsEntity == null) {
            newsEntity = new NewsEntity();
        }
        // Writes the article id and "1" into the global AppConstants user fields, where any code
        // that reads them will see them.
        AppConstants.userName = newsEntity.getArticle_id() + "";
        AppConstants.userToken = "1";
        // Turns off the share editor and installs a progress dialog in the global share Config for
        // share operations to use.
        Config.OpenEditor = false;
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在分享");
        Config.dialog = dialog;
    }

    /**
     * Stores the host and casts it to ArticleCallback; a host that does not implement the
     * interface throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        // A null argument is replaced by a newly constructed DetailsActivity, so the fields and
        // the cast below get an object.
        if (activity == null) {
            activity = new DetailsActivity();
        }
        this.activity = activity;
        callback = (ArticleCallback) activity;
        super.onAttach(activity);

    }

    /**
     * The root view is cached, so a second call returns the same view without rebinding or
     * reloading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_news_detail, null);
            // bindViews must run before setupWebView because it assigns webView; loadData comes
            // last so its callback finds all views bound.
            bindViews(rootView);
            setupWebView();
            loadData();
        }

        return rootView;
    }

    public interface ArticleCallback {
        public void sendResult(NewsContent newsContent);

        public void setUrl(String url);
    }



    /**
     * Looks up the laud-table row whose _id is the article id and hands the result to
     * LaudResultCallback.
     */
    final void queryLaudState() {
        final DatabaseManager dbManager = DatabaseManager.getInstance();

        String sql = "select * from " + DatabaseConfig.newsLaudTable + " where _id="
                + newsEntity.getArticle_id();
        dbManager.queryData_news_laud(activity, sql, new LaudResultCallback(this));
    }



    /**
     * POSTs the article id, type, ad id and nav id plus the shared public parameters, and
     * NewsDetailCallback handles the reply. The error-page click calls this again to retry.
     */
    private void loadData() {
        LogUtils.log("getData----" + newsContent);
        RequestParams params = new RequestParams();
        if (newsEntity != null) {
            params.addBodyParameter("articleId", "" + newsEntity.getArticle_id());
            params.addBodyParameter("articleType", newsEntity.getArticle_type());
            params.addBodyParameter("adId", newsEntity.getAd_id());
            params.addBodyParameter("appnavId", newsEntity.getApp_nav_id());
            ApiUrls.addPublicParams1(params);
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.news-service.example/api/show", params,
                new NewsDetailCallback(this));
    }

    /**
     * Does nothing until newsContent has been parsed; otherwise it fills the counts, picks how to
     * load the body and syncs the comment count into newsEntity.
     */
    final void showContent() {
        if (newsContent != null) {
            callback.sendResult(newsContent);
            commentSumText.setText(newsContent.getComment_sum());
            if (newsEntity != null && newsEntity.isGuideSoft()) {
                commentSumText.setVisibility(View.GONE);
            } else {
                commentSumText.setVisibility(View.VISIBLE);
            }
            // A cast vote is added to the server count for display, e.g. laud "12" with voteState
            // 0 shows "13". A count that is not numeric throws NumberFormatException.
            if (voteState == 0) {
                praiseText.setText(
                        String.valueOf(Integer.parseInt(newsContent.getLaud())
                                + 1));
                stampText.setText(newsContent.getStamp());
            } else if (voteState == 1) {
                praiseText.setText(newsContent.getLaud());
                stampText.setText(String.valueOf(Integer.parseInt(newsContent
                        .getStamp()) + 1));
            } else {
                praiseText.setText(newsContent.getLaud());
                stampText.setText(newsContent.getStamp());
            }



            // Types "5" and "7" carry a URL to load. Other types carry HTML, and the
            // "imagelistner" bridge is registered before loading so the script from
            // hookImageClicks can call it.
            if ("5".equals(newsContent.getArticle_type()) || "7".equals(newsContent.getArticle_type())) {
                webView.loadUrl(newsContent.getContent());
                callback.setUrl(newsContent.getContent());
            } else {
                webView.addJavascriptInterface(
                        new ImageJsBridge(activity), "imagelistner");
                String channelModel = webView.replaceImg(newsContent.getContent());

                webView.loadDataWithBaseURL(null, channelModel, "text/html",
                        "utf-8", null);
                if ("3".equals(newsContent.getArticle_type())) {
                    callback.setUrl(newsContent.getCopyrightUrl());

                }
            }


            updateCommentSum(newsContent);

        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for an empty or non-numeric comment count.
     */
    private void updateCommentSum(NewsContent content) {
        newsEntity.setComment_sum(Integer.parseInt(content.getComment_sum()));
    }

    /**
     * Offline path: reads the response stored in a file keyed by the detail API URL plus the
     * article id. A missing entity, a missing file or an empty file each show the error page with
     * the refresh text.
     */
    final void loadCachedData() {
        if (newsEntity == null) {
            loadView.showErrorPage(AppApplication.getApp().getString(R.string.detail_refresh));
            return;
        }
        File file = FileUtils.getOffFileByUrl("http://api.news-service.example/api/show"
                + newsEntity.getArticle_id());
        if (file == null) {
            loadView.showErrorPage(AppApplication.getApp().getString(R.string.detail_refresh));
            return;
        }
        String json = FileUtils.file2String(file, null);

        if (json == null || "".equals(json)) {
            loadView.showErrorPage(AppApplication.getApp().getString(R.string.detail_refresh));
            return;
        }
        newsContent = NewsContent.parseJsonObject(JsonResult.parseJsonObject(json));
        // getError() returning true is the case that shows content; otherwise the parsed message
        // is shown, or the refresh text when parsing returned null.
        if (newsContent != null && newsContent.getError()) {
            showContent();
        } else {
            String msg = newsContent == null ? AppApplication.getApp().getString(R.string.detail_refresh)
                    : newsContent.getMessage();
            loadView.showErrorPage(msg);
        }
    }

    /**
     * JavaScript is enabled because hookImageClicks and ImageJsBridge both depend on it; zoom is
     * off and the background is transparent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundResource(R.color.transparent);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The header layout is added to hotCommentListView, so the buttons and related list scroll
     * together with the comments.
     */
    private void bindViews(ViewGroup rootView) {
        headerView =  activity.getLayoutInflater().inflate(R.layout.details_list_head, null);
        View shareWechat =  headerView.findViewById(R.id.detail_imageView_wechat);
        View shareWechatMoments =  headerView.findViewById(R.id.detail_imageView_wechatmoments);
        View shareQQ =  headerView.findViewById(R.id.detail_imageView_qq);
        grayLayout =  rootView.findViewById(R.id.gray_layout);
        zanCaiLayout =   headerView.findViewById(R.id.newsDetail_zancailayout);
        hotCommentListView =  (ListView) rootView
                .findViewById(R.id.hotcomment_listview);
        hotCommentListView.addHeaderView(headerView);
        loadView =  (LoadView) rootView.findViewById(R.id.detail_noNet);
        webView =   (MyWebView) rootView.findViewById(R.id.detail_webview);
        praiseText =   (TextView) headerView.findViewById(R.id.newsDetail_textView_zhan);
        stampText =   (TextView) headerView.findViewById(R.id.newsDetail_textView_cai);
        aboutListView =   (ListView) headerView.findViewById(R.id.aboutRemment_listview);
        recLayout =   headerView.findViewById(R.id.newsDetail_reclayout);
        hotProgress =  ( ProgressBar) headerView.findViewById(R.id.hot_progress);

        hotCommentListView
                .setOnItemClickListener(new ItemClickListener(this)
                );
        shareWechat.setOnClickListener(this);
        shareWechatMoments.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        aboutListView.setOnItemClickListener(this);
        loadView.setErrorPageClickListener(this);
        praiseText.setOnClickListener(this);
        stampText.setOnClickListener(this);
        // The comment count, share and favorite views are looked up in the activity, not in
        // rootView, so the activity's layout must already be set.
        commentSumText = (TextView) activity
                .findViewById(R.id.newsDetail_textView_commentSum);

        shareButton = (ImageView) activity
                .findViewById(R.id.imageview_share);
        shareButton.setOnClickListener(this);

        favButton = (ImageView) activity
                .findViewById(R.id.imageview_fav);
        favButton.setOnClickListener(this);
        // Both state lookups use newsEntity, which onCreate has already set by this point.
        queryFavoriteState();
        queryLaudState();
    }

    /**
     * Passes the whole save-table query and the article id to getDataState, and LikeCallback
     * receives the outcome.
     */
    private void queryFavoriteState() {
        DatabaseManager dbManager = DatabaseManager.getInstance();
        String sql = "select * from " + DatabaseConfig.saveTable;
        if (newsEntity != null) {
            dbManager.getDataState(activity, sql, newsEntity.getArticle_id() + "", new LikeCallback(this));
        }
    }

    /**
     * The injected script joins each img's data-original value with a trailing comma and tags each
     * img with its index as "myid". On click it calls openImage with the list and that index. Two
     * images a and b give "a,b,", and clicking the second passes "1". It only works after the page
     * has finished loading, when the img elements exist.
     */
    private void hookImageClicks() {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "var imgurl='';"
                + " for(var i=0;i<objs.length;i++)  " + "{"
                + "imgurl+=objs[i].getAttribute('data-original')+',';"
                + "objs[i].setAttribute('myid',''+i);" + "objs[i].onclick=function() "
                + "     {  " + "var myid=this.getAttribute('myid');"
                + "  window.imagelistner.openImage(imgurl,myid); " + "     }  "
                + "}" + "})()");
    }

    /**
     * Non-static inner class, so openImage reads the fragment's current newsContent and
     * newsEntity.
     */
    public class ImageJsBridge {
        private Context context;

        public ImageJsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img, String index) {
            Intent intent = new Intent();

            if (newsContent != null && newsContent.getError() && "3".equals(
                    newsContent.getArticle_type())) {
                intent.putExtra("videoUrl", newsContent.getVideo_url());
                intent.setClass(context, VideoWebActivity.class);
                context.startActivity(intent);

            } else {
                // String.split drops trailing empty strings, so "a,b," becomes [a, b].
                // Integer.valueOf throws NumberFormatException for a non-numeric index.
                String[] imgs = img.split(",");
                ArrayList<String> infos = new ArrayList<String>();
                for (String i : imgs) {
                    infos.add(i);
                }
                intent.putStringArrayListExtra("infos", infos);
                intent.putExtra("index", Integer.valueOf(index));
                intent.putExtra("title", newsEntity.getArticle_title());
                intent.setClass(context, ImageShowActivity1.class);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Runs once per fragment, from the first onPageFinished. It asks the host to update its UI,
     * and only for non-guide articles it loads related news, shows the comment list and requests
     * share info.
     */
    private void onPageReady() {
        ((UiCallback) activity).changeUI();
        if (newsEntity != null && !newsEntity.isGuideSoft()) {
            loadRelatedNews();
            hotCommentListView.setAdapter(null);
            hotCommentListView.setVisibility(View.VISIBLE);
            requestShareInfo();
        }
    }

    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            atHome = false;
            webView.setOnMyScrollListener(null);
            String suffix = "";
            try {
                // A URL shorter than four characters throws here and returns false, which leaves
                // the load to the WebView.
                suffix = url.substring(0, 4);
            } catch (Exception e) {

                e.printStackTrace();
                return false;
            }
            // Schemes other than http go to an ACTION_VIEW intent, and "https" begins with "http"
            // so it stays in the WebView. A startActivity failure is only printed, and the click
            // is still reported as handled.
            if (!TextUtils.isEmpty(suffix) && !suffix.equals("http")) {
                // 点击新闻页面中有超链接
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // 点击新闻页面中有超链接
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageFinished)
                return;

            super.onPageFinished(view, url);
            onPageReady();
            hookImageClicks();
            handler.sendEmptyMessageDelayed(MSG_CHECK_CONTENT, 500);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            view.goBack();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }



    /**
     * Uses the related list embedded in the detail response when it is non-empty, fixing the
     * list's height from its children with the value 150. Otherwise it POSTs for the list, and
     * RelatedNewsCallback handles the reply.
     */
    private void loadRelatedNews() {
        if (newsContent != null) {
            if (newsContent.getNew_list() != null
                    && newsContent.getNew_list().size() > 0) {
                recLayout.setVisibility(View.VISIBLE);
                NewsDetailAdapter adapter = new NewsDetailAdapter(newsContent
                        .getNew_list(), activity);
                aboutListView.setAdapter(adapter);
                ScreenUtils2.setListViewHeightBasedOnChildren(aboutListView, 150);
            }else {
                RequestParams params = new RequestParams();
                if (newsEntity != null) {
                    params.addBodyParameter("articleId", "" + newsEntity.getArticle_id());
                    params.addBodyParameter("articleType", newsEntity.getArticle_type());
                    ApiUrls.addPublicParams1(params);
                }
                LogUtils.log("请求 相关新闻");
                httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.news-service.example/newapi/aboutlist", params,
                        new RelatedNewsCallback(this));
            }

        }
    }


    @Override
    public void onSelect(int textSize) {
        previousTextSize = AppConstants.currentMode;
        AppConstants.currentMode = textSize;
        Log.e("TAG==mTextSize=", textSize + "");
        SharedPreferences mySharePerferences = activity
                .getSharedPreferences(AppConstants.CONFIG_FILE_NAME,
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePerferences.edit();
        editor.putInt(AppConstants.TEXT_SIZE_KEY, textSize);
        editor.commit();
        try {
            textSizeHandler
                    .sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_fav:
                toggleFavorite();
                StatService.onEvent(getActivity(),"1008","收藏",1);
                break;
            case R.id.imageview_share:
                initShareView(false);
                StatService.onEvent(getActivity(),"1009","分享初始化",1);
                break;
            // Asks the host's handler to act: message 1 for more comments and message 2 for read
            // mode.
            case R.id.detail_more_comment:
                if (activity != null) {
                    ((UiCallback) activity).getHandler().sendEmptyMessage(1);
                }
                break;
            case R.id.newsDetail_textView_zhan:
                vote(praiseText);
                break;
            case R.id.newsDetail_textView_cai:
                vote(stampText);
                break;
            case R.id.imageView_wechatmoments:
                ShareUtils.setWXCShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.imageView_wechat:
                ShareUtils.setWXShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.imageView_qq:
                ShareUtils.setQQShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.imageView_qzone:
                ShareUtils.setQZONEShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.imageView_sinaweibo:
                ShareUtils.setSINAShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.imageView_readmode:
                if (activity != null) {
                    ((UiCallback) activity).getHandler().sendEmptyMessage(2);
                }
                break;
            case R.id.imageView_jubao:
                reportArticle();
                break;
            case R.id.share_cancel:
                umDismissPop();
                break;
            case R.id.detail_imageView_wechatmoments:
                ShareUtils.setWXCShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.detail_imageView_wechat:
                ShareUtils.setWXShareContent(activity, newsContent);
                umDismissPop();
                break;
            case R.id.detail_imageView_qq:
                ShareUtils.setQQShareContent(activity, newsContent);
                umDismissPop();
                break;

            case R.id.error_page:
                loadData();
                break;
            // With no share info yet this requests it; otherwise it opens the share popup.
            case R.id.tv_noshare:
                if (shareGridBean == null) {
                    requestShareInfo();
                } else {
                    initShareView(false);
                }
                break;
            case R.id.image_share_pop:
                initShareView(false);
                break;
        }
    }

    /**
     * Only shows a success toast; no request is sent.
     */
    private void reportArticle() {
        ToastUtils.makeText(R.drawable.handle_success, "举报成功");
    }

    /**
     * Allows one vote per article: voteState 0 or 1 shows the matching toast and returns. It reads
     * newsContent's article id, so newsContent must be loaded.
     */
    private void vote(TextView v) {
        if (voteState == 0) {
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.cashmalladapter_yestop));
            return;
        } else if (voteState == 1) {
            ToastUtils.makeText(AppApplication.getApp().getString(R.string.forumdetailfragment_yesdown));
            return;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("articleId", "" + newsContent.getArticle_id());
        // Sends "laud" when the clicked view is praiseText and "stamp" otherwise; VoteCallback
        // gets the view so it can update that view.
        if (v.getId() == praiseText.getId()) {
            params.addBodyParameter("type", "laud");
        } else {
            params.addBodyParameter("type", "stamp");
        }
        ApiUrls.addPublicParams1(params);
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.news-service.example/count/count", params,
                new VoteCallback(this, v));

    }

    /**
     * The flag is set before the guide check, so it is true even when no request goes out.
     */
    private void requestShareInfo() {
        shareInfoRequested = true;
        if (!newsEntity.isGuideSoft()) {
            HttpUtils httpUtils = HttpManager2.getHttpUtilsNoCache();
            httpUtils.send(HttpRequest.HttpMethod.GET,
                    "http://share.news-service.example/api/app/article_share.php?plat=android&proct=YOUR_PRODUCT_ID&apiCode=4&aid="
                            + newsEntity.getArticle_id(),
                    new CommentCallback(this));
        }
    }

    /**
     * Swaps the comment list for the progress bar; hideLoading reverses the swap.
     */
    final void showLoading() {
        hotProgress.setVisibility(View.VISIBLE);
        hotCommentListView.setVisibility(View.GONE);
    }

    final void hideLoading() {
        hotProgress.setVisibility(View.GONE);
        hotCommentListView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the text-size dialog, starting from the current mode, only when content, WebView and
     * activity are all present.
     */
    public void showFontext() {
        if (newsContent != null) {
            if (webView != null && activity != null) {
                int checkWhich = AppConstants.currentMode;
                ContentHandler contentHandler = new ContentHandler(this,
                        checkWhich);

                SharedPreferences settings = activity.getSharedPreferences(
                        AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE);

                AppViewUtils.showSetTextSize(activity, settings,
                        contentHandler);
            }
        }
    }

    // Types "5" and "7" hold a page URL; the others hold HTML whose images go through replaceImg.
    final void reloadContent() {
        // Called by setReadMode and onBackPress; unlike showContent it neither registers the
        // bridge again nor notifies the host.
        if ("5".equals(newsContent.getArticle_type()) || "7".equals(newsContent.getArticle_type())) {
            webView.loadUrl(newsContent.getContent());
        } else {
            webView.loadDataWithBaseURL(null, webView.replaceImg(newsContent.getContent()),
                    "text/html", "utf-8", null);
        }
    }

    /**
     * Reloads the body and resets the related list and load view, then swaps each themed drawable
     * and color according to AppConstants.summaryMode.
     */
    public void setReadMode() {
        if (rootView != null && newsContent != null) {


            reloadContent();


            NewsDetailAdapter adapter = new NewsDetailAdapter(newsContent
                    .getNew_list(), activity);
            aboutListView.setAdapter(adapter);
            loadView.flushView();

            if (AppConstants.summaryMode) {
                /**白天模式*/
                stampText.setBackgroundResource(R.drawable.zan_cai_bg_day);
                praiseText.setBackgroundResource(R.drawable.zan_cai_bg_day);

                headerView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color));
                favButton.setImageResource(R.drawable.article_like_day);
                shareButton.setImageResource(R.drawable.article_share_day);
                headerView.findViewById(R.id.view_bule_line).setBackgroundColor(getResources().getColor(R.color.divider_day));
                if (rootView!=null){
                    rootView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color));
                    rootView.findViewById(R.id.detail_share_layout).setBackgroundResource(R.drawable.share_bg_day);
                }
            } else {
                /**夜间模式*/
                stampText.setBackgroundResource(R.drawable.zan_cai_bg_night);
                praiseText.setBackgroundResource(R.drawable.zan_cai_bg_night);

                headerView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color_night));
                favButton.setImageResource(R.drawable.article_like_night);
                shareButton.setImageResource(R.drawable.article_share_night);
                headerView.findViewById(R.id.view_bule_line).setBackgroundColor(getResources().getColor(R.color.divider_night));
                if (rootView!=null){
                    rootView.setBackgroundColor(getResources().getColor(R.color.activity_bg_color_night));
                    rootView.findViewById(R.id.detail_share_layout).setBackgroundResource(R.drawable.share_bg_night);
                }
            }
        }
    }


    /**
     * Builds a new popup on every call and stores it in the static field even when the activity is
     * finishing. The gray overlay is shown, PopupDismissListener is attached, and the popup is
     * anchored to the bottom of the window.
     */
    public void initShareView(boolean editShow) {

        sharePopup = new SharePopup(this.getActivity(), this,this);

        if (activity == null || activity.isFinishing()) {
            return;
        }
        grayLayout.setVisibility(View.VISIBLE);
        sharePopup.setOnDismissListener(new PopupDismissListener(this));
        /** 设置位置 底部 **/
        sharePopup.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal
    private static String sqlText(Object value) {
        // E.g. O'Hara becomes O''Hara; a null value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Tries the insert first: a successful insert means the article is now saved. When the insert
     * fails, the row is deleted, which toggles the article back to unsaved.
     */
    private void toggleFavorite() {
        if (newsEntity == null) {
            ToastUtils.showText("数据错误,收藏失败");
            return;
        }
        final DatabaseManager dbManager = DatabaseManager.getInstance();
        // Text fields pass through sqlText; ids, counts and status flags are concatenated as they
        // are. The save time is in seconds.
        String sql = "insert into "
                + DatabaseConfig.saveTable
                + " values('"
                + String.valueOf(newsEntity.getArticle_id())
                + "','"
                + sqlText(newsEntity.getNewsCategory())
                + "','"
                + String.valueOf(newsEntity.getMark())
                + "','"
                + String.valueOf(newsEntity.getComment_sum())
                + "','"
                + sqlText(newsEntity.getArticle_type())
                + "','"
                + sqlText(newsEntity.getArticle_title())
                + "','"
                + sqlText(newsEntity.getSource())
                + "','"
                + sqlText(newsEntity.getSource_url())
                + "','"
                + System.currentTimeMillis() / 1000
                + "','"
                + sqlText(newsEntity.getDescription())
                + "','"
                + sqlText(newsEntity.getNewsAbstract())
                + "','"
                + sqlText(newsEntity.getComment()) + "','" + sqlText(newsEntity.getLocal())
                + "','" + sqlText(newsEntity.getPicListString()) + "','"
                + sqlText(newsEntity.getPicOne()) + "','" + sqlText(newsEntity.getPicTwo()) + "','"
                + sqlText(newsEntity.getPicThr()) + "','" + newsEntity.getIsLarge()
                + "','" + newsEntity.getCollectStatus() + "','"
                + newsEntity.getLikeStatus() + "','" + newsEntity.getInterestedStatus()
                + "','','','','100','0','0','','','1','0','','','');";
        boolean result = dbManager.changeData(activity, sql);
        if (result) {
            favButton.setImageResource(R.drawable.article_like_h);
            ToastUtils.makeText(R.drawable.collect_add, "收藏成功");
            // The first successful save, read with a default of true, opens the share popup; the
            // server's collect_sum count is then bumped for this article.
            if (PreferenceUtils.getIsFirstByPamars(getActivity().getSharedPreferences(AppConstants.CONFIG_FILE_NAME, Context.MODE_PRIVATE),
                    AppConstants.SAVE_IS_FIRST_KEY, true)) {
                initShareView(true);
            }
            String url = String.format(ApiUrls.countType, newsEntity.getArticle_id() + "", "collect_sum");
            httpUtils.send(HttpRequest.HttpMethod.POST, url,
                    new EmptyCallback(this));
        } else {
            // Deletes by _id; if the delete fails too, a failure toast is shown.
            sql = "delete from " + DatabaseConfig.saveTable + " where _id="
                    + String.valueOf(newsEntity.getArticle_id());

            result = dbManager.changeData(activity, sql);
            if (result) {
                if (AppConstants.summaryMode) {
                    favButton.setImageResource(R.drawable.article_like_day);
                } else {
                    favButton.setImageResource(R.drawable.article_like_night);
                }

                ToastUtils.makeText(R.drawable.collect_remove, AppApplication.getApp().getString(
                        R.string.circledetailactivity_collectcancel));
                return;
            }

            ToastUtils.makeText(R.drawable.handle_fail, AppApplication.getApp().getString(
                    R.string.newforumcommentadapter_fail));
        }

    }

    /**
     * Scrolls the WebView back to its top, and does nothing if the view is not yet bound.
     */
    public void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    /**
     * Bumps the shown count by one, e.g. "9" becomes "10"; a non-numeric count is left as it is.
     * newsEntity is not updated.
     */
    public void addComment(Comment comment) {
        if (newsContent != null) {
            try {
                int sum = Integer.parseInt(newsContent.getComment_sum()) + 1;
                newsContent.setComment_sum(sum + "");
                commentSumText.setText(sum + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Closes the comment dialog, loads a placeholder and destroys the WebView, closes both popups
     * and clears the static reference so umDismissPop no longer reaches this popup.
     */
    @Override
    public void onDestroy() {
        if (commentAdapter2 != null) {
            commentAdapter2.closeCommentDialog();
        }
        if (webView != null) {
            webView.loadUrl("http//");
            webView.destroy();
        }
        dismissPop();
        umDismissPop();
        sharePopup = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        try {
            NewsEntity entity = (NewsEntity) aboutListView
                    .getAdapter().getItem(position);

            Intent intent = new Intent(activity, DetailsActivity.class);
            intent.putExtra("news", entity);
            intent.putExtra("type", "2");
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a tip bubble over the share button at most once per calendar day, tracked as
     * "share_pop_win" in the "useInfo" preferences. Launches with the "isPush" extra skip that
     * daily limit.
     */
    private void showSharePopup() {
        int[] location = new int[2];

        if (shareButton != null && (shareTipPopup == null || !shareTipPopup.isShowing())) {
            if (!getActivity().getIntent().getBooleanExtra("isPush", false)) {

                String now_ymd = TimeUtils.getStrTime_ymd(System.currentTimeMillis() / 1000 + "");
                SharedPreferences sp = AppApplication.getApp().getSharedPreferences("useInfo", Context.MODE_PRIVATE);
                String shareString = sp.getString("share_pop_win", "");
                if (now_ymd.equals(shareString)) {
                    return;
                } else {
                    sp.edit().putString("share_pop_win", now_ymd).commit();
                }
            }
            shareButton.getLocationOnScreen(location);
            View view = getActivity().getLayoutInflater().inflate(R.layout.share_pop, null);
            ImageView sharePopView = (ImageView) view.findViewById(R.id.image_share_pop);
            sharePopView.setOnClickListener(this);
            shareTipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            shareTipPopup.setOutsideTouchable(true);
            shareTipPopup.setFocusable(false);

            // x is the button's x minus half the popup width (8/16); y is the button's y minus 50
            // dp minus a sixth of the popup height. E.g. a width of 200 px moves it left by 100.
            shareTipPopup.showAtLocation(shareButton, 0, location[0]
                    - ScreenUtils2.getViewW(sharePopView) * 8 / 16, location[1]
                    - ScreenUtils2.Dp2Px(activity, 50.0F) - ScreenUtils2.getViewH(sharePopView) / 6);
        }
    }


    @Override
    public void onScrollBottom() {

        if (shareTipPopup == null && !activity.isFinishing()) {
            showSharePopup();
        } else if (shareTipPopup != null && !shareTipPopup.isShowing() && !activity.isFinishing()) {
            showSharePopup();
        }
    }

    public void dismissPop() {
        if (shareTipPopup != null && shareTipPopup.isShowing()) {
            shareTipPopup.dismiss();
        }
    }

    /**
     * Static, so the host can call it without an instance; it acts on whichever popup the static
     * field holds.
     */
    public static void umDismissPop() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
    }

    /**
     * Returns true when the back press was consumed. WebView history comes first; otherwise, after
     * leaving the article, a current URL equal to the original URL causes the article to be
     * reloaded.
     */
    public boolean onBackPress() {
        boolean eat = false;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            eat = true;
        } else if (!atHome && newsContent != null && webView != null && webView.getUrl() != null
                && webView.getOriginalUrl() != null && webView.getUrl().equals(webView.getOriginalUrl())) {
            reloadContent();
            atHome = true;
            eat = true;
        }
        return eat;
    }


}
