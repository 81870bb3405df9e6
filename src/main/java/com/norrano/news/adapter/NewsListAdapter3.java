/*
 * Binds NewsEntity items to list rows whose layout holds three alternative item layouts: a plain
 * row with an optional right thumbnail, a row with one large image, and a row with three
 * thumbnails. For each row, creatView reuses the holder cached in the view tag and first makes
 * every part visible again through resetItemVisibility. It then hides the layouts the item does
 * not use, based on how many thumbnails it has and on getIsLarge(). bindNewsRow fills the text
 * fields and mark icon of the chosen layout, asking getAltMarkResID for the icon.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

/**
 * 新闻列表适配器
 */
public class NewsListAdapter3 extends SimpleListAdapter<NewsEntity> {

    /**
     * Passes the list and context to SimpleListAdapter, whose inherited items, inflater and
     * context fields the methods below use.
     */
    public NewsListAdapter3(List<NewsEntity> items, Context context) {
        super(items, context);
    }

    /**
     * Inflates search_list_item only when no recycled view is offered; otherwise it takes the
     * holder from the tag and rebinds it to the item at this position.
     */
    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder newsViewHolder;
        if (convertView == null) {
            // The parent is null, so the list's layout parameters are not applied at inflate time.
            convertView = inflater.inflate(R.layout.search_list_item, null);
            newsViewHolder = new NewsViewHolder();
            ViewUtils.inject(newsViewHolder, convertView);
            // These size changes run only for freshly inflated rows, and recycled rows keep them,
            // so they are not repeated on each bind.
            ScreenUtils2.changeWH(newsViewHolder.normalRightImage, 144, 100);
            ScreenUtils2.changeWH(newsViewHolder.threeImage0, 160, 111);
            ScreenUtils2.changeWH(newsViewHolder.threeImage1, 160, 111);
            ScreenUtils2.changeWH(newsViewHolder.threeImage2, 160, 111);
            convertView.setTag(newsViewHolder);
        } else {
            newsViewHolder = (NewsViewHolder) convertView.getTag();
        }

        final NewsEntity item = items.get(position);

        List<String> imgs = item.getArticle_thumb();
        // A recycled row may still have layouts or icons hidden from an earlier item, so
        // everything is made visible first and each branch below hides only what it does not use.
        resetItemVisibility(newsViewHolder);
        if (imgs != null && imgs.size() != 0) {
            int count = imgs.size();
            // With one thumbnail, the large-image layout is used when getIsLarge() is true;
            // otherwise the plain layout shows the thumbnail on the right.
            if (count == 1) {
                newsViewHolder.threeImageLayout.setVisibility(View.GONE);
                if (item.getIsLarge()) {
                    newsViewHolder.normalItemLayout.setVisibility(View.GONE);
                    // When AppUtils.isLoadImage() is false, no image is fetched and the
                    // placeholder drawable is shown instead.
                    if (AppUtils.isLoadImage())
                        AppApplication.getBitmapUtils().display(newsViewHolder.bigImage, imgs.get(0));
                    else
                        newsViewHolder.bigImage.setImageResource(R.drawable.small_image_holder_listpage);

                    bindNewsRow(newsViewHolder.bigImageTitle, newsViewHolder.bigImageSource,
                            newsViewHolder.bigImageCommentCount, newsViewHolder.bigImagePublishTime,
                            newsViewHolder.bigImageMarkIcon, item);
                } else {
                    newsViewHolder.bigImageLayout.setVisibility(View.GONE);
                    if (AppUtils.isLoadImage())
                        AppApplication.getBitmapUtils().display(newsViewHolder.normalRightImage, imgs.get(0));
                    else
                        newsViewHolder.normalRightImage.setImageResource(R.drawable.small_image_holder_listpage);

                    bindNewsRow(newsViewHolder.normalTitle, newsViewHolder.normalSource,
                            newsViewHolder.normalCommentCount, newsViewHolder.normalPublishTime,
                            newsViewHolder.normalMarkIcon, item);
                }
            } else {
                // Two or more thumbnails use the three-image layout. For example, two URLs fill
                // threeImage0 and threeImage1 and put the placeholder in threeImage2, while five
                // URLs show only the first three.
                newsViewHolder.bigImageLayout.setVisibility(View.GONE);
                newsViewHolder.normalItemLayout.setVisibility(View.GONE);
                if (AppUtils.isLoadImage()) {
                    if (imgs.size() == 1)
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage0, imgs.get(0));
                    else if (imgs.size() == 2) {
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage0, imgs.get(0));
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage1, imgs.get(1));
                        newsViewHolder.threeImage2.setImageResource(R.drawable.small_image_holder_listpage);
                    } else if (imgs.size() >= 3) {
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage0, imgs.get(0));
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage1, imgs.get(1));
                        AppApplication.getBitmapUtils().display(newsViewHolder.threeImage2, imgs.get(2));
                    }
                } else {
                    newsViewHolder.threeImage0.setImageResource(R.drawable.small_image_holder_listpage);
                    newsViewHolder.threeImage1.setImageResource(R.drawable.small_image_holder_listpage);
                    newsViewHolder.threeImage2.setImageResource(R.drawable.small_image_holder_listpage);
                }

                bindNewsRow(newsViewHolder.threeImageTitle, newsViewHolder.threeImageSource,
                        newsViewHolder.threeImageCommentCount, newsViewHolder.threeImagePublishTime,
                        newsViewHolder.threeImageMarkIcon, item);
            }

        } else {
            // With no thumbnails, the plain layout stays but its right image is hidden, so only
            // the text fields show.
            newsViewHolder.normalRightImage.setVisibility(View.GONE);
            newsViewHolder.bigImageLayout.setVisibility(View.GONE);
            newsViewHolder.threeImageLayout.setVisibility(View.GONE);
            bindNewsRow(newsViewHolder.normalTitle, newsViewHolder.normalSource,
                    newsViewHolder.normalCommentCount, newsViewHolder.normalPublishTime,
                    newsViewHolder.normalMarkIcon, item);
        }

        return convertView;
    }

    private class NewsViewHolder {
        @ViewInject(R.id.re_item_normal)
        RelativeLayout normalItemLayout;

        @ViewInject(R.id.re_item_threeimg)
        LinearLayout threeImageLayout;

        @ViewInject(R.id.re_item_bigimg)
        LinearLayout bigImageLayout;

        @ViewInject(R.id.alt_mark_normal)
        ImageView normalMarkIcon;

        @ViewInject(R.id.alt_mark_threeimg)
        ImageView threeImageMarkIcon;

        @ViewInject(R.id.alt_mark_bigimg)
        ImageView bigImageMarkIcon;

        @ViewInject(R.id.item_title_normal)
        TextView normalTitle;

        @ViewInject(R.id.item_title_threeimg)
        TextView threeImageTitle;

        @ViewInject(R.id.item_title_bigimg)
        TextView bigImageTitle;

        @ViewInject(R.id.item_source_normal)
        TextView normalSource;

        @ViewInject(R.id.item_source_threeimg)
        TextView threeImageSource;

        @ViewInject(R.id.item_source_bigimg)
        TextView bigImageSource;

        @ViewInject(R.id.comment_count_normal)
        TextView normalCommentCount;

        @ViewInject(R.id.comment_count_threeimg)
        TextView threeImageCommentCount;

        @ViewInject(R.id.comment_count_bigimg)
        TextView bigImageCommentCount;

        @ViewInject(R.id.publish_time_normal)
        TextView normalPublishTime;

        @ViewInject(R.id.publish_time_threeimg)
        TextView threeImagePublishTime;

        @ViewInject(R.id.publish_time_bigimg)
        TextView bigImagePublishTime;

        @ViewInject(R.id.right_image_normal)
        ImageView normalRightImage;

        @ViewInject(R.id.item_image_0_threeimg)
        ImageView threeImage0;
        @ViewInject(R.id.item_image_1_threeimg)
        ImageView threeImage1;
        @ViewInject(R.id.item_image_2_threeimg)
        ImageView threeImage2;

        @ViewInject(R.id.large_image_bigimg)
        ImageView bigImage;
    }

    /**
     * This must run before any branch hides a layout, or a recycled row that once used another
     * layout could stay blank.
     */
    private void resetItemVisibility(NewsViewHolder holder) {
        holder.bigImageLayout.setVisibility(View.VISIBLE);
        holder.threeImageLayout.setVisibility(View.VISIBLE);
        holder.normalItemLayout.setVisibility(View.VISIBLE);
        holder.bigImageMarkIcon.setVisibility(View.VISIBLE);
        holder.normalMarkIcon.setVisibility(View.VISIBLE);
        holder.threeImageMarkIcon.setVisibility(View.VISIBLE);
        holder.normalRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * One helper serves all three layouts, so the caller passes in the views of the layout it
     * chose.
     */
    private void bindNewsRow(TextView title, TextView source, TextView commentCount, TextView publishTime,
                             ImageView altMarkIcon, NewsEntity entity) {
        title.setText(entity.getArticle_title());
        String src = entity.getSource();
        // A missing source and the literal string "null" both show as empty text.
        if (src == null || "null".equals(src)) {
            source.setText("");
        } else {
            source.setText(entity.getSource());
        }
        commentCount.setText("评论" + entity.getComment_sum());
        // The comment count text is filled in, but the view is set to GONE on every bind, so this
        // adapter never shows it.
        commentCount.setVisibility(View.GONE);
        publishTime.setText(entity.getDatetime());

        // A result of -1 hides the icon, and only resetItemVisibility on a later bind makes it
        // visible again.
        int altResID = getAltMarkResID(entity.getMark(), entity.getCollectStatus());
        if (altResID != -1) {
            altMarkIcon.setImageResource(altResID);
        } else {
            altMarkIcon.setVisibility(View.GONE);
        }
    }

    /**
     * @param mark
     *            0无标记 1荐 2热 3首发 4独家
     * @return 标记图标资源ID，无标记时为 -1
     */
    public int getAltMarkResID(int mark, boolean collectStatus) {
        // The favor icon is the default, so a collected item always gets it whatever its mark;
        // only uncollected items reach the switch. For example, mark 2 uncollected gives the hot
        // icon, mark 0 collected gives favor, and mark 5 uncollected also gives favor.
        int markResID = R.drawable.ic_mark_favor;
        if (!collectStatus) {
            switch (mark) {
                case 0:
                    markResID = -1;
                    break;
                case 1:
                    markResID = R.drawable.ic_mark_recommend;
                    break;
                case 2:
                    markResID = R.drawable.ic_mark_hot;
                    break;
                case 3:
                    markResID = R.drawable.ic_mark_first;
                    break;
                case 4:
                    markResID = R.drawable.ic_mark_exclusive;
                    break;
                case 5:
                    markResID = R.drawable.ic_mark_favor;
                    break;
                // An uncollected item with a mark outside 0 to 5 is treated like 0 and gets -1.
                default:
                    markResID = -1;
                    break;
            }
        }
        return markResID;
    }

}
