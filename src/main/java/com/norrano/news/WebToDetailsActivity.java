/*
 * Hosts a two-page pager for one news item: page 0 is an ArticleFragment and page 1 a CommentFragment,
 * switched by the switch button, by swiping or by Back. The item comes from the "news" intent
 * extra, which handleIntentData fills before anything else runs, from a deep-link URI when there
 * is one. The fragments call back through the listener interfaces: setUrl reveals the URL bar and
 * rebinds the back button, sendResult stores the loaded content, and changeUI enables commenting.
 * A comment is written in SendCommentActivity and, on return, posted by a CommentDialog that
 * reports to the shared handler, while the swipe-back flag follows the page shown and a global flag records whether this
 * screen is alive.
 */
package com.norrano.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.norrano.news.app.AppManager;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.fragment.CommentFragment;
import com.norrano.news.fragment.ArticleFragment;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.global.GlobalFlags;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;

/**
 * 网页详情
 */
public class WebToDetailsActivity extends BaseActivity implements
		OnPageChangeListener, View.OnClickListener, UiCallback, ArticleFragment.ArticleCallback {
	/**
	 * Handed to fragments through getHandler and to the CommentDialog, so replies from both arrive on
	 * this one handler.
	 */
	private Handler handler = new DetailHandler(this);
	private NewsEntity newsEntity;
	private NewsContent newsContent;
	MyViewPager viewPager;
	private TextView commentButton;
	private TextView switchButton;
	private View guideView;
	private View progressView;
	CommentFragment detailFragment;
	ArticleFragment webFragment;
	private ArrayList<Fragment> fragments;
	private TextView urlText;
	private View inputPanel;
	private EditText inputEditText;
	private View inputCloseView;
	private View inputMask;
	private CommentDialog commentSender;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the intent already carries a "news" extra when the base
		// class and the rest of this method read it.
		handleIntentData();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		setNeedBackGesture(true);
		viewPager = (MyViewPager)findViewById(R.id.viewPager);
		commentButton = (TextView)findViewById(R.id.btn_comment);
		switchButton = (TextView)findViewById(R.id.tv_switch);
		guideView = findViewById(R.id.indicator_center);
		progressView = findViewById(R.id.progressLayout);
		viewPager.setOnPageChangeListener(this);
		switchButton.setOnClickListener(this);
	    findViewById(R.id.btnBack).setOnClickListener(this);
		fragments = new ArrayList<Fragment>();
		detailFragment = new CommentFragment();
		webFragment = new ArticleFragment();
		// This order fixes the page indexes used throughout: 0 is the web page, 1 the detail page.
		fragments.add(webFragment);
		fragments.add(detailFragment);
		
		FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		newsEntity = (NewsEntity) getIntent().getSerializableExtra("news");
		if (newsEntity == null) {
			newsEntity = new NewsEntity();
			getIntent().putExtra("news", newsEntity);
		}
		// For guide items the centre indicator starts hidden; onPageSelected shows it only while
		// page 1 is current.
		if (newsEntity.isGuideSoft()) {
			guideView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Until setUrl installs a ScrollTopListener on btnBack, this case scrolls whichever page
		// is showing to the top.
		case R.id.btnBack:
			if (viewPager.getCurrentItem() == 0) {
				webFragment.scrollToTop();
			} else {
				detailFragment.scrollToTop();
			}
			break;

		case R.id.tv_switch:
			 togglePage();
			break;
		// Only reachable after setUrl, which looks up urlText and registers this listener, so
		// toggleInputPanel can read urlText.
		case R.id.tv_url:
			 toggleInputPanel();
			break;
		// The mask and close icon get this listener only during toggleInputPanel's first call, so
		// these two cases always follow it.
		case R.id.mask:
			AppViewUtils.closeInputSoft(activity, inputEditText);
			inputPanel.setVisibility(View.GONE);
			inputMask.setVisibility(View.GONE);
			break;
		case R.id.iv_close:
			AppViewUtils.closeInputSoft(activity, inputEditText);
			inputPanel.setVisibility(View.GONE);
			inputMask.setVisibility(View.GONE);
			break;
		case R.id.btn_fontext:
			if(webFragment!=null){
				webFragment.showFontext();
			}
			break;
		// The comment button is wired only in changeUI; the result returns to onActivityResult
		// under request code 1, and saveKey ties the draft to this news id.
		case R.id.btn_comment:
			Intent intent = new Intent(this, SendCommentActivity.class);
			intent.putExtra("comtType", "1");
			intent.putExtra("saveKey","news_" + newsEntity.getArticle_id());
	        startActivityForResult(intent, 1);
	        overridePendingTransition(R.anim.push_up_in, 0);
			break;
		default:
			break;
		}
	}

	final void toggleInputPanel() {
		// The input views are looked up on first use and reused on later calls.
		if (inputPanel == null) {
			inputPanel = findViewById(R.id.layout_input);
			inputEditText = (EditText) findViewById(R.id.et_input);
			inputCloseView = findViewById(R.id.iv_close);
			inputMask = findViewById(R.id.mask);
			inputCloseView.setOnClickListener(this);
			inputMask.setOnClickListener(this);
		}
		if (inputPanel.getVisibility() == View.VISIBLE) {
			AppViewUtils.closeInputSoft(activity, inputEditText);
			inputPanel.setVisibility(View.GONE);
			inputMask.setVisibility(View.GONE);
		} else {
			// Prefills the editor with the current URL text before showing the panel, the mask and
			// the soft keyboard.
			inputEditText.setText(urlText.getText().toString());
			inputPanel.setVisibility(View.VISIBLE);
			inputMask.setVisibility(View.VISIBLE);
			inputEditText.requestFocus();
			AppViewUtils.getSoftware(inputEditText);
		}
	}

	final void togglePage() {
		if (viewPager.getCurrentItem() == 0) {
			viewPager.setCurrentItem(1);
		} else {
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onDestroy() {
		if(commentSender!=null){
			commentSender.dismissDialog();
		}
		GlobalFlags.detailsOpen = false;
		super.onDestroy();
	}

	@Override
	public void sendResult(NewsContent newsContent) {
		this.newsContent = newsContent;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
		// Recomputed on every scroll callback: true only while the current item is the web page.
		AppConstants.swipeBackEnabled = false;
		if (viewPager.getCurrentItem() == 0) {
			AppConstants.swipeBackEnabled = true;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		// Here the flag depends on the item's category rather than the page: category 0 gives true
		// on either page, any other category false.
		if(newsEntity.getNewsCategoryId()!=0){
			AppConstants.swipeBackEnabled = false;
		}else{
			AppConstants.swipeBackEnabled = true;
		}
		if (newsEntity.isGuideSoft()) {
			if (viewPager.getCurrentItem() == 1) {
				guideView.setVisibility(View.VISIBLE);
			} else {
				guideView.setVisibility(View.GONE);
			}
		}
		// Moving to the detail page dismisses the web fragment's pop-up.
		if (arg0 == 1 ) {
			((ArticleFragment)fragments.get(0)).dismissPop();
		}
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public void changeUI() {
		commentButton.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the detail page moves to the web page and consumes the event by returning true;
		// on the web page, and for every other key, the superclass decides.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(viewPager.getCurrentItem()==1){
				viewPager.setCurrentItem(0);
			}else{
				ret = super.onKeyDown(keyCode, event);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	@Override
	public void onBackPressed() {
		// Always opens MainActivity and finishes through AppManager with a slide-down exit
		// animation, rather than returning to the previous screen.
		startActivity(new Intent(this, MainActivity.class));
		AppManager.getAppManager().finishActivity();
		overridePendingTransition(0, R.anim.dismiss_down) ;
	}

	private void handleIntentData() {
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// Example: a URI with newsid=42&newsCategoryId=3 yields an entity with article id 42 and category
		// 3. A missing or non-numeric newsid throws in Integer.valueOf, the category step is then
		// skipped, and the entity is still stored with its defaults.
		if (uri != null) {
			String newsid = uri.getQueryParameter("newsid");
			String newsCategoryId = uri.getQueryParameter("newsCategoryId");
			NewsEntity entity = new NewsEntity();
			try {
				entity.setArticle_id(Integer.valueOf(newsid));
				if(!TextUtils.isEmpty(newsCategoryId)){
					entity.setNewsCategoryId(Integer.parseInt(newsCategoryId));
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			intent.putExtra("news", entity);
			String channel = uri.getQueryParameter("channel");
			// The channel query value is inserted through %s and fetched without cache;
			// ChannelDataCallback receives the reply.
			String url = String.format("http://app.news.example/api/app/channel_data.php?channel=%s&plat=android&proct=tiantiantansuo_app&apiCode=1", Uri.encode(channel != null ? channel : ""));
			HttpManager2.getHttpUtilsNoCache().send(HttpMethod.GET, url, new ChannelDataCallback(this));
		} else if (!intent.hasExtra("news")) {
			// Without a URI or a "news" extra, a new, empty NewsEntity is stored.
			NewsEntity entity = new NewsEntity();
			getIntent().putExtra("news", entity);
		}
	}

	@Override
	public void setUrl(String url) {
		// The first URL reported by the web fragment ends the loading state; the progress view is
		// never shown again here.
		progressView.setVisibility(View.GONE);
		if (urlText == null) {
			urlText = (TextView) findViewById(R.id.tv_url);
		}
		urlText.setText(url.trim());
		urlText.setVisibility(View.INVISIBLE);
		urlText.setOnClickListener(this);
		// From here on, btnBack clicks go to ScrollTopListener instead of onClick.
		findViewById(R.id.btnBack).setOnClickListener(new ScrollTopListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 1:
			// Result code 1 means a comment was submitted, with its text in "commentMsg"; the
			// sender is created once and kept so onDestroy can dismiss its dialog.
			if (resultCode == 1) {
				if(commentSender==null){
					commentSender = new CommentDialog();
				}
				String content = data.getStringExtra("commentMsg");
				commentSender.sendNewsComment(activity, newsEntity, null, content, handler);
			}
			break;
		case 2:
			// Request code 2 results are forwarded to the detail fragment only when the result
			// code is 1.
			if(resultCode==1&&detailFragment!=null){
				detailFragment.onActivityResult(requestCode, resultCode, data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
