/*
 * Shows one news item's details: a pager of the article (ArticleFragment) and its comments
 * (CommentFragment). The NewsEntity comes from the launching intent, and the activity
 * wires the favorite, comment and share buttons. Comment writing goes to SendCommentActivity, and
 * its result is posted through a lazily created CommentDialog with the shared handler. Pager
 * callbacks set the swipe-back flag from the news category and current page. onDestroy
 * clears the stored commentMsg and the detailsOpen flag.
 */
package com.norrano.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.common.AppConstants;
import com.norrano.news.fragment.ArticleFragment;
import com.norrano.news.fragment.CommentFragment;
import com.norrano.news.global.GlobalFlags;
import com.norrano.news.listener.ViewSizeListener;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.view.MyViewPager;
import com.norrano.news.view.MyWebView;

import java.util.ArrayList;

public class DetailsActivity extends BaseActivity implements OnPageChangeListener, View.OnClickListener, UiCallback,
		ArticleFragment.ArticleCallback, ViewSizeListener {
	MyViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private Handler handler = new DetailsCommentHandler(this);
	ArticleFragment articleFragment;
	CommentFragment newsFragment;
	private NewsEntity news;
	private View progressView;
	private MyWebView webView;
	private TextView urlText;
	private EditText commentInput;
	private ImageView favoriteIcon;
	private View commentButton;
	private View shareButton;
	private NewsContent newsContent;
	private CommentDialog commentSender;

	private View guideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// When the extra is missing, a blank entity is created and put back into the intent, so
		// later reads such as news.getId() never see null.
		news = (NewsEntity) getIntent().getSerializableExtra("news");
		if (news == null) {
			news = new NewsEntity();
			getIntent().putExtra("news", news);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details2);

		setNeedBackGesture(true);

		initViews();
		// Page 0 is the article, page 1 its comments; the helpers and onBackPressed rely on this.
		fragments = new ArrayList<Fragment>();
		articleFragment = new ArticleFragment();
		newsFragment = new CommentFragment();
		fragments.add(articleFragment);
		fragments.add(newsFragment);
		viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		GlobalFlags.detailsOpen = true;

	}

	private void initViews() {
		viewPager = (MyViewPager) findViewById(R.id.viewPager);
		progressView = findViewById(R.id.progressLayout);
		guideView = findViewById(R.id.indicator_center);
		webView = (MyWebView) findViewById(R.id.webView1);
		commentInput = (EditText) findViewById(R.id.commentInput);
		favoriteIcon = (ImageView) findViewById(R.id.favoriteIcon);
		commentButton = findViewById(R.id.commentButton);
		shareButton = findViewById(R.id.shareButton);

		favoriteIcon.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		findViewById(R.id.writeComment).setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title bar's favourite and share buttons act as the article's own buttons.
		case R.id.favoriteIcon:
			findViewById(R.id.imageview_fav).performClick();
			break;
		case R.id.shareButton:
			findViewById(R.id.imageview_share).performClick();
			break;
		// The comment count switches between the article and its comments.
		case R.id.commentButton:
			viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? 1 : 0);
			break;
		case R.id.commentBack:
		case R.id.commentSubmit:
			toggleUrlBar();
			break;
		case R.id.writeComment:

			Intent it = new Intent(this, SendCommentActivity.class);
			it.putExtra("comtType", "1");
			// The key differs per article, for example id 42 gives "news_42". Request code 1 is
			// handled by case 1 in onActivityResult.
			it.putExtra("saveKey", "news_" + news.getArticle_id());
			this.startActivityForResult(it, 1);

			overridePendingTransition(R.anim.activity_open, 0);

			break;
		default:
			break;

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("news", news);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// onCreate has already run when this is called, so this only replaces the intent extra and
		// leaves the news field as it was read in onCreate.
		NewsEntity temp = (NewsEntity) savedInstanceState.getSerializable("news");
		if (temp != null) {
			getIntent().putExtra("news", temp);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (commentSender != null) {
			commentSender.dismissDialog();
		}
		GlobalFlags.detailsOpen = false;
		SharedPreferences preferences = getSharedPreferences("useInfo", MODE_PRIVATE);
		Editor editor = preferences.edit();
		// commit writes synchronously, so the empty commentMsg is stored before the activity is
		// torn down.
		editor.putString("commentMsg", "").commit();

		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// The flag is reset on every scroll callback and set again only for category 0 while on
		// page 0; for example, category 3 always leaves it false.
		AppConstants.swipeBackEnabled = false;
		if (news.getNewsCategoryId() == 0) {
			if (viewPager.getCurrentItem() == 0) {
				AppConstants.swipeBackEnabled = true;
			}
		}

	}

	@Override
	public void onPageSelected(int position) {
		// Unlike onPageScrolled, category 0 enables sliding here whatever page is selected.
		if (news.getNewsCategoryId() != 0) {
			AppConstants.swipeBackEnabled = false;
		} else {
			// 分类为0时允许界面滑动
			AppConstants.swipeBackEnabled = true;
		}

		// The guide view is shown only for guide-soft news while page 1 is current.
		if (news.isGuideSoft()) {

			if (viewPager.getCurrentItem() == 1) {

				guideView.setVisibility(View.VISIBLE);
			} else {
				guideView.setVisibility(View.GONE);
			}

		}

		// Moving to the comments dismisses the article's share tip.
		if (position == 1) {
			((ArticleFragment) fragments.get(0)).dismissPop();
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void sendResult(NewsContent newsContent) {
		this.newsContent = newsContent;
	}

	@Override
	public void onViewSizeChanged(int width, int height, int oldWidth, int oldHeight) {

	}

	private TextView linkText;

	@Override
	public void changeUI() {

		if (linkText != null) {
			linkText.setOnClickListener(this);
		}
	}

	@Override
	public void setUrl(String url) {

		// url must not be null because trim is called on it. The text is set but kept INVISIBLE,
		// so it still takes up layout space.
		progressView.setVisibility(View.GONE);
		if (urlText == null) {
			urlText = (TextView) findViewById(R.id.url);
		}
		urlText.setText(url.trim());
		urlText.setVisibility(View.INVISIBLE);
		urlText.setOnClickListener(new DetailsClickListener(this));

		View close = findViewById(R.id.close);
		close.setOnClickListener(new CloseClickListener(this));

	}

	/** Shows or hides the panel with the page's URL (the URL text's click, DetailsClickListener). */
	final void toggleUrlBar() {
		initCommentViews();
		if (commentContainer.getVisibility() == View.VISIBLE) {
			AppViewUtils.closeInputSoft(this, commentEdit);
			commentContainer.setVisibility(View.GONE);
		} else {
			commentEdit.setText(urlText == null ? "" : urlText.getText().toString());
			commentContainer.setVisibility(View.VISIBLE);
			commentEdit.requestFocus();
		}
	}

	/** "More comments" in the article (message 1): shows the comment page. */
	final void showCommentPage() {
		viewPager.setCurrentItem(1);
	}

	/** The read-mode button of the share popup (message 2): flips day and night and redraws the article. */
	final void toggleTheme() {
		AppConstants.summaryMode = !AppConstants.summaryMode;
		AppApplication.getApp().getAppConfigFile().edit().putBoolean(AppConstants.READ_MODE_KEY, AppConstants.summaryMode).commit();
		articleFragment.setReadMode();
	}

	@Override
	public void onBackPressed() {
		// On page 1, back returns to page 0 instead of finishing the activity.
		if (viewPager.getCurrentItem() == 1) {
			viewPager.setCurrentItem(0);
		} else
			super.onBackPressed();
	}

	private View commentContainer;
	private EditText commentEdit;
	private View commentSubmit;
	private View commentBack;

	final void initCommentViews() {
		// The null check on commentContainer makes the lookups and listener binding run only once.
		// commentEdit resolves the same id as commentInput.
		if (commentContainer == null) {
			commentContainer = findViewById(R.id.commentContainer);
			commentEdit = (EditText) findViewById(R.id.commentInput);
			commentSubmit = findViewById(R.id.commentSubmit);
			commentBack = findViewById(R.id.commentBack);
			commentSubmit.setOnClickListener(this);
			commentBack.setOnClickListener(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intentfrom) {
		switch (requestCode) {
		case 1:
			// Only result code 1 sends; the CommentDialog is created once and reused, and
			// onDestroy dismisses its dialog.
			if (resultCode == 1) {
				if (commentSender == null) {
					commentSender = new CommentDialog();
				}
				String commentMsg = intentfrom.getStringExtra("commentMsg");
				commentSender.sendNewsComment(this, news, null, commentMsg, handler);
			}
			break;
		case 2:
			// Request 2 (a reply written in SendCommentActivity) is forwarded to the comment page
			// only when the result is 1.
			if (resultCode == 1 && newsFragment != null) {
				newsFragment.onActivityResult(requestCode, resultCode, intentfrom);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, intentfrom);
	}

}
