/*
 * Fills a list of related news rows, choosing for each item between a thumbnail layout, a
 * text-only layout and an empty placeholder layout. creatView asks getItemViewType for the row
 * kind. On first use it inflates the layout and caches a holder; otherwise it reuses the holder
 * stored in a recycled view's tag, and then it binds the entity at that position. Thumbnails go
 * through loadImage, which keeps per-ImageView tags so that an image already loaded for the same
 * URL is not requested again. getAltMarkResID maps an entity's mark and collect state to a badge
 * drawable, or to -1 for no badge.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.norrano.news.R;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

public class NewsDetailAdapter extends SimpleListAdapter<NewsEntity> {

	private DisplayImageOptions imageOptions;
	/**
	 * While true, loadImage shows a placeholder instead of requesting the image and flags the view
	 * for a later reload.
	 */
	private boolean fastScroll;

	private static final int TYPE_SPARE_3 = 3;
	private static final int TYPE_SPARE_4 = 4;
	/**
	 * Ad rows are not bound; they fall through to the item_layout_gone placeholder in creatView.
	 */
	private static final int TYPE_AD = 1;

	/**
	 * These values come from getItemViewType and must stay below getViewTypeCount, as ListView
	 * requires.
	 */
	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_NO_IMAGE = 2;

	public NewsDetailAdapter(List<NewsEntity> items, Context c) {
		super(items, c);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		NewsEntity entity = items.get(position);
		if (entity == null) {
			entity = new NewsEntity();
		}

		if (entity.isAd()) {
		}
		int r = getItemViewType(position);
		// No recycled view: inflate the layout for this kind, build its holder (the init method
		// stores it as the view's tag), then bind.
		if (convertView == null) {
			switch (r) {
			case TYPE_NORMAL:
				convertView = inflater.inflate(R.layout.news_detail_about_normal, null);
				// The background is picked only at inflation, so a recycled row keeps the one
				// chosen when it was created even if summaryMode changes later.
				if (AppConstants.summaryMode) {
					convertView.setBackgroundResource(R.drawable.newsbg_listpage);
				} else {
					convertView.setBackgroundResource(R.drawable.newsbg_listpage_night);
				}
				DetailThumbHolder thumbHolder = new DetailThumbHolder();
				initThumbHolder(convertView, thumbHolder);
				bindThumbHolder(thumbHolder, position);
				break;
			case TYPE_NO_IMAGE:
				convertView = inflater.inflate(R.layout.news_detail_about_no_image, null);
				DetailNoImageHolder noImageHolder = new DetailNoImageHolder();
				initNoImageHolder(convertView, noImageHolder);
				bindNoImageHolder(noImageHolder, position);
				break;
			// Ad rows and any other kind get the placeholder layout with no holder.
			default:
				convertView = inflater.inflate(R.layout.item_layout_gone, null);
				break;
			}
		} else {
			// ListView only hands back a view that was created for the same view type, so the tag
			// holds the matching holder class for the cast.
			switch (r) {
			case TYPE_NORMAL:
				bindThumbHolder((DetailThumbHolder) convertView.getTag(), position);
				break;
			case TYPE_NO_IMAGE:
				bindNoImageHolder((DetailNoImageHolder) convertView.getTag(), position);
				break;
			// The placeholder carries no holder, so a new one is inflated on every call rather
			// than reusing convertView.
			default:
				convertView = inflater.inflate(R.layout.item_layout_gone, null);
				break;
			}
		}
		return convertView;
	}

	/**
	 * Caches the child views shared by both layouts, so binding avoids repeated findViewById
	 * calls.
	 */
	private class DetailBaseHolder {
		TextView title;
		TextView commentCount;
		TextView publishTime;
		TextView description;
		ImageView altMark;
	}

	private class DetailNoImageHolder extends DetailBaseHolder {
	}

	/**
	 * Storing the holder as the view's tag is what the recycled branch of creatView casts back.
	 */
	private void initNoImageHolder(View convertView, DetailNoImageHolder holder) {
		initBaseHolder(convertView, holder);

		convertView.setTag(holder);
	}

	private class DetailThumbHolder extends DetailBaseHolder {
		ImageView thumb;
		ImageView videoIcon;
	}

	private void initThumbHolder(View convertView, DetailThumbHolder holder) {
		initBaseHolder(convertView, holder);

		holder.thumb = (ImageView) convertView.findViewById(R.id.right_image);
		holder.videoIcon = (ImageView) convertView.findViewById(R.id.ic_video);
		// Thumbnail and video icon both get the same 126 by 90 size from ScreenUtils2.changeWH.
		ScreenUtils2.changeWH(holder.thumb, 126, 90);
		ScreenUtils2.changeWH(holder.videoIcon, 126, 90);
		convertView.setTag(holder);
	}

	private void initBaseHolder(View convertView, DetailBaseHolder holder) {
		holder.title = (TextView) convertView.findViewById(R.id.item_title);
		holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
		holder.publishTime = (TextView) convertView.findViewById(R.id.publish_time);
		holder.description = (TextView) convertView.findViewById(R.id.item_abstract);
		holder.altMark = (ImageView) convertView.findViewById(R.id.alt_mark);
	}

	@Override
	public int getItemViewType(int position) {
		// Positions at or beyond the list size, and items whose thumbnail list is null, fall back
		// to the text-only kind. For example, three thumbnail URLs give TYPE_NORMAL, and only the
		// first one is shown.
		if (position < items.size()) {
			NewsEntity entity = items.get(position);
			if (entity.isAd()) {
				return TYPE_AD;
			}
			if (entity.getArticle_thumb() != null) {
				if ((entity.getArticle_thumb().size() == 0)) { // 无图
					return TYPE_NO_IMAGE;
				} else if (entity.getArticle_thumb().size() >= 1) { // 小图
					return TYPE_NORMAL;
				}
			}
		}
		return TYPE_NO_IMAGE;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed the largest value getItemViewType returns (2 here), since ListView keeps one
		// recycle bin per type.
		return 7;
	}

	private void bindBaseHolder(DetailBaseHolder holder, int position) {
		NewsEntity entity = items.get(position);
		holder.title.setText(entity.getArticle_title());
		// The comment total is followed by a fixed Chinese label; for example, 12 becomes "12评论".
		holder.commentCount.setText(entity.getComment_sum() + "评论");
		holder.publishTime.setText(entity.getDatetime());

		// A value of -1 means no badge, so the view is hidden; both branches are needed because a
		// recycled row may still carry the previous item's badge state.
		int altMarkResID = getAltMarkResID(entity.getMark(), entity.getCollectStatus());
		if (altMarkResID != -1) {
			holder.altMark.setVisibility(View.VISIBLE);
			holder.altMark.setImageResource(altMarkResID);
		} else {
			holder.altMark.setVisibility(View.GONE);
		}

		// In this list the description is hidden for every item.
		holder.description.setVisibility(View.GONE);
	}

	private void bindThumbHolder(DetailThumbHolder holder, int position) {
		NewsEntity entity = items.get(position);
		List<String> imageUrlList = entity.getArticle_thumb();

		// Article type "3" shows the video icon; other types hide it, which clears any state left
		// over from a recycled row.
		if ("3".equals(entity.getArticle_type())) {
			holder.videoIcon.setVisibility(View.VISIBLE);
		} else {
			holder.videoIcon.setVisibility(View.GONE);
		}
		// Only reached for TYPE_NORMAL, whose check guarantees at least one URL; any extra URLs
		// are ignored.
		loadImage(holder.thumb, imageUrlList.get(0));

		bindBaseHolder(holder, position);
	}

	private void bindNoImageHolder(DetailNoImageHolder holder, int position) {
		bindBaseHolder(holder, position);
	}

	public void loadImage(ImageView imageView, String imageUrl) {
		// Display options are created on the first load and reused afterwards.
		if (imageOptions == null) {
			imageOptions = DisplayOptions.getNewsListOptions();
		}
		// 加载的时候记录一个标签
		LogUtils.log("imglog", "--" + fastScroll + "--" + imageUrl);
		if (!fastScroll) {
			String tagFirst = (String) imageView.getTag(R.id.tag_first);
			boolean tagSecong = true;
			// Before any load the tag is null, and unboxing it throws, so the default true stands
			// and the image gets requested.
			try {
				tagSecong = (Boolean) imageView.getTag(R.id.tag_secong);
			} catch (Exception e) {
			}
			// Load when the last completed URL differs, or when it matches but the last attempt
			// failed or was cancelled. Example: after A completed, tag_first is A and tag_secong
			// stays false from onLoadingStarted, so binding A again skips the request; binding B
			// loads, because A differs from B.
			if (((tagFirst == null) || !tagFirst.equals(imageUrl))
					|| ((tagFirst != null && tagFirst.equals(imageUrl)) && tagSecong)) {
				LogUtils.log("imglog", "tagFirst" + tagFirst + "==url===" + imageUrl);
				// When AppUtils.isLoadImage() is false, only the placeholder drawable is shown and
				// the load tags are left unchanged.
				if (AppUtils.isLoadImage()) {
					ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions,
							new ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									if (view != null) {
										view.setTag(R.id.tag_secong, Boolean.valueOf(false));
									}
								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									if (view != null) {
										view.setTag(R.id.tag_secong, Boolean.valueOf(true));
									}
								}

								@Override
								public void onLoadingComplete(String imageUri, View view,
										Bitmap loadedImage) {
									if (view != null) {
										view.setTag(R.id.tag_first, imageUri);
									}
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									if (view != null) {
										view.setTag(R.id.tag_secong, Boolean.valueOf(true));
									}
								}
							});
				} else {
					imageView.setImageResource(R.drawable.small_image_holder_listpage);
				}
			}
		} else {
			// Marking the view as failed makes the next bind outside fast scrolling request the
			// image, even if tag_first already matches.
			imageView.setTag(R.id.tag_secong, Boolean.valueOf(true));
			imageView.setImageResource(R.drawable.small_image_holder_listpage);
		}
		// The plain tag is set to the URL on every call, whichever branch ran.
		imageView.setTag(imageUrl);

	}

	/**
	 * Starts from ic_mark_favor, which is kept for collected items and for mark 5 when summaryMode
	 * is set; otherwise marks 1 to 4, 6 and 7 map to badges, and 0, 8 and unknown values give -1.
	 * Example: with summaryMode on, mark 2 and not collected, the result is ic_mark_hot.
	 */
	public int getAltMarkResID(int markID, boolean isCollect) {
		int markResId = R.drawable.ic_mark_favor;

		if (AppConstants.summaryMode) {
			if (!isCollect) {
				switch (markID) {
				case 0:
					markResId = -1;
					break;
				case 1:
					markResId = R.drawable.ic_mark_recommend;
					break;
				case 2:
					markResId = R.drawable.ic_mark_hot;
					break;
				case 3:
					markResId = R.drawable.ic_mark_first;
					break;
				case 4:
					markResId = R.drawable.ic_mark_exclusive;
					break;
				case 5:
					break;
				case 6:
					markResId = R.drawable.ic_mark_vip;
					break;
				case 7:
					markResId = R.drawable.ic_mark_zhiding;
					break;
				case 8:
					markResId = -1;
					break;
				default:
					markResId = -1;
				}
			}

		} else {
			// Outside summaryMode the _night drawables are used, and a collected item gets
			// ic_mark_favor_night whatever its mark.
			if (isCollect) {
				markResId = R.drawable.ic_mark_favor_night;
			} else {
				switch (markID) {
				case 0:
					markResId = -1;
					break;
				case 1:
					markResId = R.drawable.ic_mark_recommend_night;
					break;
				case 2:
					markResId = R.drawable.ic_mark_hot_night;
					break;
				case 3:
					markResId = R.drawable.ic_mark_first_night;
					break;
				case 4:
					markResId = R.drawable.ic_mark_exclusive_night;
					break;
				case 5:
					markResId = R.drawable.ic_mark_favor_night;
					break;
				case 6:
					markResId = R.drawable.ic_mark_vip_night;
					break;
				case 7:
					markResId = R.drawable.ic_mark_zhiding_might;
					break;
				case 8:
					markResId = -1;
					break;
				default:
					markResId = -1;
					break;
				}
			}
		}
		return markResId;
	}
}
