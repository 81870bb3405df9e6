/*
 * Shows one goods item. onCreate wires the views, then loadGoodsDetail sends a GET for the item id
 * from the launching intent, and MallDetailCallback receives the reply. updateGoodsInfo fills the
 * text fields and calls showBanner. showBanner builds a looping image carousel and two tab pages:
 * a web view for the HTML content and a text view for the rule. The carousel puts a copy of the
 * last image in front and a copy of the first behind, and the page callbacks share currentPosition
 * and imageUrls to map pages to dots and jump off those padding pages.
 */
package com.norrano.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.ImageListPagerAdapter;
import com.norrano.news.adapter.ViewListPagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.MallViewPager;
import com.norrano.news.view.MallWebView;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MallDetailActivity  extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Top carousel; its page indices run over the padded list, so index 1 is the first real image.
     */
    @ViewInject(R.id.viewPager1)
    private MyViewPager mallViewPager;
    /**
     * Image addresses kept after filtering in showBanner; its size n is what both page callbacks
     * compare against, and it stays null until showBanner runs.
     */
    private ArrayList<String> imageUrls;
    /**
     * Carousel pages in order: a copy of the last image, the n real images, then a copy of the
     * first, n+2 pages in all when n is above zero.
     */
    private List<ImageView> bannerImageViews = new ArrayList<ImageView>();
    /**
     * One indicator dot per real image, indexed 0 to n-1 with no padding entries.
     */
    private List<ImageView> dotImageViews = new ArrayList<ImageView>();

    /**
     * Lower pager; the radio group moves it to page 0 or page 1.
     */
    @ViewInject(R.id.viewPager2)
    MallViewPager mallDetailViewPager;
    @ViewInject(R.id.radioGroup)
    RadioGroup tapRG;
    @ViewInject(R.id.view_line1)
    private View line1;
    @ViewInject(R.id.view_line2)
    private View line2;

    /**
     * Overlay used both for the loading spinner and for the no-network retry state.
     */
    @ViewInject(R.id.layout_nodata)
    private RelativeLayout layout_nodata;
    ViewListPagerAdapter mallHelper;

    private String goodsId;
    MallWebView webView;
    /**
     * Last index reported by onPageSelected, counted over the padded list;
     * onPageScrollStateChanged reads it to decide whether to jump.
     */
    private int currentPosition;
    int pageCount;

    /**
     * Parsed response; updateGoodsInfo reads its first goods entry for the price, and onClick
     * hands it to ExGoodsActivity.
     */
    MallDetail mallDetail;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        setNeedBackGesture(true);
        // initViews must run first so the injected views and their listeners exist before the
        // request's callback can use them.
        initViews();
        loadGoodsDetail();
    }
    /**
     * Builds a fresh web view on each call, with JavaScript on and a single-column layout so the
     * HTML body fits the view width; setRenderPriority is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void initWebView() {
    	 webView = new MallWebView(MallDetailActivity.this);
    	 webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptEnabled(true);  
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    private void initViews() {
        TextView topTitle = (TextView) findViewById(R.id.textView_apptitle);
        topTitle.setText(getResources().getString(R.string.malldetailactivity_gift));
        // Injection fills the @ViewInject fields, so every listener call below that uses them must
        // come after it; the title is looked up directly and does not depend on it.
        ViewUtils.inject(this);
        tapRG.setOnCheckedChangeListener(this);
        mallViewPager.setOnPageChangeListener(this);
        TextView okTV = (TextView) findViewById(R.id.tv_ex_ok);
        okTV.setOnClickListener(this);
        // The lower pager gets its own listener object, so this activity's page callbacks serve
        // the carousel alone.
        mallDetailViewPager.setOnPageChangeListener(new MallDetailPageListener(this));
    }

    private void showBanner(MallDetailShow cash){
        LinearLayout dotContainer = (LinearLayout) findViewById(R.id.lin_icons);
        imageUrls = new ArrayList<String>();
        // Entries that are null or the literal text "null" are skipped, so n can be smaller than
        // the image list; each kept name is prefixed with the attachment base address.
        for (int i = 0; i < cash.getImage().size(); i++) {
        	if(cash.getImage().get(i) != null && !cash.getImage().get(i).equals("null") )
       		 imageUrls.add("http://forum.example/attachments/"+cash.getImage().get(i));
            
        }
        
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView iv = new ImageView(MallDetailActivity.this);
            // The leading padding page is added once, before image 0, and shows the last image:
            // with images a, b, c the list starts c, a.
            if(i==0){
            	 ImageView iv1 = new ImageView(MallDetailActivity.this);
            	 iv1.setScaleType(ImageView.ScaleType.FIT_XY);
                 AppApplication.getBitmapUtils().display(iv1,imageUrls.get(imageUrls.size()-1));
                 bannerImageViews.add(iv1);
            }
            AppApplication.getBitmapUtils().display(iv,imageUrls.get(i));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImageViews.add(iv);

            ImageView dotImageView = new ImageView(this);
            dotImageView.setImageResource(R.drawable.news_pic_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);// 4个参数按顺序分别是左上右下
            dotImageView.setLayoutParams(params);
            dotImageViews.add(dotImageView);
            dotContainer.addView(dotImageView);
        }
        // The trailing padding page repeats image 0, giving c, a, b, c, a for three images; with
        // no images neither padding page is added and the list stays empty.
        if (!imageUrls.isEmpty()) {
            ImageView iv = new ImageView(MallDetailActivity.this);
            AppApplication.getBitmapUtils().display(iv,imageUrls.get(0));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImageViews.add(iv);
        }
        ImageListPagerAdapter bannerPageAdapter = new ImageListPagerAdapter(bannerImageViews);
        // Highlights the dot of image 0, matching the start page set below.
        if (!dotImageViews.isEmpty()) {
            dotImageViews.get(0)
                    .setImageResource(R.drawable.news_pic_select);
        }
        ScreenUtils2.changeH(mallViewPager,280);
        mallViewPager.setAdapter(bannerPageAdapter);
        // Index 1 is the first real image, since index 0 is the padding copy of the last one.
        mallViewPager.setCurrentItem(1);
        
        initWebView();//初始化网页
        List<View> viewList = new ArrayList<View>();
       
		// Content tab: the web view loads the response's HTML as a string with no base URL, as
		// UTF-8 text/html.
		final LinearLayout parent1 = new LinearLayout(MallDetailActivity.this);
		parent1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parent1.setOrientation(LinearLayout.VERTICAL);
	
        webView.loadDataWithBaseURL(null, cash.getContent(),  "text/html",  "utf-8", null);
        parent1.addView(webView);
		viewList.add(parent1);
		
		// Rule tab: plain text with padding and extra line spacing.
		final LinearLayout parent2 = new LinearLayout(MallDetailActivity.this);
		parent2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parent2.setOrientation(LinearLayout.VERTICAL);
		
		TextView text1 = new TextView(this);				
		text1.setText(cash.getRule());
		text1.setPadding(20, 10, 20, 10);
		text1.setLineSpacing(20f, 1.0f);
		text1.setTextSize(14.0f);
		// Text colour follows AppConstants.summaryMode: true picks item_title_normal, false picks
		// the night colour.
		if(AppConstants.summaryMode){
			text1.setTextColor(getResources().getColor(R.color.item_title_normal));
		}else{
			text1.setTextColor(getResources().getColor(R.color.item_title_normal_night));
		}
		parent2.addView(text1);
		viewList.add(parent2);
		webView.setWebViewClient(new MallDetailWebViewClient(this));
		// The two tab pages are listed content first, then rule, and handed with this activity to
		// MallDetailHandler.
		handler = new MallDetailHandler(MallDetailActivity.this, parent2, parent1, viewList);
		
    	
    }

    /**
     * Re-reads the id extra on each call, so a retry from the no-network view asks for the same
     * item; the query fixes cat to 0.
     */
    private void loadGoodsDetail() {
        goodsId = getIntent().getStringExtra("id");
       String url = "http://forum.example/api/2.0.3/app_goods_show.php?plat=android&proct=tiantiantansuo_app&apiCode=4&id="+goodsId+"&cat=0";
        HttpUtils httpUtils = HttpManager2.getHttputils();
        // The reply arrives asynchronously in MallDetailCallback; this method returns as soon as
        // the request is queued.
        httpUtils.send(HttpRequest.HttpMethod.GET, url,new MallDetailCallback(this));

    }

    /**
     * The price comes from the first goods entry of mallDetail rather than from cash, so
     * mallDetail must already hold the response when this runs; the other fields join cash values
     * with string resources.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    final void updateGoodsInfo(MallDetailShow cash) {
        showBanner( cash);
        TextView tvOwned = (TextView) findViewById(R.id.tv_jifen);
        tvOwned.setText(cash.getIntegral()+AppApplication.getApp().getString(R.string.sign_jinbi));

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(cash.getTitle());
        TextView price = (TextView) findViewById(R.id.tv_jifen1);
        price.setText("\uFFE5"+((MallDetailShow) mallDetail.getGoodsShow().get(0)).getPrice());
        TextView policy = (TextView) findViewById(R.id.tv_count);
        
        policy.setText(AppApplication.getApp().getString(R.string.mallcashdetailactivity_count));

        TextView time = (TextView) findViewById(R.id.tv_time);
        time.setText(cash.getTime()+AppApplication.getApp().getString(R.string.malldetailactivity_fh));

        TextView people = (TextView) findViewById(R.id.tv_people);
        
        // Joins state, a resource, count and another resource with no separators in between.
        people.setText(cash.getState()+AppApplication.getApp().getString(R.string.malldetailactivity_dh)+cash.getCount()+AppApplication.getApp().getString(R.string.malldetailactivity_count));
    }

    /**
     * Makes the overlay visible in both modes. true shows the spinner and loading text and hides
     * the no-network parts. false does the reverse and makes the no-network text and image
     * clickable, which reaches onClick and retries the load.
     */
    void showLoadingPanel(boolean on) {
        layout_nodata.setVisibility(View.VISIBLE);

        if (on) {
            ((ProgressBar) findViewById(R.id.loading_progress))
                    .setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.detail_loading))
                    .setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_nonet))
                    .setVisibility(View.INVISIBLE);
            ((ImageView) findViewById(R.id.no_net_biaoqing))
                    .setVisibility(View.INVISIBLE);
        } else {
            ((ProgressBar) findViewById(R.id.loading_progress))
                    .setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.detail_loading))
                    .setVisibility(View.INVISIBLE);

            TextView tv = (TextView) findViewById(R.id.tv_nonet);
            tv.setVisibility(View.VISIBLE);
            ImageView iv = (ImageView) findViewById(R.id.no_net_biaoqing);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(this);
            tv.setOnClickListener(this);
        }
    }


    /**
     * GONE rather than INVISIBLE, so the overlay also stops taking layout space.
     */
    final void hideNoData() {

        layout_nodata.setVisibility(View.GONE);
    }



    /**
     * The argument is the scroll state despite its name, and 0 is ViewPager's idle state. Once a
     * swipe settles on a padding page, the pager jumps without animation to the real page showing
     * the same image. With n = 3, index 0 goes to 3 and index 4 goes to 1. Waiting for idle keeps
     * the jump from cutting into the swipe.
     */
    @Override
    public void onPageScrollStateChanged(int position) {

        if(position == 0){
            if(currentPosition < 1){
                currentPosition = imageUrls.size();
                mallViewPager.setCurrentItem(currentPosition, false);
            }else if(currentPosition > imageUrls.size()){
                mallViewPager.setCurrentItem(1, false);
            }
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps the padded index to a dot: index 0 is the copy of the last image, so dot n-1; index n+1
     * is the copy of the first, so dot 0; anything else is index minus one. With n = 3, index 4
     * lights dot 0 and index 2 lights dot 1.
     */
    @Override
    public void onPageSelected(int position) {

        currentPosition= position;
        int tag = 0;
        if(position < 1){
            tag = imageUrls.size()-1;
        }else if(position >imageUrls.size()){
            tag = 0;
        }else{
            tag = position-1;
        }


        // All dots are reset first so that only the chosen one stays highlighted.
        for (int i = 0; i < dotImageViews.size(); i++) {
            dotImageViews.get(i)
                    .setImageResource(R.drawable.news_pic_normal);
        }
        dotImageViews.get(tag)
                .setImageResource(R.drawable.news_pic_select);
    }

    /**
     * The no-network text and image both retry the request. The exchange button opens
     * ExGoodsActivity with the goods id, the image extra from this screen's own intent and the
     * parsed mallDetail.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {

            case R.id.tv_nonet:
                loadGoodsDetail();
                break;
            case R.id.no_net_biaoqing:
                loadGoodsDetail();
                break;
            case R.id.tv_ex_ok:
            	intent = new Intent(this, ExGoodsActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("image", getIntent().getStringExtra("image"));
                intent.putExtra("mall", mallDetail);
                startActivity(intent);
                break;

            default:
                break;
        }

    }
    /**
     * Each radio button moves the lower pager to its page and puts the red underline under itself,
     * turning the other line white; other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_parmars:
                mallDetailViewPager.setCurrentItem(0);
                line1.setBackgroundResource(R.color.mall_red);
                line2.setBackgroundResource(R.color.white);

                break;
            case R.id.btn_rule:
                mallDetailViewPager.setCurrentItem(1);
                line2.setBackgroundResource(R.color.mall_red);
                line1.setBackgroundResource(R.color.white);

                break;
            default:
                break;
        }
    }

}
