/*
 * Shows a free-goods mall as four swipeable pages in a ViewPager, tied to a radio group so tapping
 * a tab and swiping stay in step. The title bar shows the user's gold balance, refreshed on every
 * onStart, only while a user is logged in. Page movement also updates the global
 * AppConstants.swipeBackEnabled flag, which gates the back gesture enabled in onCreate.
 */
package com.norrano.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norrano.news.adapter.FragmentListPagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.fragment.AdvertorialFragment;
import com.norrano.news.fragment.MallCashFragment;
import com.norrano.news.fragment.MallDetailFragment;
import com.norrano.news.fragment.MallPraiseFragment;
import com.norrano.news.utils.AppViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private ViewPager viewPager;
	private RadioGroup radioGroup;
	private List<Fragment> fragments;
	private TextView goldText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);

		setNeedBackGesture(true);

		initViews();	
		setUpPagerAdapter();
	}

	private void initViews() {

		initTitleBar();

		radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);

		viewPager = (ViewPager)findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);

		// The order here is the page order, and it must match the order of the radio buttons,
		// since onPageSelected checks the child at the page's index.
		fragments=new ArrayList<Fragment>();
		fragments.add(new MallDetailFragment());
		fragments.add(new MallCashFragment());
		fragments.add(new MallPraiseFragment());
		fragments.add(new AdvertorialFragment());



	}

	private void initTitleBar() {

		((TextView)findViewById(R.id.textView_apptitle)).setText(getResources().getString(R.string.mallactivity_free));

		goldText = (TextView)findViewById(R.id.page_head_function);
		if(AppApplication.getApp().isLogin()) {
			// Gold is shown only when logged in; onStart hides it otherwise.
			goldText.setText(AppApplication.getApp().getUserInfo().getGold());
			AppViewUtils.setTextLeftImage(this, goldText, R.drawable.biz_pc_task_coin_done1);
			goldText.setVisibility(View.VISIBLE);
		}
		goldText.setOnClickListener(this );

	}



	private void setUpPagerAdapter() {
		FragmentListPagerAdapter adapter=new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each button maps to a fixed page index; an unknown id leaves the page unchanged.
		switch (checkedId) {
		case R.id.btn_zero:
			viewPager.setCurrentItem(0);
			break;
		case R.id.btn_cash:
			viewPager.setCurrentItem(1);
			break;
		case R.id.btn_prize:
			viewPager.setCurrentItem(2);
			break;
		case R.id.btn_buy:
			viewPager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}    

	@Override
	protected void onStart() {
		// Runs on every return to this screen, so a login or logout done elsewhere shows or hides
		// the balance; logged-out users get GONE.
		if(AppApplication.getApp().isLogin()) {
			goldText.setText(AppApplication.getApp().getUserInfo().getGold());
			AppViewUtils.setTextLeftImage(this, goldText, R.drawable.biz_pc_task_coin_done1);
			goldText.setVisibility(View.VISIBLE);
		} else {
			goldText.setVisibility(View.GONE);
		}
		super.onStart();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// While the pager is being dragged, the back gesture is allowed only if the current page
		// is the first one, so swipes on later pages move between pages instead.
		if(viewPager.getCurrentItem()==0) {
			AppConstants.swipeBackEnabled = true;
		} else {
			AppConstants.swipeBackEnabled = false;
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		// Checking the radio child fires onCheckedChanged, which asks the pager for the page it is
		// already on.
		AppConstants.swipeBackEnabled = true;
		((RadioButton)radioGroup.getChildAt(arg0)).setChecked(true);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
