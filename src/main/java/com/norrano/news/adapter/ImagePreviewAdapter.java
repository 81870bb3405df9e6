/*
 * Shows a list of image URLs as zoomable pages, each with a retry text that reloads its image
 * after a failed load. instantiateItem inflates a page, points the shared imageView at that page's
 * image and starts the load, and ImageLoadListener switches between the image and the retry view.
 * setPrimaryItem tells the ImageShowViewPager which TouchImageView is on screen.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.view.imageshow.ImageShowViewPager;
import com.norrano.news.view.imageshow.TouchImageView;

import java.util.ArrayList;

/**
 * 大图滑动查看的图片适配器
 * 
 */
public class ImagePreviewAdapter extends PagerAdapter implements View.OnClickListener {

	/**
	 * The imageView and retryView fields point at the page last set up; a load goes into imageView,
	 * and its listener then works on that page's own views.
	 */
	Context context;
	LayoutInflater inflater = null;
	TouchImageView imageView;
	TextView retryView;
	ArrayList<String> imageUrls;
	private BitmapUtils bitmapUtils;

	public ImagePreviewAdapter(Context context, ArrayList<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(context);
		bitmapUtils = AppApplication.getBitmapUtils();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		// After the base call, the current page's full_image view becomes the pager's
		// mainImageView, so the pager acts on the image the user sees.
		super.setPrimaryItem(container, position, object);
		((ImageShowViewPager) container).mainImageView = (TouchImageView) ((View) object)
						.findViewById(R.id.full_image);
	}

	@Override
	public int getCount() {
		if (imageUrls == null) {
			return 0;
		} else {
			return imageUrls.size();
		}
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == o;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void onClick(View v) {
		// The retry view's tag holds its page position, as set in instantiateItem. imageView is
		// pointed at that page's image before reloading, because loadImage always loads into the
		// imageView field.
		if (v.getId() == R.id.retry) {
			imageView = (TouchImageView) ((View) v.getParent()).findViewById(R.id.full_image);
			loadImage(imageUrls.get(Integer.parseInt(v.getTag().toString())));
		}
	}

	@Override
	public Object instantiateItem(ViewGroup view, final int position) {

		LayoutInflater inflate = inflater;

		inflate = LayoutInflater.from(context);

		final View imageLayout = inflate.inflate(
				R.layout.details_imageshow_item, null);

		imageView = (TouchImageView) imageLayout
				.findViewById(R.id.full_image);
		retryView = (TextView) imageLayout.findViewById(R.id.retry);
		// onClick parses this position tag to find the page's URL.
		retryView.setTag(position);
		retryView.setOnClickListener(this);
		// The load must start after imageView is assigned, since it loads into that view.
		loadImage(imageUrls.get(position));
		((ViewPager) view).addView(imageLayout);
		return imageLayout;

	}

	private void loadImage(String url) {
		// Each load gets its own listener, which acts on the views of the container it is given.
		bitmapUtils.display(imageView, url, new ImageLoadListener());
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

}
