/*
 * Hosts a two-tab forum screen built on a ViewPager: page 0 is a NewsListFragment under the
 * hot-posts tab and page 1 is a CircleListFragment under the circle tab. Tab clicks move the
 * pager, and onPageSelected then moves the tab highlight and underline to match, so the pager's
 * current item is the single source for both. flushCurrentPage and exchangeData pass the call to
 * whichever child is showing. An activity result arriving here switches to page 0 and goes to that
 * child, and the send button opens the posting screen through the host activity.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.SendArticleActivity;
import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 论坛界面
 */
public class CommunityFragment  extends Fragment implements OnPageChangeListener,OnClickListener{

	private ViewGroup rootView ;
	private TextView circleTab;
	private TextView hotTab;
	private View lineLeft;
	private View lineRight;
	private ViewPager viewPager;
	/**
	 * Order matters: each method here casts index 0 to NewsListFragment and index 1 to
	 * CircleListFragment.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The inflated view is kept when the view is recreated, so initViews, and with it the
		// adding of the two children, runs once per fragment instance.
		if(rootView == null){
			rootView =(ViewGroup) inflater.inflate(R.layout.community_page_layout,null);
			initViews();
		}	
		return rootView;
	}
	/**
	 * 初始化view
	 */
	private void initViews() {
		circleTab = (TextView) rootView.findViewById(R.id.cmunity_quanzi);
		hotTab = (TextView) rootView.findViewById(R.id.cmunity_retie);
		lineLeft = rootView.findViewById(R.id.cmunity_lineleft);
		lineRight = rootView.findViewById(R.id.cmunity_lineRight);
		viewPager = (ViewPager) rootView.findViewById(R.id.cmunity_viewPager);
		rootView.findViewById(R.id.cmunity_sendCard).setOnClickListener(this);
		// Matches the starting page 0; later changes come from onPageSelected.
		hotTab.setSelected(true);
		//初始化点击事件
		circleTab.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		//实例化viewpagerfragment
		CircleListFragment circleFragment = new CircleListFragment();
		NewsListFragment hotFragment = new NewsListFragment();
		fragments.add(hotFragment);
		fragments.add(circleFragment);
		// The child fragment manager keeps the two pages under this fragment rather than the
		// activity.
		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
		viewPager.setAdapter(tabAdapter);
		viewPager.setCurrentItem(0);//设置初始页
		viewPager.setOnPageChangeListener(this);
		
	}
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int arg0) {
		// Reads the pager's current item instead of the passed index; any item other than 0 counts
		// as the circle page.
		if(viewPager.getCurrentItem()==0){
			circleTab.setSelected(false);
			hotTab.setSelected(true);
			lineLeft.setVisibility(View.VISIBLE);
			lineRight.setVisibility(View.INVISIBLE);
		}else{
			circleTab.setSelected(true);
			hotTab.setSelected(false);
			lineLeft.setVisibility(View.INVISIBLE);
			lineRight.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.cmunity_retie://点击热帖
			if(viewPager.getCurrentItem()!=0){
				viewPager.setCurrentItem(0);//页面切换到第1页
			}
			break;
		case R.id.cmunity_quanzi://点击圈子
			if(viewPager.getCurrentItem() != 1){
				viewPager.setCurrentItem(1);
			}
			break;
		case R.id.cmunity_sendCard://点击发贴
			Activity act = this.getActivity();
			if(act != null){
				Intent intent = new Intent(act, SendArticleActivity.class);
				// Started on the host activity with request code 1, so the result goes to that
				// activity's onActivityResult and not straight to this fragment.
				act.startActivityForResult(intent, 1);
			}else{
				ToastUtils.showText("程序异常,请重试");
			}
			break;
		}
	}
	public void flushCurrentPage(){
		// Returns quietly when called before the view has been created.
		if(viewPager == null || fragments == null){
			return;
		}
		if(viewPager.getCurrentItem() == 1){//刷新圈子页面
			CircleListFragment fragment = (CircleListFragment) fragments.get(viewPager.getCurrentItem());
			if(fragment != null){
				fragment.flushData();
			}
		}else if(viewPager.getCurrentItem()==0){
			NewsListFragment fragment = (NewsListFragment) fragments.get(viewPager.getCurrentItem());
			if(fragment != null){
				fragment.flushData();
			}
		}
	}
	//交换数据
	public void exchangeData(){
		if(viewPager == null || fragments == null){
			return;
		}
		if(viewPager.getCurrentItem() == 1){//圈子页面
			CircleListFragment fragment = (CircleListFragment) fragments.get(viewPager.getCurrentItem());
			if(fragment != null){
				fragment.exchangeData();
			}
		}else if(viewPager.getCurrentItem()==0){
			NewsListFragment fragment = (NewsListFragment) fragments.get(viewPager.getCurrentItem());
			if(fragment != null){
				fragment.exchangeData();
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Does nothing before initViews has filled the pager; otherwise it shows the hot page and
		// passes the result to its fragment whatever the request or result code.
		if(viewPager == null || fragments == null || fragments.size()<=0){
			return;
		}
		viewPager.setCurrentItem(0);
		fragments.get(0).onActivityResult(requestCode, resultCode, data);
	}
	
	
}
