package com.norrano.news.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.utils.DisplayOptions;

import java.util.List;

/**
 * Adapter base that loads images in three sizes and skips reloading a view that already shows the
 * same url.
 */
public abstract class ImageListAdapter<T> extends BaseAdapter {

	public List<T> datas;
	public Context context;
	public LayoutInflater inflater;
	private DisplayImageOptions bigImageOptions, smallImageOptions, normalImageOptions;
	protected View.OnClickListener clickListener;

	/** 是否加载图片 */
	private boolean loadImage = false;
	/** 判断item是否快速滑动 */
	public boolean fastScroll;
	/** 加载图片监听，增加tag标记和失败处理 */
	protected ImageLoadingListener listener = new ImageTagListener(this);

	public ImageListAdapter(Context context) {
		super();
		this.context = context;
		if (this.context == null) {
			inflater = LayoutInflater.from(AppApplication.getApp());
		} else {
			inflater = LayoutInflater.from(this.context);
		}
	}

	/**
	 * Only the constructors that take a data list set up the default image options; the
	 * context-only one leaves them null until setters are used.
	 */
	public ImageListAdapter(Context context, List<T> datas,
			View.OnClickListener clickListener) {
		super();
		this.datas = datas;
		this.clickListener = clickListener;
		this.context = context;
		if (this.context == null) {
			inflater = LayoutInflater.from(AppApplication.getApp());
		} else {
			inflater = LayoutInflater.from(this.context);
		}
		initImageOptions();
	}

	public ImageListAdapter(List<T> datas, Context context) {
		super();
		this.datas = datas;
		this.context = context;
		if (this.context == null) {
			inflater = LayoutInflater.from(AppApplication.getApp());
		} else {
			inflater = LayoutInflater.from(this.context);
		}
		initImageOptions();
	}

	public void addDatas(List<T> datas) {
		// datas must be non-null here; the context-only constructor leaves it null.
		this.datas.addAll(datas);
	}

	public void setDatas(List<T> datas) {
		// The list is cleared and refilled in place, so any outside reference to it sees the new
		// contents.
		this.datas.clear();
		this.datas.addAll(datas);
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public DisplayImageOptions getBigImageOptions() {
		return bigImageOptions;
	}

	public void setBigImageOptions(DisplayImageOptions bigImageOptions) {
		this.bigImageOptions = bigImageOptions;
	}

	public DisplayImageOptions getSmallImageOptions() {
		return smallImageOptions;
	}

	public void setSmallImageOptions(DisplayImageOptions smallImageOptions) {
		this.smallImageOptions = smallImageOptions;
	}

	public DisplayImageOptions getNormalImageOptions() {
		return normalImageOptions;
	}

	public void setNormalImageOptions(DisplayImageOptions normalImageOptions) {
		this.normalImageOptions = normalImageOptions;
	}

	public boolean isLoadImage() {
		return loadImage;
	}

	public void setLoadImage(boolean loadImage) {
		this.loadImage = loadImage;
	}

	public ImageLoadingListener getListener() {
		return listener;
	}

	public void setListener(ImageLoadingListener listener) {
		this.listener = listener;
	}

	public boolean isFastScroll() {
		return fastScroll;
	}

	public void setFastScroll(boolean fastScroll) {
		this.fastScroll = fastScroll;
	}

	@Override
	public int getCount() {
		return (datas != null && !datas.isEmpty()) ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return creatView(position, convertView, parent);
	}

	public void loadBigImage(String url, ImageView imageView) {
		loadBigImage(url, imageView, listener);
	}

	public void loadBigImage(ImageView imageView, String url) {
		loadBigImage(url, imageView, listener);
	}

	public void loadBigImage(String url, ImageView imageView,
			ImageLoadingListener listener) {
		loadBigImage(url, imageView, bigImageOptions, listener);
	}

	public void loadBigImage(String url, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		this.displayImage2(url, imageView, options, listener);
	}

	public void loadNormalImage(String url, ImageView imageView) {
		loadNormalImage(url, imageView, listener);
	}

	public void loadNormalImage(ImageView imageView, String url) {
		loadNormalImage(url, imageView, listener);
	}

	public void loadNormalImage(String url, ImageView imageView,
			ImageLoadingListener listener) {
		loadNormalImage(url, imageView, normalImageOptions, listener);
	}

	public void loadNormalImage(String url, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		this.displayImage2(url, imageView, options, listener);
	}

	public void loadSmallImage(String url, ImageView imageView) {
		loadSmallImage(url, imageView, listener);
	}

	public void loadSmallImage(ImageView imageView, String url) {
		loadSmallImage(url, imageView, listener);
	}

	public void loadSmallImage(String url, ImageView imageView,
			ImageLoadingListener listener) {
		loadSmallImage(url, imageView, smallImageOptions, listener);
	}

	public void loadSmallImage(String url, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		this.displayImage2(url, imageView, options, listener);
	}

	private void initImageOptions() {
		// Options already set stay as they are; only missing ones are filled from DisplayOptions.
		if (bigImageOptions == null) {
			bigImageOptions = DisplayOptions.getBigImageOptions();
		}
		if (smallImageOptions == null) {
			smallImageOptions = DisplayOptions
					.getSmallImgOptions();
		}
		if (normalImageOptions == null) {
			normalImageOptions = DisplayOptions
					.getNewsListOptions();
		}
	}

	/**
	 * 增加防刷机制
	 * 
	 * @param url
	 * @param imageView
	 * @param options
	 * @param listener
	 */
	private void displayImage2(String url, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		// During fast scrolling nothing is fetched: the view gets the loading drawable and is
		// marked failed, so it reloads once scrolling stops.
		if (!fastScroll) {
			String temp = null;
			boolean failed = true;
			// Views that were never tagged cast null to Boolean and throw, leaving temp null and
			// failed true, so a first display always loads.
			try {
				temp = (String) imageView.getTag(R.id.tag_first);
				failed = (Boolean) imageView.getTag(R.id.tag_secong);
			} catch (Exception e) {

			}
			// Load only when the view shows a different url, or the same url whose last attempt
			// failed or was cancelled.
			if (temp == null || !temp.equals(url) || temp.equals(url) && failed) {
				// With loadImage false only the placeholder is shown, and the failed flag is left
				// unchanged.
				if (loadImage) {
					ImageLoader.getInstance().displayImage(
							url, imageView, options, listener);
				} else {
					imageView.setImageDrawable(options
							.getImageOnLoading(context.getResources()));
				}
			}
		} else {
			imageView.setTag(R.id.tag_secong, true);
			imageView.setImageDrawable(options.getImageOnLoading(context
					.getResources()));
		}
		// This sets the plain view tag, separate from the keyed tags used for the url check.
		imageView.setTag(url);

	}

	public abstract View creatView(int position, View convertView,
			ViewGroup parent);

}
