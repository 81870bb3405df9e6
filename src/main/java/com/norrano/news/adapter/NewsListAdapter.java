/*
 * Fills the main news list, picking for each item one of five bound layouts (single thumbnail,
 * three images, text only, big image, topic) or an empty placeholder. getItemViewType decides the
 * kind from the ad flag, mark, article type and thumbnail count in a fixed order. creatView
 * inflates and tags a holder on first use, or reuses the holder from a recycled view, and then
 * calls the matching bind method. Images go through loadImage, which hands ImageLoadingCallback
 * the view so that the per-view tags it writes stop a completed URL from being requested again.
 * The fastScroll flag, set from outside, makes loadImage show placeholders instead.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

public class NewsListAdapter extends SimpleListAdapter<NewsEntity> {

	/**
	 * Created on the first loadImage call and reused afterwards.
	 */
	private DisplayImageOptions imageOptions;
	public static int[] stepSizes = { 5, 12, 22, 32, 42, 52, 62 };

	public static int pageSize = 10;

	public static void insertAd(List<NewsEntity> items, int adPosition) {
	}

	private static final int TYPE_THREE_IMAGE = 1;
	private static final int TYPE_NO_IMAGE = 2;
	private static final int TYPE_SPARE_3 = 3;
	private static final int TYPE_SPARE_4 = 4;
	private static final int TYPE_BIG_IMAGE = 5;
	private static final int TYPE_TOPIC = 6;
	/**
	 * Returned for ads and for items that fit no other kind; creatView gives these rows the
	 * placeholder layout.
	 */
	private static final int TYPE_AD = 7;
	private static final int TYPE_NORMAL = 0;

	public NewsListAdapter(List<NewsEntity> items, Context c) {
		super(items, c);
	}

	/**
	 * While true, loadImage skips requests, shows the placeholder and flags the view, so the next
	 * bind with the flag cleared loads the image.
	 */
	private boolean fastScroll;

	public boolean isFastScroll() {
		return fastScroll;
	}

	/**
	 * Only affects rows bound afterwards; rows already on screen keep their placeholders until
	 * they are bound again.
	 */
	public void setFastScroll(boolean fastScroll) {
		this.fastScroll = fastScroll;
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
		// First use: inflate the kind's layout, build its holder (each init method stores it as
		// the view's tag) and bind.
		if (convertView == null) {
			switch (r) {
			case TYPE_NORMAL:
				convertView = inflater.inflate(R.layout.news_list_normal, null);
				ListThumbHolder thumbHolder = new ListThumbHolder();
				initThumbHolder(convertView, thumbHolder);
				bindThumbHolder(thumbHolder, position);
				break;
			case TYPE_THREE_IMAGE:
				convertView = inflater.inflate(R.layout.news_list_three_img, null);
				ThreeImageHolder threeImageHolder = new ThreeImageHolder();
				initThreeImageHolder(convertView, threeImageHolder);
				bindThreeImageHolder(threeImageHolder, position);
				break;
			case TYPE_NO_IMAGE:
				convertView = inflater.inflate(R.layout.news_list_no_image, null);
				ListNoImageHolder noImageHolder = new ListNoImageHolder();
				initNoImageHolder(convertView, noImageHolder);
				bindNoImageItem(noImageHolder, position);
				break;
			case TYPE_BIG_IMAGE:
				convertView = inflater.inflate(R.layout.news_list_big_image_item, null);
				BigImageHolder bigImageHolder = new BigImageHolder();
				initBigImageHolder(convertView, bigImageHolder);
				bindBigImageHolder(bigImageHolder, position);
				break;
			case TYPE_TOPIC:
				convertView = inflater.inflate(R.layout.news_list_topic_item, null);
				TopicHolder topicHolder = new TopicHolder();
				initTopicHolder(convertView, topicHolder);
				bindTopicHolder(topicHolder, position);
				break;
			// TYPE_AD rows, and any kind without a case, get the placeholder layout with no
			// holder.
			default:
				convertView = inflater.inflate(R.layout.item_layout_gone, null);
				break;
			}
		} else {
			// ListView only recycles a view into a position of the same view type, so each cast
			// matches the holder that the init method stored.
			switch (r) {
			case TYPE_NORMAL:
				bindThumbHolder((ListThumbHolder) convertView.getTag(), position);
				break;
			case TYPE_THREE_IMAGE:
				bindThreeImageHolder((ThreeImageHolder) convertView.getTag(), position);
				break;
			case TYPE_NO_IMAGE:
				bindNoImageItem((ListNoImageHolder) convertView.getTag(), position);
				break;
			case TYPE_BIG_IMAGE:
				bindBigImageHolder((BigImageHolder) convertView.getTag(), position);
				break;
			case TYPE_TOPIC:
				bindTopicHolder((TopicHolder) convertView.getTag(), position);
				break;
			// The placeholder carries no holder, so it is inflated anew instead of reusing
			// convertView.
			default:
				convertView = inflater.inflate(R.layout.item_layout_gone, null);
				break;
			}
		}

		return convertView;
	}

	/**
	 * Caches the child views common to every layout; lastTitle is looked up only by
	 * initNoImageHolder and stays null in every other holder.
	 */
	private class ListBaseHolder {
		TextView title;
		TextView commentCount;
		TextView publishTime;
		TextView description;
		ImageView altMark;
		TextView lastTitle;
	}

	private class ListNoImageHolder extends ListBaseHolder {
	}

	private class ListThumbHolder extends ListBaseHolder {
		ImageView thumb;
		ImageView videoIcon;
	}

	private class ThreeImageHolder extends ListBaseHolder {
		ImageView image0;
		ImageView image1;
		ImageView image2;
	}

	private class BigImageHolder extends ListBaseHolder {
		ImageView image;
	}

	private void initThreeImageHolder(View convertView, ThreeImageHolder holder) {
		initBaseHolder(convertView, holder);

		holder.image0 = (ImageView) convertView.findViewById(R.id.item_image_0);
		holder.image1 = (ImageView) convertView.findViewById(R.id.item_image_1);
		holder.image2 = (ImageView) convertView.findViewById(R.id.item_image_2);
		// Each of the three images gets the same 161 by 121 size from ScreenUtils2.changeWH.
		ScreenUtils2.changeWH(holder.image0, 161, 121);
		ScreenUtils2.changeWH(holder.image1, 161, 121);
		ScreenUtils2.changeWH(holder.image2, 161, 121);

		convertView.setTag(holder);
	}

	private void initNoImageHolder(View convertView, ListNoImageHolder holder) {
		initBaseHolder(convertView, holder);
		// Only the text-only layout has the separate title view used for article type "100".
		holder.lastTitle = (TextView) convertView.findViewById(R.id.item_title_last);

		convertView.setTag(holder);
	}

	private class TopicHolder extends ListBaseHolder {
		ImageView image;
	}

	private void initTopicHolder(View convertView, TopicHolder holder) {
		initBaseHolder(convertView, holder);
		holder.image = (ImageView) convertView.findViewById(R.id.image_topic);
		// Only the height is adjusted, to 240 through ScreenUtils2.changeH; the big image gets the
		// same treatment.
		ScreenUtils2.changeH(holder.image, 240);
		convertView.setTag(holder);
	}

	private void initBigImageHolder(View convertView, BigImageHolder holder) {
		initBaseHolder(convertView, holder);
		holder.image = (ImageView) convertView.findViewById(R.id.large_image);
		ScreenUtils2.changeH(holder.image, 240);
		convertView.setTag(holder);
	}

	private void initThumbHolder(View convertView, ListThumbHolder holder) {
		initBaseHolder(convertView, holder);

		holder.thumb = (ImageView) convertView.findViewById(R.id.right_image);
		holder.videoIcon = (ImageView) convertView.findViewById(R.id.ic_video);
		ScreenUtils2.changeWH(holder.thumb, 144, 100);
		ScreenUtils2.changeWH(holder.videoIcon, 144, 100);
		convertView.setTag(holder);
	}

	private void initBaseHolder(View convertView, ListBaseHolder holder) {
		holder.title = (TextView) convertView.findViewById(R.id.item_title);
		holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
		holder.publishTime = (TextView) convertView.findViewById(R.id.publish_time);
		holder.description = (TextView) convertView.findViewById(R.id.item_abstract);
		holder.altMark = (ImageView) convertView.findViewById(R.id.alt_mark);
	}

	/**
	 * Order matters. The ad flag wins; then mark 8 with at least one thumbnail gives a big image,
	 * even for type "4" or "100". Types "4" and "100" are checked before the thumbnail count, so a
	 * topic needs no thumbnails. Counts 0, 1 or 2, and 3 map to text only, single thumbnail and
	 * three images; a null list or four or more URLs fall through to TYPE_AD. Example: mark 0,
	 * type "1" and four URLs give TYPE_AD and the placeholder row.
	 */
	@Override
	public int getItemViewType(int position) {
		NewsEntity entity = items.get(position);
		// 判断广告
		if (entity.isAd()) {
			return TYPE_AD;
		} else if (entity.getMark() == 8 && entity.getArticle_thumb() != null && !entity.getArticle_thumb().isEmpty()) {
			return TYPE_BIG_IMAGE;
		} else if ("4".equals(entity.getArticle_type())) { // 专栏/专题
			return TYPE_TOPIC;
		} else if ("100".equals(entity.getArticle_type())) {
			return TYPE_NO_IMAGE;
		} else if (entity.getArticle_thumb() != null) {
			if ((entity.getArticle_thumb().size() == 0)) { // 无图
				return TYPE_NO_IMAGE;
			} else if (entity.getArticle_thumb().size() == 1) { // 小图
				return TYPE_NORMAL;
			} else // 两张图和一张图一样
			if (entity.getArticle_thumb().size() == 2) {
				return TYPE_NORMAL;
			} else if (entity.getArticle_thumb().size() == 3) { // 三张一行
				return TYPE_THREE_IMAGE;
			}
		}

		return TYPE_AD;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed the largest kind returned (7), because ListView keeps one recycle bin per
		// type.
		return 9;
	}

	private void bindBaseHolder(ListBaseHolder holder, int position) {
		NewsEntity entity = items.get(position);
		holder.title.setText( entity.getArticle_title());
		// The comment total is followed by a fixed Chinese label.
		holder.commentCount.setText(entity.getComment_sum() + "评论");
		holder.publishTime.setText(entity.getDatetime());

		int altMarkResID = getAltMarkResID(entity.getMark(),
				entity.getCollectStatus());
		if (altMarkResID != -1) {
			holder.altMark.setVisibility(View.VISIBLE);
			holder.altMark.setImageResource(altMarkResID);
		} else {
			holder.altMark.setVisibility(View.GONE);
		}

		// The description is shown only when it is non-empty, AppConstants.downloadOnWifi is set
		// and the article type is "1"; otherwise it is hidden, so a recycled row does not show the
		// previous text.
		if (!TextUtils.isEmpty(entity.getDescription()) && AppConstants.downloadOnWifi
				&& "1".equals(entity.getArticle_type())) {

			holder.description.setVisibility(View.VISIBLE);
			holder.description.setText(entity.getDescription());
		} else {
			holder.description.setVisibility(View.GONE);
		}

		// Read items get their title and description disabled and unread ones get them enabled, so
		// recycled rows are reset either way.
		if (!entity.isReadStatus()) {
			holder.title.setEnabled(true);
			holder.description.setEnabled(true);
		} else {
			holder.title.setEnabled(false);
			holder.description.setEnabled(false);
		}

	}

	private void bindNoImageHolder(ListNoImageHolder holder, int position) {
		NewsEntity entity = items.get(position);
		// Type "100" rows show the title in lastTitle and hide the regular title, comment count
		// and time. The else branch restores them, because the recycled view may last have shown a
		// type "100" row.
		if ("100".equals(entity.getArticle_type())) {
			holder.title.setVisibility(View.GONE);
			holder.lastTitle.setVisibility(View.VISIBLE);
			holder.lastTitle.setText(entity.getArticle_title());
			holder.commentCount.setVisibility(View.GONE);
			holder.publishTime.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
			holder.lastTitle.setVisibility(View.GONE);
			holder.commentCount.setVisibility(View.VISIBLE);
			holder.publishTime.setVisibility(View.VISIBLE);
		}

		// The regular title is filled even when hidden; from here on the steps match
		// bindBaseHolder, which this method does not call.
		holder.title.setText(entity.getArticle_title());
		holder.commentCount.setText(entity.getComment_sum() + "评论");
		holder.publishTime.setText(entity.getDatetime());
		int altMarkResID = getAltMarkResID(entity.getMark(),
				entity.getCollectStatus());
		if (altMarkResID != -1) {
			holder.altMark.setVisibility(View.VISIBLE);
			holder.altMark.setImageResource(altMarkResID);
		} else {
			holder.altMark.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(entity.getDescription()) && AppConstants.downloadOnWifi
				&& "1".equals(entity.getArticle_type())) {

			holder.description.setVisibility(View.VISIBLE);
			holder.description.setText(entity.getDescription());
		} else {
			holder.description.setVisibility(View.GONE);
		}

		if (!entity.isReadStatus()) {
			holder.title.setEnabled(true);
			holder.description.setEnabled(true);
		} else {
			holder.title.setEnabled(false);
			holder.description.setEnabled(false);
		}
	}

	private void bindThumbHolder(ListThumbHolder holder, int position) {
		NewsEntity entity = items.get(position);
		List<String> imageUrlList = entity.getArticle_thumb();

		// The video icon shows only for article type "3" and is hidden otherwise.
		if ("3".equals(entity.getArticle_type())) {
			holder.videoIcon.setVisibility(View.VISIBLE);
		} else {
			holder.videoIcon.setVisibility(View.GONE);
		}
		// TYPE_NORMAL guarantees one or two URLs; only the first is shown.
		loadImage(holder.thumb, imageUrlList.get(0));

		bindBaseHolder(holder, position);
	}

	public void loadImage(ImageView imageView, String imageUrl) {
		if (imageOptions == null) {
			imageOptions = DisplayOptions.getNewsListOptions();
		}
		// 加载的时候记录一个标签
		if (!fastScroll) {
			String tagFirst = (String) imageView.getTag(R.id.tag_first);
			boolean tagSecong = true;
			try {
				// Unboxing the null tag of a never-loaded view throws; the catch keeps tagSecong
				// true, so the load proceeds.
				tagSecong = (Boolean) imageView.getTag(R.id.tag_secong);
			} catch (Exception e) {
			}
			// Request the image when the view's last completed URL differs from imageUrl, or
			// matches but the last attempt failed or was cancelled. Example: once A completed,
			// rebinding A is skipped, but after a failed or cancelled load of A, it is requested
			// again.
			if (((tagFirst == null) || !tagFirst.equals(imageUrl))
					|| ((tagFirst != null && tagFirst.equals(imageUrl)) && tagSecong)) {

				if (AppUtils.isLoadImage()) {
					// ImageLoadingCallback writes the tags that this test reads on the next bind.
					ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions,
							new ImageLoadingCallback(this));

				} else {
					imageView.setImageResource(R.drawable.small_image_holder_listpage);

				}
			}
		} else {
			// Marking the view as failed forces a real request on the next bind once fastScroll is
			// false, even if tag_first already equals the URL.
			imageView.setTag(R.id.tag_secong, Boolean.valueOf(true));
			imageView.setImageResource(R.drawable.small_image_holder_listpage);
		}
		// The plain tag always ends up holding the latest URL passed in.
		imageView.setTag(imageUrl);
	}

	private void bindNoImageItem(ListNoImageHolder holder, int position) {
		bindNoImageHolder(holder, position);
	}


	private void bindThreeImageHolder(ThreeImageHolder holder, int position) {
		NewsEntity entity = items.get(position);
		List<String> imageUrlList = entity.getArticle_thumb();

		// TYPE_THREE_IMAGE requires exactly three URLs, so indexes 0 to 2 exist.
		loadImage(holder.image0, imageUrlList.get(0));
		loadImage(holder.image1, imageUrlList.get(1));
		loadImage(holder.image2, imageUrlList.get(2));

		bindBaseHolder(holder, position);
	}

	private void bindBigImageHolder(BigImageHolder holder, int position) {
		// Reached only for mark 8 with a non-empty thumbnail list.
		loadImage(holder.image, items.get(position).getArticle_thumb().get(0));
		holder.image.setTag(items.get(position).getArticle_thumb().get(0));
		bindBaseHolder(holder, position);
	}

	private void bindTopicHolder(TopicHolder holder, int position) {
		// Topic rows skip bindBaseHolder, so comment count, time, badge, read state and
		// description visibility are not set here.
		List<String> thumbs = items.get(position).getArticle_thumb();
		// The topic kind does not check thumbnails, so a null or empty list shows the placeholder
		// drawable instead.
		if (thumbs != null && !thumbs.isEmpty()) {
			loadImage(holder.image, thumbs.get(0));
		} else {
			holder.image.setImageResource(R.drawable.small_image_holder_listpage);
		}
		holder.title.setText(items.get(position).getArticle_title());
		holder.description.setText(items.get(position).getDescription());
	}

	/**
	 * Starts from ic_mark_favor, kept for collected items and for mark 5 when summaryMode is set.
	 * Mark 9 gives ic_mark_tu_day or ic_mark_tu_night, while mark 8 falls to the default -1,
	 * meaning no badge. Example: with summaryMode on, not collected and mark 9, the result is
	 * ic_mark_tu_day.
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
				case 9:
					markResId = R.drawable.ic_mark_tu_day;
					break;
				default:
					markResId = -1;
				}
			}

		} else {
			// Outside summaryMode, collected items get ic_mark_favor_night whatever the mark.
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
				case 9:
					markResId = R.drawable.ic_mark_tu_night;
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
