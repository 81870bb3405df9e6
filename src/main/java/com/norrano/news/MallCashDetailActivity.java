/*
 * Shows one cash-mall item: it reads the item id from the launching intent, requests its details
 * over HTTP, and fills an image carousel with dot indicators plus text fields.
 * MallCashDetailCallback receives the response; bindDetail, showLoadingPanel and hideLoadingPanel
 * are not private, so other classes in the package can drive the screen. The confirm button passes
 * the id, image and detail object on to CashExGoodsActivity.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.ImageListPagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MallCashDetailActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	@ViewInject(R.id.viewPager1)
	private MyViewPager viewPager;
	@ViewInject(R.id.layout_nodata)
	private RelativeLayout mNoDataLayout;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<ImageView> indicatorViews = new ArrayList<ImageView>();
	/**
	 * Read by bindDetail and passed on by onClick, so it must be set before either runs;
	 * bindDetail also needs at least one goods-show entry.
	 */
	MallDetail detail;
	/**
	 * Set on every load from the "id" extra and reused for the exchange screen.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashmall_detail);
		
		setNeedBackGesture(true);
		
		initViews();
		loadCashGoodsDetail();
	}

	private void initViews() {
		((TextView)findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.mallcashdetailactivity_cash));
		// Fills the @ViewInject fields; viewPager and mNoDataLayout are null until this runs.
		ViewUtils.inject(this);
		viewPager.setOnPageChangeListener(this);

		((TextView)findViewById(R.id.tv_ex_ok)).setOnClickListener(this);
	}

	/**
	 * Entries that are null or the text "null" are skipped, and the rest are prefixed with the
	 * attachment base URL. Example: [a.jpg, null, "null", b.jpg] gives two pages and two dots,
	 * with the first dot marked selected.
	 */
	private void loadImages(MallDetailShow detailShows) {
		LinearLayout linearLayout = (LinearLayout) this
				.findViewById(R.id.lin_icons);

		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < detailShows.getImage().size(); i++) {
			if (detailShows.getImage().get(i) != null
					&& !detailShows.getImage().get(i).equals("null")) {
				String path = "http://bbs.mallforum.example/attachments/"
						+ detailShows.getImage().get(i);
				list.add(path);
			}
		}
		for (int i = 0; i < list.size(); i++) {

			ImageView img = new ImageView(this);
			AppApplication.getBitmapUtils().display(img, list.get(i));

			img.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViews.add(img);

			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.news_pic_normal);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// 10px left margin spaces the dots apart.
			params.setMargins(10, 0, 0, 0);
			dot.setLayoutParams(params);

			indicatorViews.add(dot);
			linearLayout.addView(dot);

		}

		ImageListPagerAdapter adapter = new ImageListPagerAdapter(imageViews);
		if (!indicatorViews.isEmpty()) {
			indicatorViews.get(0).setImageResource(R.drawable.news_pic_select);
		}

		// The pager height is set before the adapter is attached.
		ScreenUtils2.changeH(viewPager, 300);
		viewPager.setAdapter(adapter);
	}

	private void loadCashGoodsDetail() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		HttpUtils httpUtils = HttpManager2.getHttputils();
		// Asynchronous GET; the id goes into the query string as is, and the callback holds this
		// activity.
		httpUtils
				.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,
						"http://bbs.mallforum.example/api/2.0.3/app_goods_show.php?plat=android&proct=tiantiantansuo_app&apiCode=4&id="
								+ id + "&cat=1",
						new MallCashDetailCallback(MallCashDetailActivity.this));

	}

	/**
	 * Fills every text field from show, but the price is read from the first goods-show entry of
	 * detail, not from show.
	 */
	final void bindDetail(MallDetailShow show) {
		loadImages(show);
		((TextView) findViewById(R.id.tv_jifen)).setText(show.getMoney());
		((TextView) findViewById(R.id.tv_title)).setText(show.getTitle());
		((TextView) findViewById(R.id.tv_jifen1)).setText("￥"
				+ detail.getGoodsShow().get(0).getPrice());
		((TextView) findViewById(R.id.tv_count)).setText(getResources().getString(R.string.mallcashdetailactivity_count));
		((TextView) findViewById(R.id.tv_time)).setText(show.getTime() + AppApplication.getApp().getString(R.string.malldetailactivity_fh));
		((TextView) findViewById(R.id.tv_rule)).setText(show.getRule());
		((TextView) findViewById(R.id.tv_notice1)).setText(show.getNotice());
		((TextView) findViewById(R.id.tv_parmars1)).setText(show.getContent());
		((TextView) findViewById(R.id.tv_people)).setText(show.getState()+ AppApplication.getApp().getString(R.string.malldetailactivity_dh) + 
				show.getCount() + "件)   " + show.getPay());
	}

	/**
	 * true shows the spinner and loading text and hides the no-network views; false hides the
	 * spinner and makes the no-network text and image visible and clickable as retry buttons. The
	 * panel itself is made visible in both cases.
	 */
	void showLoadingPanel(boolean hasData) {

		mNoDataLayout.setVisibility(View.VISIBLE);
		if (hasData) {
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
			TextView text = (TextView) findViewById(R.id.tv_nonet);
			text.setVisibility(View.VISIBLE);
			ImageView biaoqing = (ImageView) findViewById(R.id.no_net_biaoqing);
			biaoqing.setVisibility(View.VISIBLE);
			biaoqing.setOnClickListener(this);
			text.setOnClickListener(this);
		}
	}

	final void hideLoadingPanel() {
		mNoDataLayout.setVisibility(View.GONE);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Same rule as the mall list: the back gesture is allowed while scrolling only from the
		// first image.
		if (viewPager.getCurrentItem() == 0) {
			AppConstants.swipeBackEnabled = true;
		} else {
			AppConstants.swipeBackEnabled = false;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		AppConstants.swipeBackEnabled = true;
		// Resets every dot and then selects the one at the page index, which relies on
		// indicatorViews having one dot per page in page order.
		for (int i = 0; i < indicatorViews.size(); i++) {

			indicatorViews.get(i).setImageResource(R.drawable.news_pic_normal);
		}
		indicatorViews.get(arg0).setImageResource(R.drawable.news_pic_select);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ex_ok:
			Intent intent = new Intent(MallCashDetailActivity.this,CashExGoodsActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("image", getIntent().getStringExtra("image"));
			
			intent.putExtra("mall", detail);
			
			startActivity(intent);
			break;

		// Retry: shows the loading state again and repeats the request with the id from the
		// intent.
		case R.id.tv_nonet:
		case R.id.no_net_biaoqing:
			showLoadingPanel(true);
			loadCashGoodsDetail();
			break;

		default:

			break;
		}

	}

}
