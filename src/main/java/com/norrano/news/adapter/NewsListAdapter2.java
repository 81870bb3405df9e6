/*
 * Adapts a list of NewsEntity items into seven row layouts for a news list. getItemViewType picks
 * a layout from the ad flag, mark, article_type and thumbnail count. On first use, creatView
 * inflates that layout, fills a BaseViewHolder subclass and stores it as the row's tag; on
 * recycled rows it reads the holder back and rebinds. loadImage avoids reloading an image an
 * ImageView already shows by keeping the last loaded URI and a failure flag in view tags, which
 * ImageLoadListener2 updates as loads start, fail, finish or cancel.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

//新闻显示列表
public class NewsListAdapter2 extends SimpleListAdapter<NewsEntity> {

	/**
	 * These ids are what getItemViewType returns, and they must stay within 0 to
	 * getViewTypeCount() minus one, which is 0 to 6.
	 */
	private static final int TYPE_NORMAL = 0; // 普通
	private static final int TYPE_THREE_IMG = 1; // 3图
	private static final int TYPE_NO_IMAGE = 2;// 无图
	private static final int TYPE_AD_TEXT = 3;// 广告
	private static final int TYPE_AD_IMAGE = 4;// 图片广告
	private static final int TYPE_BIG_IMAGE = 5; // 新特稿
	private static final int TYPE_TOPIC = 6; // 专题

	/**
	 * When true, loadImage shows a placeholder instead of starting a download.
	 */
	private boolean fastScroll; // 是否处于快速滚动状态
	/**
	 * Used to look up the keyword highlight color when titles are bound.
	 */
	private Context context3;
	/**
	 * Created on the first loadImage call from DisplayOptions.getNewsListOptions and reused after
	 * that.
	 */
	private DisplayImageOptions imageOptions;
	public static int[] offsets = {5, 12, 22, 32, 42, 52, 62};
	public static int pageLimit = 10;

	public NewsListAdapter2(List<NewsEntity> list, Context context) {
		super(list, context);
		this.context3 = context;
	}

	public boolean isFastScroll() {
		return fastScroll;
	}

	public void setFastScroll(boolean fastScroll) {
		this.fastScroll = fastScroll;
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		// A null entry is replaced with an empty NewsEntity so the ad check below does not throw,
		// and getItemViewType does the same.
		NewsEntity entity = items.get(position);
		if (null == entity) { // 临时处理空指针问题
			entity = new NewsEntity();
		}
		if (entity.isAd()) {

		} else {

		}
		// The same type picks the layout here and decides which holder class is cast from a
		// recycled view's tag, since the list only hands back views that were created for that
		// type.
		int type = getItemViewType(position);
		// A new view is inflated, given a holder by an init method that also sets the tag, and
		// then bound.
		if (convertView == null) {
			switch (type) {
			case TYPE_BIG_IMAGE:
				convertView = inflater.inflate(R.layout.news_list_big_image_item, null);
				BigImageViewHolder bigHolder = new BigImageViewHolder();
				initBigImageHolder(convertView, bigHolder);
				bindBigImage(bigHolder, position);
				break;
			case TYPE_NORMAL:
				convertView = inflater.inflate(R.layout.news_list_normal, null);
				NormalViewHolder normalHolder = new NormalViewHolder();
				initNormalHolder(convertView, normalHolder);
				bindNormalHolder(normalHolder, position);
				break;
			case TYPE_NO_IMAGE:
				convertView = inflater.inflate(R.layout.news_list_no_image, null);
				NoImageViewHolder noImageHolder = new NoImageViewHolder();
				initNoImageHolder(convertView, noImageHolder);
				bindNoImageItem(noImageHolder, position);
				break;
			case TYPE_THREE_IMG:
				convertView = inflater.inflate(R.layout.news_list_three_img, null);
				ThreeImageViewHolder threeHolder = new ThreeImageViewHolder();
				initThreeImageHolder(convertView, threeHolder);
				bindThreeImages(threeHolder, position);
				break;
			case TYPE_TOPIC:
				convertView = inflater.inflate(R.layout.news_list_topic_item, null);
				TopicViewHolder topicHolder = new TopicViewHolder();
				initTopicHolder(convertView, topicHolder);
				bindTopic(topicHolder, position);
				break;
			// Ads get an empty placeholder row.
			case TYPE_AD_TEXT:
			case TYPE_AD_IMAGE:
				convertView = inflater.inflate(R.layout.item_layout_gone, null);
				break;
			}
		} else {
			// A recycled view already carries the holder set during init, so only the bind step
			// runs.
			switch (type) {
			case TYPE_BIG_IMAGE:
				bindBigImage((BigImageViewHolder) convertView.getTag(), position);
				break;
			case TYPE_NORMAL:
				bindNormalHolder((NormalViewHolder) convertView.getTag(), position);
				break;
			case TYPE_NO_IMAGE:
				bindNoImageItem((NoImageViewHolder) convertView.getTag(), position);
				break;
			case TYPE_THREE_IMG:
				bindThreeImages((ThreeImageViewHolder) convertView.getTag(), position);
				break;
			case TYPE_TOPIC:
				bindTopic((TopicViewHolder) convertView.getTag(), position);
			case TYPE_AD_TEXT:
				break;
			}
		}
		return convertView;
	}

	// 初始化大图Holder
	private void initBigImageHolder(View convertView, BigImageViewHolder holder) {
		initBaseHolder(convertView, holder);
		holder.largeImage = (ImageView) convertView.findViewById(R.id.large_image);
		ScreenUtils2.changeH(holder.largeImage, 240);
		convertView.setTag(holder);
	}

	// 绑定大图
	private void bindBigImage(BigImageViewHolder holder, int position) {
		// Only non-ad entries with mark 8 and at least one thumbnail reach here, so index 0
		// exists.
		loadImage(holder.largeImage,items.get(position).getArticle_thumb().get(0));
		holder.largeImage.setTag(items.get(position).getArticle_thumb().get(0));
		bindBaseFields(holder, position);
	}
	// 初始化专题Holder
	private void initTopicHolder(View convertView, TopicViewHolder holder) {
		initBaseHolder(convertView, holder);
		holder.topicImage= (ImageView) convertView.findViewById(R.id.image_topic);
		ScreenUtils2.changeH(holder.topicImage, 240);
		convertView.setTag(holder);
	}
	// 绑定专题
	private void bindTopic(TopicViewHolder holder, int position) {
		// Topic rows set only the image, title and description; the comment count, time, mark and
		// read state that bindBaseFields applies are not set here.
		List<String> thumbs = items.get(position).getArticle_thumb();
		if (thumbs != null && !thumbs.isEmpty()) {
			loadImage(holder.topicImage, thumbs.get(0));
		} else {
			// Marking the image as failed makes the next loadImage on this recycled view reload
			// rather than trust the old URI tag.
			holder.topicImage.setTag(R.id.tag_secong, Boolean.valueOf(true));
			holder.topicImage.setImageResource(R.drawable.small_image_holder_listpage);
		}
		holder.titleView.setText(items.get(position).getArticle_title());
		holder.abstractView.setText(items.get(position).getDescription());
	}

	// 初始化3图Holder
	private void initThreeImageHolder(View convertView, ThreeImageViewHolder holder) {
		initBaseHolder(convertView, holder);
		holder.image0 = (ImageView) convertView.findViewById(R.id.item_image_0);
		holder.image1 = (ImageView) convertView.findViewById(R.id.item_image_1);
		holder.image2 = (ImageView) convertView.findViewById(R.id.item_image_2);

		ScreenUtils2.changeWH(holder.image0, 161, 121);
		ScreenUtils2.changeWH(holder.image1, 161, 121);
		ScreenUtils2.changeWH(holder.image2, 161, 121);
		convertView.setTag(holder);
	}

	// 初始化文本Holder
	private void initNoImageHolder(View convertView, NoImageViewHolder holder) {
		initBaseHolder(convertView, holder);
		holder.lastTitleView = (TextView) convertView.findViewById(R.id.item_title_last);
		convertView.setTag(holder);
	}

	// 初始化1图Holder
	private void initNormalHolder(View convertView, NormalViewHolder holder) {
		initBaseHolder(convertView, holder);
		holder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
		holder.videoIcon = (ImageView) convertView.findViewById(R.id.ic_video);
		ScreenUtils2.changeWH(holder.rightImage, 144, 100);
		ScreenUtils2.changeWH(holder.videoIcon, 144, 100);
		convertView.setTag(holder);
	}

	/**
	 * Finds the views every layout shares. Each init method calls this before adding its own
	 * views, so every row layout must define these ids.
	 */
	private void initBaseHolder(View convertView, BaseViewHolder holder) {
		holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
		holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
		holder.publishTimeView = (TextView) convertView.findViewById(R.id.publish_time);
		holder.abstractView = (TextView) convertView.findViewById(R.id.item_abstract);
		holder.altMarkView = (ImageView) convertView.findViewById(R.id.alt_mark);
	}

	@Override
	public int getItemViewType(int position) {
		// Rules are checked in order. For non-ads, mark "8" with a thumbnail wins over article_type, article_type
		// "4" wins over "100", and only then does the thumbnail count decide.
		NewsEntity entity = items.get(position);
		if (null == entity) {
			entity = new NewsEntity();
		}
		// An ad whose ad view type is neither 0 nor 1 falls through to the final return and gets
		// TYPE_NO_IMAGE.
		if (entity.isAd()) {
			if (entity.getAdViewType() == 0) {
				return TYPE_AD_TEXT;
			} else if (entity.getAdViewType() == 1) {
				return TYPE_AD_IMAGE;
			}
		} else {
			if (entity.getMark() == 8 && entity.getArticle_thumb() != null && !entity.getArticle_thumb().isEmpty()) {// 判定新特稿
				return TYPE_BIG_IMAGE;
			} else if ("4".equals(entity.getArticle_type())) {//类型为专题
				return TYPE_TOPIC;		
			}
			else if ("100".equals(entity.getArticle_type())) {//文字广告
				return TYPE_NO_IMAGE;
			}
			else{
				// A null thumbnail list, or one with more than three entries, also reaches the
				// final TYPE_NO_IMAGE. Two thumbnails give TYPE_NORMAL, which shows only the
				// first.
				if(entity.getArticle_thumb() != null) {
					if (entity.getArticle_thumb().size() == 0) {
						return TYPE_NO_IMAGE;
					} else if (entity.getArticle_thumb().size() == 1) {
						return TYPE_NORMAL;
					} else if (entity.getArticle_thumb().size() == 2) {
						return TYPE_NORMAL;
					} else if (entity.getArticle_thumb().size() == 3) {
						return TYPE_THREE_IMG;
					}
				}
			}
		}
		return TYPE_NO_IMAGE;
	}
	@Override
	public int getViewTypeCount() {
		// Must cover every type returned above (0 to 6), because ListView keeps a recycle pool per
		// type and needs each type to be below this count.
		return 7;
	}

	// 无图的Holder
	private void bindNoImageItem(NoImageViewHolder holder, int position) {
		bindNoImageHolder(holder, position);
	}
	private void bindNoImageHolder(NoImageViewHolder holder, int position) {

		NewsEntity entity = items.get(position);
		// Article type "100" switches to the second title view and hides the count and time. Every
		// other row switches them back, since a recycled view may carry either state.
		if("100".equals(entity.getArticle_type())){
			holder.titleView.setVisibility(View.GONE);
			holder.lastTitleView.setVisibility(View.VISIBLE);
			holder.lastTitleView.setText(entity.getArticle_title());
			holder.commentCountView.setVisibility(View.GONE);
			holder.publishTimeView.setVisibility(View.GONE);
		}else{
			holder.titleView.setVisibility(View.VISIBLE);
			holder.lastTitleView.setVisibility(View.GONE);
			holder.commentCountView.setVisibility(View.VISIBLE);
			holder.publishTimeView.setVisibility(View.VISIBLE);
		}
		// 搜索关键字变红
		String keyWord = AppApplication.getApp().getAppConfigFile().getString(AppConstants.SEARCH_EDIT_KEY, "");
		ForegroundColorSpan span = new ForegroundColorSpan(context3.getResources().getColor(R.color.searchRed));

		SpannableStringBuilder ssb = new SpannableStringBuilder(entity.getArticle_title());
		int indexKey = entity.getArticle_title().indexOf(keyWord);
		if (indexKey != -1) {
			ssb.setSpan(span, indexKey, indexKey + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ssb);
		} else {
			holder.titleView.setText(entity.getArticle_title());
		}

		holder.commentCountView.setText(entity.getComment_sum() + "评论");
		holder.publishTimeView.setText(entity.getDatetime());
		// -1 from getAltMarkResID means there is no mark, so the icon is hidden.
		int altMarkID = getAltMarkResID(entity.getMark(), entity.getCollectStatus());
		if (altMarkID != -1) {
			holder.altMarkView.setVisibility(View.VISIBLE);
			holder.altMarkView.setImageResource(altMarkID);
		} else {
			holder.altMarkView.setVisibility(View.GONE);
		}

		// The abstract shows only when the description is non-empty, AppConstants.downloadOnWifi
		// is true and article_type is "1".
		if (!TextUtils.isEmpty(entity.getDescription()) && AppConstants.downloadOnWifi&&("1".equals(entity.getArticle_type()))) {
			holder.abstractView.setVisibility(View.VISIBLE);
			holder.abstractView.setText(entity.getDescription());
		} else {
			holder.abstractView.setVisibility(View.GONE);
		}

		// Both branches set the enabled state explicitly, so a recycled row never keeps the
		// previous item's read state.
		if (!entity.isReadStatus()) { // 是否已读
			holder.titleView.setEnabled(true);
			holder.abstractView.setEnabled(true);
		} else {
			holder.titleView.setEnabled(false);
			holder.abstractView.setEnabled(false);
		}

	}

	// 普通的Holder
	private void bindNormalHolder(NormalViewHolder holder, int position) {
		NewsEntity entity = items.get(position);
		List<String> imageList = entity.getArticle_thumb();
		// Article type "3" shows the video icon; every other type hides it.
		if("3".equals(entity.getArticle_type())){
			holder.videoIcon.setVisibility(View.VISIBLE);
		}else{
			holder.videoIcon.setVisibility(View.GONE);
		}
		// 图片加载
		loadImage(holder.rightImage, imageList.get(0));
		bindBaseFields(holder, position);
	}

	// 多图的Holder
	private void bindThreeImages(ThreeImageViewHolder holder, int position) {
		NewsEntity entity = items.get(position);
		List<String> imageList = entity.getArticle_thumb();
		// 图片加载
		loadImage(holder.image0, imageList.get(0));
		loadImage(holder.image1, imageList.get(1));
		loadImage(holder.image2, imageList.get(2));
		bindBaseFields(holder, position);
	}

	// 绑定标题、评论数、时间等公共字段
	private void bindBaseFields(BaseViewHolder holder, int position) {
		// Used by big-image, normal and three-image rows; it applies the same keyword, mark,
		// abstract and read-state rules as bindNoImageHolder, without the title swap.
		NewsEntity entity = items.get(position);
		// 搜索关键字变红
		String keyWord = AppApplication.getApp().getAppConfigFile().getString(AppConstants.SEARCH_EDIT_KEY, "");
		ForegroundColorSpan span = new ForegroundColorSpan(context3.getResources().getColor(R.color.searchRed));

		SpannableStringBuilder ssb = new SpannableStringBuilder(entity.getArticle_title());
		int indexKey = entity.getArticle_title().indexOf(keyWord);
		if (indexKey != -1) {
			ssb.setSpan(span, indexKey, indexKey + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ssb);
		} else {
			holder.titleView.setText(entity.getArticle_title());
		}
		holder.commentCountView.setText(entity.getComment_sum() + "评论");
		holder.publishTimeView.setText(entity.getDatetime());
		int altMarkID = getAltMarkResID(entity.getMark(), entity.getCollectStatus());
		if (altMarkID != -1) {
			holder.altMarkView.setVisibility(View.VISIBLE);
			holder.altMarkView.setImageResource(altMarkID);
		} else {
			holder.altMarkView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(entity.getDescription()) && AppConstants.downloadOnWifi&&("1".equals(entity.getArticle_type()))) {
			holder.abstractView.setVisibility(View.VISIBLE);
			holder.abstractView.setText(entity.getDescription());
		} else {
			holder.abstractView.setVisibility(View.GONE);
		}
		if (!entity.isReadStatus()) { // 是否已读
			holder.titleView.setEnabled(true);
			holder.abstractView.setEnabled(true);
		} else {
			holder.titleView.setEnabled(false);
			holder.abstractView.setEnabled(false);
		}
	}

	// 加载图片
	public void loadImage(ImageView image, String uri) {
		if (imageOptions == null) {
			imageOptions = DisplayOptions.getNewsListOptions();
		}
		// While fast scrolling, the failure flag is forced to true, so the image is reloaded by a
		// later bind once fastScroll is false.
		if (!fastScroll) { // 在非快速滚动状态加载图片
			String tag = (String) image.getTag(R.id.tag_first);
			// isFail starts as true, so a view with no failure tag, or with a tag that is not a
			// Boolean, counts as failed and is reloaded; the cast or unboxing throws, and the
			// exception is caught.
			boolean isFail = true;
			try {
				isFail = (Boolean) image.getTag(R.id.tag_secong);
			} catch (Exception e) {
			}

			// Example: a view that finished loading "a" has tag_first "a" and the flag false, so
			// binding "a" again skips the load, while binding "b" starts one.
			if (tag == null || !tag.equals(uri) || (tag.equals(uri) && isFail == true)) {
				// 未加载过该图片或上次加载失败时重新加载
				if (AppUtils.isLoadImage()) {
					// A new listener for each call writes the URI and the failure flag back onto
					// this view's tags as the load goes on.
					ImageLoader.getInstance().displayImage(uri, image, imageOptions, new ImageLoadListener2(this));
				} else {
					// With image loading turned off, the placeholder is shown and tag_first stays
					// unchanged, so the image loads on a later bind once the setting allows it.
					image.setImageResource(R.drawable.small_image_holder_listpage);
				}
			}
		} else {
			image.setTag(R.id.tag_secong, Boolean.valueOf(true));
			image.setImageResource(R.drawable.small_image_holder_listpage);
		}

		// The untagged view tag always gets the requested URI, whether or not a load was started.
		image.setTag(uri);
	}

	// 根据类型获得对应的图片
	public int getAltMarkResID(int markType, boolean collectStatus) {
		// A collected item always gets a favorite icon, whatever markType is.
		int id = R.drawable.ic_mark_favor;
		// summaryMode picks the drawables without the night suffix; otherwise the night drawables
		// are used, with the same mark numbers.
		if (AppConstants.summaryMode) {
			if (collectStatus) {
				id = R.drawable.ic_mark_favor;
			} else {
				switch (markType) {
				// Marks 0 and 8, and any unlisted mark, give -1, which callers treat as no icon.
				case 0:
					id = -1;
					break;
				case 1:// 推荐
					id = R.drawable.ic_mark_recommend;
					break;
				case 2:// 热点
					id = R.drawable.ic_mark_hot;
					break;
				case 3:// 首发
					id = R.drawable.ic_mark_first;
					break;
				case 4:// 独家
					id = R.drawable.ic_mark_exclusive;
					break;
				// In this branch mark 5 keeps the starting ic_mark_favor value.
				case 5:// 收藏
					break;
				case 6: // VIP
					id = R.drawable.ic_mark_vip;
					break;
				case 7:// 置顶
					id = R.drawable.ic_mark_zhiding;
					break;
				case 8: // 新特稿
					id = -1;
					break;
				case 9: // tuxing
					id = R.drawable.ic_mark_tu_day;
					break;
				default:
					id = -1;
				}
			}
		} else {
			if (collectStatus) {
				id = R.drawable.ic_mark_favor_night;
			} else {
				switch (markType) {
				case 0:
					id = -1;
					break;
				case 1:// 推荐
					id = R.drawable.ic_mark_recommend_night;
					break;
				case 2:// 热点
					id = R.drawable.ic_mark_hot_night;
					break;
				case 3:// 首发
					id = R.drawable.ic_mark_first_night;
					break;
				case 4:// 独家
					id = R.drawable.ic_mark_exclusive_night;
					break;
				case 5:// 收藏
					id = R.drawable.ic_mark_favor_night;
					break;
				case 6: // VIP
					id = R.drawable.ic_mark_vip_night;
					break;
				case 7:// 置顶
					id = R.drawable.ic_mark_zhiding_might;
					break;
				case 8: // 新特稿
					id = -1;
					break;
				case 9: // tuxing
					id = R.drawable.ic_mark_tu_night;
					break;
				default:
					id = -1;
				}
			}
		}
		return id;
	}

	private class BaseViewHolder {
		TextView titleView;
		TextView commentCountView;
		TextView publishTimeView;
		TextView abstractView;
		ImageView altMarkView;
		/**
		 * Set only by initNoImageHolder; it stays null in every other holder.
		 */
		TextView lastTitleView;
	}

	private class TopicViewHolder extends BaseViewHolder {
		ImageView topicImage;
	}

	// 大图
	private class BigImageViewHolder extends BaseViewHolder {
		ImageView largeImage;
	}

	// 3图卡片
	private class ThreeImageViewHolder extends BaseViewHolder {
		ImageView image0;
		ImageView image1;
		ImageView image2;
	}

	// 文本卡片
	private class NoImageViewHolder extends BaseViewHolder {
	}

	// 单图卡片
	private class NormalViewHolder extends BaseViewHolder {
		ImageView rightImage;
		ImageView videoIcon;
	}

}
