/*
 * Shows a swipeable set of zoomable images whose URLs come from the "infos" extra. One PhotoView
 * is built per URL and loaded through AppApplication.getBitmapBig(), with ImageShowMatrixListener
 * and ImageShowLoadCallback attached. ImagePagerAdapter then pages over these views. Page changes
 * go to ImageShowPageListener and the download button to DownloadClickListener, both given this
 * activity, and tapping the root layout closes the screen via onBackPressed.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.adapter.ImagePagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

/**
 * 	Show the loaded image
 */

public class ImageShowActivity extends BaseActivity implements View.OnClickListener{
	HackyViewPager viewPager;

	TextView pageNumberView;
	private List<PhotoView> photoViews;
	private ImageView downloadView;
	ArrayList<String> imageUrls;
	ImagePagerAdapter adapter;
	HttpUtils httpUtils;
	
	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_imageshow);
		setNeedBackGesture(true);
		// initViews must run first, because it creates photoViews and pageNumberView, which
		// createPhotoViews fills.
		initViews();
		createPhotoViews();
		setUpPagerAdapter();
	}
	
	private void createPhotoViews() {
		// A missing extra becomes an empty list, so the counter reads "1/0" and no views are made.
		this.imageUrls=this.getIntent().getStringArrayListExtra("infos");
		if(this.imageUrls==null){
			imageUrls=new ArrayList<String>();
		}
		LogUtils.log("imgsUrl=-----" + this.imageUrls);
		// The counter is set to page 1 of n, for example "1/5" for five URLs, before the pager is
		// told which index to open.
		pageNumberView.setText("1/" + imageUrls.size());
		for (int i = 0; i < imageUrls.size(); i++) {
			PhotoView view = new PhotoView(this);
			view.setOnMatrixChangeListener(new ImageShowMatrixListener(this));
			AppApplication.getBitmapBig().display(view,imageUrls.get(i), new ImageShowLoadCallback(this));
			photoViews.add(view);
		}
		
	}

	private void initViews(){
		
		viewPager = (HackyViewPager) findViewById(R.id.image_pager);
		ViewGroup.LayoutParams params = viewPager.getLayoutParams();
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		viewPager.measure(widthMeasureSpec, heightMeasureSpec);
		// The pager height is forced to half the screen height in pixels, for example 960 on a
		// 1920-pixel screen, after a measure with unspecified sizes.
		params.height = ScreenUtils2.getHeightPixels()/2;
		viewPager.requestLayout();
		viewPager.invalidate();
		((RelativeLayout) findViewById(R.id.full_image_root))
				.setOnClickListener(this);
		pageNumberView = (TextView) findViewById(R.id.page_number);
		downloadView = (ImageView) findViewById(R.id.download);
		// Created here, before createPhotoViews adds one view per URL to it.
		photoViews = new ArrayList<PhotoView>();
		viewPager.setOnPageChangeListener(new ImageShowPageListener(this));
		downloadView.setOnClickListener(new DownloadClickListener(this));
		title=getIntent().getStringExtra("title");
		((TextView)findViewById(R.id.textView1)).setText(title);
	}
	
	private void setUpPagerAdapter() {
		// With no URLs no adapter is set, so the pager stays empty.
		if (imageUrls == null || imageUrls.size() == 0)
			return;
		adapter = new ImagePagerAdapter(photoViews, viewPager, this);
		viewPager.setAdapter(adapter);
		// Opens at the "index" extra, defaulting to the first image.
		viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.full_image_root:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
}
