/*
 * Drives a looping news banner in a ViewPager. The first and last images are treated as wrap
 * padding, so the real pages are 1 to size-2. When scrolling stops on a padding page,
 * onPageScrollStateChanged jumps without animation to the matching real page. onPageSelected maps
 * each pager position to a dot and news index, highlights that dot and sets the title. Tapping an
 * image opens DetailsActivity with the NewsEntity stored in that image's tag.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.DetailsActivity;
import com.norrano.news.R;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewsBannerAdapter extends PagerAdapter implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private ArrayList<ImageView> imageViews;// 滑动到的各个位置的图片
	private MyViewPager viewPager;// 滑动控件
	/**
	 * Last selected pager position; onPageScrollStateChanged reads it to decide whether to jump.
	 */
	private int currentPosition;// 当前位置
	private ViewGroup dotContainer;// 容器：存放点
	private TextView titleText;// 显示标题
	private List<NewsEntity> newsList;
	private Context context;

	public NewsBannerAdapter(ArrayList<ImageView> imageViews,
			ViewGroup dotContainer, List<NewsEntity> newsList,
			TextView titleText, Context context, MyViewPager viewPager) {
		this.imageViews = imageViews;
		this.viewPager = viewPager;
		this.context = context;
		this.dotContainer = dotContainer;
		this.titleText = titleText;
		this.newsList = newsList;
	}

	@Override
	public int getCount() {
		if (imageViews == null || imageViews.isEmpty()) {
			return 0;
		} else {
			return imageViews.size();
		}

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Adds the stored ImageView itself and returns it as the page key, which isViewFromObject
	 * compares by identity.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(imageViews.get(position));
		imageViews.get(position).setOnClickListener(this);
		return imageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView(imageViews.get(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		// State 0 is the idle state. Position 0 jumps to size-2 and the last position jumps to 1,
		// so with 5 views, page 0 goes to 3 and page 4 goes to 1.
		if (state == 0) {
			if (currentPosition < 1) {
				viewPager.setCurrentItem(imageViews.size() - 2, false);
			} else if (currentPosition > imageViews.size() - 2) {
				viewPager.setCurrentItem(1, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Maps the pager position to a dot index: with 5 views, 0 gives 2, 4 gives 0, and 2 gives
		// 1. The same index selects the title from newsList.
		int current;
		currentPosition = position;
		if (position < 1) {
			current = imageViews.size() - 3;
		} else if (position > imageViews.size() - 2) {
			current = 0;
		} else {
			current = position - 1;
		}
		// banner显示标题
		for (int i = 0; i < dotContainer.getChildCount(); i++) {
			if (i == current) {
				((ImageView) dotContainer.getChildAt(i))
						.setImageResource(R.drawable.news_pic_select);
			} else {
				((ImageView) dotContainer.getChildAt(i))
						.setImageResource(R.drawable.news_pic_normal);
			}
			
			titleText.setText(newsList.get(current).getArticle_title());
		}
	}

	@Override
	public void onClick(View v) {

		// Expects each image view's tag to hold its NewsEntity; the context must be an Activity
		// for the transition call.
		NewsEntity news = (NewsEntity) v.getTag();

		Intent intent = new Intent(context, DetailsActivity.class);
		intent.putExtra("news", news);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);

	}

}
