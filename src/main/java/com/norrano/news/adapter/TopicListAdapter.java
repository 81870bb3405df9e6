/*
 * Adapts a list of topic articles for a ListView, and each article's isLarge flag picks its row
 * layout: a normal row with zero, one or three thumbnails, or a single large-image row. creatView
 * inflates a row on first use and keeps its views in a holder stored as the view tag. It then
 * binds through bindItem or bindBigImageItem, and both end in the shared text binding of
 * bindItemInfo. AppUtils.isLoadImage decides on every bind whether images are fetched or replaced
 * by placeholders. Read state lives in a database table: setReadState marks articles from it
 * before they are shown, and addReadState records a click and disables the row's text at once.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.TopicArticles;
import com.norrano.news.common.AppConstants;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CornerImageView;

import java.util.List;

/**
 * 专题列表
 */
public class TopicListAdapter extends SimpleListAdapter<TopicArticles> {

    private static final int TYPE_NORMAL = 0; // 普通列表
    private static final int TYPE_BIG_IMAGE = 1; // 一张图大图列表
    private static final int TYPE_TOPIC = 4; // 专题

    public TopicListAdapter(List<TopicArticles> items, Context context) {
        super(items, context);
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        // Only the holder matching this row's type is assigned; the other stays null and is not
        // touched below.
        ItemHolder holder = null;
        BigImageHolder bigImageHolder = null;
        // The type is computed before looking at convertView because ListView only hands back a
        // recycled view of the same type, so the tag cast in the else branch matches the holder
        // class created for that type.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE_NORMAL:
                    convertView = inflater.inflate(R.layout.topic_list_item, null);
                    holder = new ItemHolder();
                    initItemViews(convertView, holder);
                    break;
                case TYPE_BIG_IMAGE:
                    convertView = inflater.inflate(R.layout.topic_list_big_image, null);
                    bigImageHolder = new BigImageHolder();
                    initBigImageViews(convertView, bigImageHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_NORMAL:
                    holder = (ItemHolder) convertView.getTag();
                    break;
                case TYPE_BIG_IMAGE:
                    bigImageHolder = (BigImageHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_NORMAL:
                bindItem(holder, position);
                break;
            case TYPE_BIG_IMAGE:
                bindBigImageItem(bigImageHolder, position);
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // A true flag selects the large-image layout; everything else falls back to the normal
        // layout.
        boolean isLarge = items.get(position).getIsLarge();
        if (isLarge) {
            return TYPE_BIG_IMAGE;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value returned by getItemViewType to lie in 0..count-1; the two
        // values returned, 0 and 1, fit a count of 2.
        return 2;
    }

    private void bindTopicItem(TopicHolder holder, int position) {
        bindLatestLabel(holder.classView, position);
        if (AppUtils.isLoadImage()) {
            AppApplication.getBitmapUtils().display(holder.largeImageView, items.get(position).getArticle_thumb().get(0));

        } else {
            holder.largeImageView.setImageResource(R.drawable.detail_item_loading_big);
        }
        holder.titleView.setText(items.get(position).getArticle_title());
        holder.abstractView.setText(items.get(position).getDescription());
    }

    private void initTopicViews(View convertView, TopicHolder holder) {
        holder.classView = (TextView) convertView.findViewById(R.id.text_class);
        holder.largeImageView = (ImageView) convertView.findViewById(R.id.image_topic);
        holder.titleView = (TextView) convertView.findViewById(R.id.text_topic_title);
        holder.abstractView = (TextView) convertView.findViewById(R.id.text_topic_content);
        // 大图高度
        ScreenUtils2.changeH(holder.largeImageView, 240);
        convertView.setTag(holder);

    }

    private void initBigImageViews(View convertView, BigImageHolder holder) {
        holder.classView = (TextView) convertView.findViewById(R.id.text_class);
        holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
        holder.sourceView = (TextView) convertView.findViewById(R.id.item_source);
        holder.localView = (TextView) convertView.findViewById(R.id.list_item_local);
        holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
        holder.publishTimeView = (TextView) convertView.findViewById(R.id.publish_time);
        holder.abstractView = (TextView) convertView.findViewById(R.id.item_abstract);
        holder.altMarkView = (ImageView) convertView.findViewById(R.id.alt_mark);
        holder.largeImageView = (ImageView) convertView.findViewById(R.id.large_image);
        // 大图高度
        ScreenUtils2.changeH(holder.largeImageView, 240);
        convertView.setTag(holder);
    }


    private void initItemViews(View convertView, ItemHolder holder) {
        holder.classView = (TextView) convertView.findViewById(R.id.text_class);
        holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
        holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
        holder.sourceView = (TextView) convertView.findViewById(R.id.item_source);
        holder.localView = (TextView) convertView.findViewById(R.id.list_item_local);
        holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
        holder.publishTimeView = (TextView) convertView.findViewById(R.id.publish_time);
        holder.abstractView = (TextView) convertView.findViewById(R.id.item_abstract);
        holder.altMarkView = (ImageView) convertView.findViewById(R.id.alt_mark);
        holder.rightImageView = (CornerImageView) convertView.findViewById(R.id.right_image);
        holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.item_image_layout);
        holder.image0View = (CornerImageView) convertView.findViewById(R.id.item_image_0);
        holder.image1View = (CornerImageView) convertView.findViewById(R.id.item_image_1);
        holder.image2View = (CornerImageView) convertView.findViewById(R.id.item_image_2);
        holder.commentContentView = (TextView) convertView.findViewById(R.id.comment_content);
        holder.videoMark = (ImageView) convertView.findViewById(R.id.ic_video);

        // The video mark gets the same size as the right thumbnail so that it lies over exactly
        // that image.
        ScreenUtils2.changeWH(holder.rightImageView, 144, 100);
        ScreenUtils2.changeWH(holder.videoMark, 144, 100);
        // The three grid thumbnails share one size, different from the single right thumbnail.
        ScreenUtils2.changeWH(holder.image0View, 160, 111);
        ScreenUtils2.changeWH(holder.image1View, 160, 111);
        ScreenUtils2.changeWH(holder.image2View, 160, 111);

        convertView.setTag(holder);
    }

    private void bindItem(ItemHolder holder, int position) {
        bindLatestLabel(holder.classView, position);
        // Rows are recycled, so the video mark is hidden on every bind and shown again only for a
        // single-thumbnail article whose type string is "3".
        holder.videoMark.setVisibility(View.GONE);
        TopicArticles item = items.get(position);
        List<String> thumbs = item.getArticle_thumb();
        // With no thumbnails both image areas are hidden and the title gets a bottom margin of 30;
        // the other branch resets the margin to 0 because a recycled row may still carry it.
        if (thumbs == null || thumbs.size() == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            params.setMargins(0, 0, 0, 30);
            holder.rightImageView.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);

            // The thumbnail count picks the layout: 1 shows the right image, and 3 or more show
            // the first three in the grid and ignore the rest. A count of 2 reaches the grid
            // branch, which shows the grid and then hides it, so such a row ends with no image:
            // rightImageView GONE, imageLayout VISIBLE, then GONE at the size check.
            if (thumbs.size() == 1) {
                holder.imageLayout.setVisibility(View.GONE);
                holder.rightImageView.setVisibility(View.VISIBLE);
                // Calling equals on the literal means a null article type simply leaves the mark
                // hidden.
                if ("3".equals(item.getArticle_type())) {
                    holder.videoMark.setVisibility(View.VISIBLE);
                }
                // When image loading is off, a bundled placeholder is set so the recycled view
                // does not keep an earlier article's picture.
                if (AppUtils.isLoadImage()) {
                    AppApplication.getBitmapUtils().display(holder.rightImageView, thumbs.get(0));
                } else {
                    holder.rightImageView.setImageResource(R.drawable.small_image_holder_listpage);
                }
            } else {
                holder.rightImageView.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.VISIBLE);
                if (AppUtils.isLoadImage()) {
                    if (thumbs.size() >= 3) {
                        AppApplication.getBitmapUtils().display(holder.image0View, thumbs.get(0));
                        AppApplication.getBitmapUtils().display(holder.image1View, thumbs.get(1));
                        AppApplication.getBitmapUtils().display(holder.image2View, thumbs.get(2));
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (thumbs.size() >= 3) {
                        holder.image1View.setImageResource(R.drawable.small_image_holder_listpage);
                        holder.image2View.setImageResource(R.drawable.small_image_holder_listpage);
                        holder.image0View.setImageResource(R.drawable.small_image_holder_listpage);
                    } else {
                        holder.imageLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Text, marks and read state are bound last for every normal row, whatever the image case.
        bindItemInfo(holder, position);
    }

    private void bindItemInfo(ItemHolder holder, int position) {
        final TopicArticles articles = items.get(position);
        holder.titleView.setText(articles.getArticle_title());
        // The count is followed by a localized suffix from resources, so a count of 12 shows as
        // "12" plus that string.
        holder.commentCountView.setText(articles.getComment_sum() + AppApplication.getApp().getString(R.string.pinglun_token1));
        holder.publishTimeView.setText(articles.getDatetime());
        holder.commentCountView.setVisibility(View.VISIBLE);
        // A mark outside 1..7 gives -1, which hides the mark view rather than leaving a stale icon
        // from a recycled row.
        int ids = getAltMarkResID(articles.getMark());
        if (ids != -1) {
            holder.altMarkView.setVisibility(View.VISIBLE);
            holder.altMarkView.setImageResource(ids);
        } else {
            holder.altMarkView.setVisibility(View.GONE);
        }
        // The abstract is always hidden in these rows, though its enabled state is still kept in
        // step with the title.
        holder.abstractView.setVisibility(View.GONE);

        // Read articles get disabled title and abstract views, the same state addReadState sets on
        // click, so a row looks the same after scrolling away and back.
        if (!articles.isReadStatus()) {
            holder.titleView.setEnabled(true);
            holder.abstractView.setEnabled(true);
        } else {
            holder.titleView.setEnabled(false);
            holder.abstractView.setEnabled(false);
        }
    }


    /**
     * Receives the BigImageHolder as its ItemHolder supertype; here and in bindItemInfo only
     * fields filled by initBigImageViews are used. When images are loaded, an article marked large
     * must have at least one thumbnail, because the first entry is read without a check.
     */
    private void bindBigImageItem(ItemHolder holder, int position) {
        bindLatestLabel(holder.classView, position);
        if (AppUtils.isLoadImage()) {
            AppApplication.getBitmapUtils().display(holder.largeImageView, items.get(position).getArticle_thumb().get(0));
        } else {
            holder.largeImageView.setImageResource(R.drawable.detail_item_loading_big);
        }
        bindItemInfo(holder, position);
    }

    /**
     * Only the first row shows the fixed heading text and every other row hides it; the hide is
     * needed because a recycled first row would otherwise carry the heading further down.
     */
    private void bindLatestLabel(TextView classText, int position) {
        if (position == 0) {
            classText.setText("最近更新");
            classText.setVisibility(View.VISIBLE);
        } else {
            classText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a mark code to an icon, taking the first set when summaryMode is on and the night set
     * otherwise. Code 2 gives ic_mark_hot with summaryMode true and ic_mark_hot_night with it
     * false; code 0 or 8 gives -1 in both modes.
     */
    public int getAltMarkResID(int alt_type) {
        int altMark = -1;
        if (AppConstants.summaryMode) {
            switch (alt_type) {
                case 1:
                    altMark = R.drawable.ic_mark_recommend;
                    break;
                case 2:
                    altMark = R.drawable.ic_mark_hot;
                    break;
                case 3:
                    altMark = R.drawable.ic_mark_first;
                    break;
                case 4:
                    altMark = R.drawable.ic_mark_exclusive;
                    break;

                case 5:
                    altMark = R.drawable.ic_mark_favor;
                    break;
                case 6:
                    altMark = R.drawable.ic_mark_vip;
                    break;
                case 7:
                    altMark = R.drawable.ic_mark_zhiding;
                    break;
            }
        } else {
            switch (alt_type) {
                case 1:
                    altMark = R.drawable.ic_mark_recommend_night;
                    break;
                case 2:
                    altMark = R.drawable.ic_mark_hot_night;
                    break;
                case 3:
                    altMark = R.drawable.ic_mark_first_night;
                    break;
                case 4:
                    altMark = R.drawable.ic_mark_exclusive_night;
                    break;
                case 5:
                    altMark = R.drawable.ic_mark_favor_night;
                    break;
                case 6:
                    altMark = R.drawable.ic_mark_vip_night;
                    break;
                case 7:
                    altMark = R.drawable.ic_mark_zhiding_might;
                    break;
            }
        }

        return altMark;
    }

    /**
     * Appends in place and refreshes the list; an empty list changes nothing and triggers no
     * refresh.
     */
    public void addData(List<TopicArticles> list) {
        if (list.size() != 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * With isClear the old items are dropped first, so the call replaces the data; otherwise it
     * appends.
     */
    public void addData(boolean isClear, List<TopicArticles> list) {
        if (isClear) {
            items.clear();
            addData(list);
        } else {
            addData(list);
        }
    }

    /**
     * Records an opened article: its id goes into the read table, the bean is flagged so later
     * binds disable its text, and the row passed in is disabled at once. The view must be the row
     * itself, and both row layouts contain the item_title and item_abstract ids looked up here.
     */
    public void addReadState(TopicArticles article, View view) {
        // 转义单引号，避免拼接SQL出错
        String articleId = String.valueOf(article.getArticle_id()).replace("'", "''");
        String sql = "insert into " + DatabaseConfig.seeTable + " values('" + articleId + "');";
        DatabaseManager.getInstance().changeData(context, sql);
        // Flagging the bean keeps the row disabled when it is rebound after recycling, without
        // another database read.
        article.setReadStatus(true);

        TextView title = (TextView) view.findViewById(R.id.item_title);
        title.setEnabled(false);
        TextView abstractView = (TextView) view.findViewById(R.id.item_abstract);
        abstractView.setEnabled(false);
    }

    /**
     * Marks articles in the given list as read when their id, turned into a string, appears in the
     * read table, so id 42 matches a stored "42". It only ever sets the flag to true, and a failed
     * query leaves ids null and the list untouched. Call it on new data before addData so the
     * first bind already sees the flags.
     */
    public void setReadState(List<TopicArticles> list) {
        //获取已阅读的articleid列表
        String querySql = "select * from " + DatabaseConfig.seeTable;
        List<String> ids = null;
        try {
            ids = DatabaseManager.getInstance().getSeeNews(querySql, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != ids) {
            for (int i = 0; i < list.size(); i++) {
                TopicArticles article = list.get(i);
                String id = article.getArticle_id() + "";
                if (ids.contains(id)) {
                    article.setReadStatus(true);
                }
            }
        }
    }


    /**
     * Holds the views of one inflated row so creatView can take them from the tag instead of
     * searching the layout again. It covers the views of every layout; each init method fills only
     * those its layout has, and the rest stay null.
     */
    static class ItemHolder {
        TextView classView;
        LinearLayout itemLayout;
        TextView titleView;
        TextView sourceView;
        TextView localView;
        TextView commentCountView;
        TextView publishTimeView;
        TextView abstractView;
        ImageView altMarkView;
        CornerImageView rightImageView;
        LinearLayout imageLayout;
        CornerImageView image0View;
        CornerImageView image1View;
        CornerImageView image2View;
        ImageView largeImageView;
        RelativeLayout contentLayout;
        TextView commentContentView;
        ImageView videoMark;
    }

    /**
     * An empty subtype whose own class marks a row built from the large-image layout when the tag
     * is cast back.
     */
    private static class BigImageHolder extends ItemHolder {
    }

    private static class TopicHolder extends ItemHolder {
    }

}
