/*
 * Pages through full-size PhotoView images in a ViewPager and ties their zoom state to swipe-back.
 * A single tap on any page asks an ImagesDetail host to show or hide its views. On the first page,
 * a matrix listener compares the displayed width with the screen width, and only an unzoomed image
 * allows swipe-back, through both the shared AppConstants flag and goBack. When that listener
 * fires while another page is current, both are turned off.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norrano.news.ImagesDetail;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图滑动播放展示适配器
 *
 */
public class ImagePagerAdapter extends PagerAdapter implements GestureDetector.OnDoubleTapListener {

	private List<PhotoView> photos;
	private ViewPager viewPager;
	/**
	 * True while the pager is on the first page with its image at screen width;
	 * MatrixChangeListener updates it, and the host reads it through isGoBack.
	 */
	private boolean goBack = true;
	private Activity activity;
	private MatrixChangeListener matrixListener = new MatrixChangeListener();
	
	public ImagePagerAdapter(List<PhotoView> photos, ViewPager viewPager, Activity activity) {
		this.photos = photos;
		this.viewPager = viewPager;
		this.activity = activity;
	}
	
	private class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF position) {
			if (viewPager.getCurrentItem() == 0) {
				// A width difference of exactly zero means the image fills the screen width
				// unzoomed, for example a 1080-pixel image on a 1080-pixel screen. Any zoom makes
				// the image wider and blocks swipe-back.
				if (position.width() - ScreenUtils2.getWidthPixels() == 0) {
					AppConstants.swipeBackEnabled = true;
					goBack = true;
				} else {
					AppConstants.swipeBackEnabled = false;
					goBack = false;
				}
			} else {
				AppConstants.swipeBackEnabled = false;
				goBack = false;
			}
		}
		
	}
	
	public boolean isGoBack() {
		return goBack;
	}

	public void setGoBack(boolean goBack) {
		this.goBack = goBack;
	}

	@Override
	public int getCount() {
		return (photos == null || photos.isEmpty()) ? 0 : photos.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView view = photos.get(position);
		
		// A PhotoView tagged with a Bitmap is rebuilt as a new view holding that bitmap, and only
		// the first page's rebuilt view gets the matrix listener. An untagged view is added as
		// given.
		Bitmap bm = (Bitmap) view.getTag();
		if (bm != null) {
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setImageBitmap(bm);
			photoView.setTag(bm);
			if (position == 0) {
				photoView.setOnMatrixChangeListener(matrixListener);
			}
			photoView.setOnDoubleTapListener(this);
			
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		} else {
			container.addView(photos.get(position));
			photos.get(position).setOnDoubleTapListener(this);
			
			return photos.get(position);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		if (activity instanceof ImagesDetail) {
			((ImagesDetail)activity).showOrHintView();
		}
		// Returning false leaves the tap unconsumed.
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		// Reports every double-tap event as handled.
		return true;
	}
	
}
