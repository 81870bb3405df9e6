/*
 * Shows a three-page swipe guide with a row of indicator dots; the last page holds an agreement
 * checkbox and an enter link. onCreate builds the pages and dots first, then attaches the
 * GuidePagerAdapter, then stores false under the show-welcome key. Tapping the enter link reports
 * the agreement when it is checked, starts LunchActivity1 and leaves this screen.
 */
package com.norrano.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.GuidePagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;

public class Welcome extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private GuidePagerAdapter pagerAdapter;

	private LinearLayout indicatorLayout;// 指示器

	/**
	 * One dot per page in the same order, so a page position indexes this list directly.
	 */
	private ArrayList<ImageView> indicators;
	private CheckBox agreeBox;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.welcome);

		initGuidePages();
		setUpPager();
		clearWelcomeFlag();
	}
	
	private void setUpPager() {
		pagerAdapter = new GuidePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

	}


	private void clearWelcomeFlag() {
	   SharedPreferences sp = AppApplication.getApp().getAppConfigFile();
		if (sp != null) {
			SharedPreferences.Editor ep = sp.edit();
			// commit writes the flag synchronously; when there is no config file, nothing is
			// stored.
			ep.putBoolean(AppConstants.IS_SHOW_WELCOME_KEY, false);
			ep.commit();
		}
	}

	private void initGuidePages() {
		pageViews = new ArrayList<View>();
		indicators = new ArrayList<ImageView>();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) findViewById(R.id.linearLayout);

		LayoutInflater layoutInflater = getLayoutInflater();
		View offLine = layoutInflater.inflate(R.layout.welcome_first, null);
		View offLine1 = layoutInflater.inflate(R.layout.welcome_two, null);
		View offLine2 = layoutInflater.inflate(R.layout.welcome_three, null);
		
		// Only the first two pages' images are stretched to full screen; the third page carries
		// the checkbox and enter link.
		ImageView imageView1 = (ImageView) offLine.findViewById(R.id.imageView1);
		AppViewUtils.chengeViewFullScreenL(imageView1);
		ImageView imageView2 = (ImageView) offLine1.findViewById(R.id.imageView1);
		AppViewUtils.chengeViewFullScreenL(imageView2);
		
		TextView textView3 = (TextView) offLine2.findViewById(R.id.textView_kankan);
		agreeBox = (CheckBox) offLine2.findViewById(R.id.checkBox);
		textView3.setOnClickListener(this);

		pageViews.add(offLine);
		pageViews.add(offLine1);
		pageViews.add(offLine2);

		// 底部小点的图标
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A right margin of 20 px spaces the dots apart.
		params.setMargins(0, 0, 20, 0);

		// 初始化底部小点
		ImageView imageView21 = new ImageView(this);
		// The first dot starts with the selected drawable because page 0 shows first.
		imageView21.setImageResource(R.drawable.intro_2_indicator);
		imageView21.setLayoutParams(params);
		indicators.add(imageView21);
		indicatorLayout.addView(imageView21);

		ImageView imageView22 = new ImageView(this);
		imageView22.setImageResource(R.drawable.intro_1_indicator);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 20, 0);
		imageView22.setLayoutParams(params);
		indicators.add(imageView22);
		indicatorLayout.addView(imageView22);

		ImageView imageView23 = new ImageView(this);
		// Reuses the second dot's LayoutParams object, which has the same size and margin.
		imageView23.setImageResource(R.drawable.intro_1_indicator);
		imageView23.setLayoutParams(params);
		indicators.add(imageView23);
		indicatorLayout.addView(imageView23);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Resets every dot to the plain drawable, then marks the selected one; position 2, for
		// example, highlights only the third dot.
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setImageResource(R.drawable.intro_1_indicator);
		}
		indicators.get(position).setImageResource(R.drawable.intro_2_indicator);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_kankan:{
			reportAgreement();
			startActivity(new Intent(getApplicationContext(), LunchActivity1.class));
			// Called after the next activity starts, so this screen is left rather than kept
			// beneath it.
			onBackPressed();
		}
			break;

		default:
			break;
		}
	}

	private void reportAgreement() {
		// Nothing is sent unless the box is ticked. The POST carries only the shared public
		// parameters, and its result goes to WelcomeUpdateCallback without holding up navigation.
		if(!agreeBox.isChecked()){
			return;
		}
		RequestParams requestParams = new RequestParams();
		ApiUrls.addPublicParams1(requestParams);
		
		HttpUtils httpUtils = HttpManager2.getHttpUtilsNoCache();
		
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://data.news.example/api/appcontr", requestParams,
				new WelcomeUpdateCallback(this));
	}
}
