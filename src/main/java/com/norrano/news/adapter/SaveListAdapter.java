/*
 * Shows a list of SaveBean items, choosing one of eight row layouts for each position from its
 * allType, type, picture count and mark. creatView first gets a holder, either by inflating and
 * binding a layout or by reading the tag of a recycled view. It then fills titles, images, time
 * text and mark icons from the bean. A delete button appears only on items whose isDelete is true.
 * Its shared click listener calls deleteNews, which starts a DeleteNewsThread to remove the
 * database row, and then drops the item from items and refreshes the list.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.ListClickButton;

import java.util.List;

public class SaveListAdapter extends SimpleListAdapter<SaveBean> {

    // 有图新闻的不同类型
    private static final int TYPE_IMAGES_BIG = 1;// 第一张是大图
    private static final int TYPE_IMAGES_LEFT = 2;// 大图在左边
    private static final int TYPE_IMAGES_RIGHT = 3;// 大图在右边

    // 新闻主体type
    private static final int TYPE_NORMAL = 4;// 一般模块
    private static final int TYPE_THREE_IMAGES = 5;// 三张大图模块
    private static final int TYPE_BIG_IMAGE = 6;// 一张大图
    private static final int TYPE_NO_IMAGE = 7;// 无图模块
    private static final int TYPE_FORUM = 8;//论坛

    /**
     * One listener serves every row; it finds the item to delete from the position that
     * bindDeleteButton stores in the button's tag.
     */
    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    /**
     * Fetched once when the adapter is built and used for most row images; loadBigImage calls
     * AppApplication.getBitmapUtils() again instead of using this field.
     */
    private BitmapUtils bitmapUtils = AppApplication.getBitmapUtils();

    /************************************
     * constructor
     ***********************************/
    public SaveListAdapter(List<SaveBean> items, Context context) {
        super(items, context);
    }


    /************************************
     * override methods
     ***********************************/
    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        // The view type picks both the layout to inflate and the holder class to cast to, so every
        // branch below must follow getItemViewType for the same position.
        int type = getItemViewType(position);
        // Only the holder matching type is set below, since getItemViewType returns only the
        // values 1 to 8; the binding switch reads only that holder.
        BigImagesViewHolder bigHolder = null;
        LeftImagesViewHolder leftHolder = null;
        RightImagesViewHolder rightHolder = null;
        NormalViewHolder normalViewHolder = null;
        ThreeImagesViewHolder threeHolder = null;
        BigImageViewHolder bigImageHolder = null;
        NoImageViewHolder noImageHolder = null;
        ForumViewHolder forumHolder = null;

        /***************************************
         * 创建各view
         **************************************/
        if (convertView == null) {
            // For a fresh row, inflate the layout for this type and let ViewUtils.inject fill the
            // holder's @ViewInject fields from the new view. Then apply fixed sizes and store the
            // holder as the view's tag for later reuse.
            switch (type) {
                case TYPE_IMAGES_BIG:
                    convertView = inflater.inflate(R.layout.save_list_item_images_big, parent, false);
                    bigHolder = new BigImagesViewHolder();
                    ViewUtils.inject(bigHolder, convertView);
                    // Sizes are set through ScreenUtils2 only at inflation, so a recycled row
                    // keeps the sizes it got when first built.
                    ScreenUtils2.changeH(bigHolder.itemImage, 350);
                    convertView.setTag(bigHolder);
                    break;
                case TYPE_IMAGES_LEFT:
                    convertView = inflater.inflate(R.layout.save_list_item_images_left, parent, false);
                    leftHolder = new LeftImagesViewHolder();
                    ViewUtils.inject(leftHolder, convertView);
                    ScreenUtils2.changeH(leftHolder.imageLayout, 320);
                    ScreenUtils2.changeH(leftHolder.smallBottomImage, 160);
                    ScreenUtils2.changeH(leftHolder.smallTopImage, 160);
                    convertView.setTag(leftHolder);
                    break;
                case TYPE_IMAGES_RIGHT:
                    convertView = inflater.inflate(R.layout.save_list_item_images_right, parent, false);
                    rightHolder = new RightImagesViewHolder();
                    ViewUtils.inject(rightHolder, convertView);
                    ScreenUtils2.changeH(rightHolder.imageLayout, 320);
                    ScreenUtils2.changeH(rightHolder.smallBottomImage, 160);
                    ScreenUtils2.changeH(rightHolder.smallTopImage, 160);
                    convertView.setTag(rightHolder);
                    break;
                case TYPE_NORMAL:
                    convertView = inflater.inflate(R.layout.save_list_item_normal, parent, false);
                    normalViewHolder = new NormalViewHolder();
                    ViewUtils.inject(normalViewHolder, convertView);
                    ScreenUtils2.changeWH(normalViewHolder.rightImage, 144, 100);
                    ScreenUtils2.changeWH(normalViewHolder.videoIcon, 144, 100);
                    convertView.setTag(normalViewHolder);
                    break;
                case TYPE_THREE_IMAGES:
                    convertView = inflater.inflate(R.layout.save_list_item_three, parent, false);
                    threeHolder = new ThreeImagesViewHolder();
                    ViewUtils.inject(threeHolder, convertView);
                    ScreenUtils2.changeWH(threeHolder.image0, 160, 111);
                    ScreenUtils2.changeWH(threeHolder.image1, 160, 111);
                    ScreenUtils2.changeWH(threeHolder.image2, 160, 111);
                    convertView.setTag(threeHolder);
                    break;
                case TYPE_BIG_IMAGE:
                    convertView = inflater.inflate(R.layout.save_list_item_bigimg, parent, false);
                    bigImageHolder = new BigImageViewHolder();
                    // This holder has no @ViewInject fields, so initBigImageViews fills it with
                    // findViewById instead of ViewUtils.inject.
                    initBigImageViews(convertView, bigImageHolder);
                    convertView.setTag(bigImageHolder);
                    break;
                case TYPE_NO_IMAGE:
                    convertView = inflater.inflate(R.layout.save_list_item_noimg, parent, false);
                    noImageHolder = new NoImageViewHolder();
                    ViewUtils.inject(noImageHolder, convertView);
                    convertView.setTag(noImageHolder);
                    break;
                case TYPE_FORUM:
                    convertView = inflater.inflate(R.layout.save_list_item_forum, parent, false);
                    forumHolder = new ForumViewHolder();
                    ViewUtils.inject(forumHolder, convertView);
                    convertView.setTag(forumHolder);
            }
        } else {//从缓冲历史中取得
            // For a recycled row, the cast holds because the list hands back only a convertView
            // built for the same view type, as getViewTypeCount allows.
            switch (type) {
                case TYPE_IMAGES_BIG:
                    bigHolder = (BigImagesViewHolder) convertView.getTag();
                    break;
                case TYPE_IMAGES_LEFT:
                    leftHolder = (LeftImagesViewHolder) convertView.getTag();
                    break;
                case TYPE_IMAGES_RIGHT:
                    rightHolder = (RightImagesViewHolder) convertView.getTag();
                    break;
                case TYPE_NORMAL:
                    normalViewHolder = (NormalViewHolder) convertView.getTag();
                    break;
                case TYPE_THREE_IMAGES:
                    threeHolder = (ThreeImagesViewHolder) convertView.getTag();
                    break;
                case TYPE_BIG_IMAGE:
                    bigImageHolder = (BigImageViewHolder) convertView.getTag();
                    break;
                case TYPE_NO_IMAGE:
                    noImageHolder = (NoImageViewHolder) convertView.getTag();
                    break;
                case TYPE_FORUM:
                    forumHolder = (ForumViewHolder) convertView.getTag();
                    break;
            }
        }

        // The binding below reads from this bean or from items.get(position), which is the same
        // element.
        SaveBean bean = items.get(position);
        /*****************************************
         * 赋值操作
         ****************************************/
        switch (type) {
            case TYPE_IMAGES_BIG:
                // The three multi-image layouts load their pictures whatever AppUtils.isLoadImage
                // returns, unlike the normal, three-image and big-image rows.
                bitmapUtils.display(bigHolder.itemImage, items.get(position).getImgurl1());
                bigHolder.titleView.setText(items.get(position).getTitle());
                bigHolder.commentNumView.setText(items.get(position).getCommentNum() + "阅");
                // getImageType must not be null here. The value "0" hides the type icon and any
                // other value shows it; INVISIBLE keeps the icon's space in the layout.
                if (items.get(position).getImageType().equals("0")) {
                    bigHolder.typeImage.setVisibility(View.INVISIBLE);
                } else {
                    bigHolder.typeImage.setVisibility(View.VISIBLE);
                }
                // Each case ends by binding the delete button, so its visibility follows the
                // current item's isDelete even in a recycled row.
                bindDeleteButton(position, bigHolder.deleteButton);
                break;
            case TYPE_IMAGES_LEFT:
                bitmapUtils.display(leftHolder.bigLeftImage, items.get(position).getImgurl1());
                bitmapUtils.display(leftHolder.smallTopImage, items.get(position).getImgurl2());
                bitmapUtils.display(leftHolder.smallBottomImage, items.get(position).getImgurl3());
                leftHolder.titleView.setText(items.get(position).getTitle());
                leftHolder.commentNumView.setText(items.get(position).getCommentNum() + "阅");
                // Left and right rows always hide the type icon, whatever getImageType holds.
                leftHolder.typeImage.setVisibility(View.INVISIBLE);
                bindDeleteButton(position, leftHolder.deleteButton);
                break;
            case TYPE_IMAGES_RIGHT:
                bitmapUtils.display(rightHolder.bigRightImage, items.get(position).getImgurl1());
                bitmapUtils.display(rightHolder.smallTopImage, items.get(position).getImgurl2());
                bitmapUtils.display(rightHolder.smallBottomImage, items.get(position).getImgurl3());
                rightHolder.titleView.setText(items.get(position).getTitle());
                rightHolder.commentNumView.setText(items.get(position).getCommentNum() + "阅");
                rightHolder.typeImage.setVisibility(View.INVISIBLE);
                bindDeleteButton(position, rightHolder.deleteButton);
                break;
            case TYPE_NORMAL:
                // With image loading off, the right image shows a placeholder; getPicList must
                // hold at least one entry.
                if (AppUtils.isLoadImage())
                    bitmapUtils.display(normalViewHolder.rightImage, (String) bean.getPicList().get(0));
                else
                    normalViewHolder.rightImage.setImageResource(R.drawable.detail_item_loading_big);
                // Calling equals on the literal lets a null category id fall through to hiding the
                // video icon.
                if ("3".equals(items.get(position).getNewsCategoryId())) {
                    normalViewHolder.videoIcon.setVisibility(View.VISIBLE);
                } else
                    normalViewHolder.videoIcon.setVisibility(View.GONE);
                bindNewsText(normalViewHolder.titleView,normalViewHolder.sourceView,normalViewHolder.commentCountView,normalViewHolder.publishTimeView,normalViewHolder.markImage,bean);
                bindDeleteButton(position, normalViewHolder.deleteButton);
                break;
            case TYPE_THREE_IMAGES:
                // getItemViewType gives this type only when the picture list has three or more
                // entries, so indexes 0 to 2 exist.
                if (AppUtils.isLoadImage()) {
                    bitmapUtils.display(threeHolder.image0, (String) bean.getPicList().get(0));
                    bitmapUtils.display(threeHolder.image1, (String) bean.getPicList().get(1));
                    bitmapUtils.display(threeHolder.image2, (String) bean.getPicList().get(2));
                } else {
                    threeHolder.image0.setImageResource(R.drawable.detail_item_loading_big);
                    threeHolder.image1.setImageResource(R.drawable.detail_item_loading_big);
                    threeHolder.image2.setImageResource(R.drawable.detail_item_loading_big);
                }
                bindNewsText(threeHolder.titleView,threeHolder.sourceView,threeHolder.commentCountView,threeHolder.publishTimeView,threeHolder.markImage,bean);
                bindDeleteButton(position, threeHolder.deleteButton);
                break;
            case TYPE_BIG_IMAGE:
                // The big-image row reads its picture from getPicOne, not from the picture list,
                // and always hides the abstract view.
                loadBigImage(bigImageHolder, position);
                bigImageHolder.abstractView.setVisibility(View.GONE);
                bindNewsText(bigImageHolder.titleView,bigImageHolder.sourceView,bigImageHolder.commentCountView,bigImageHolder.publishTimeView,bigImageHolder.markImage,bean);
                bindDeleteButton(position, bigImageHolder.deleteButton);
                break;
            case TYPE_NO_IMAGE:
                bindNewsText(noImageHolder.titleView,noImageHolder.sourceView,noImageHolder.commentCountView,noImageHolder.publishTimeView,noImageHolder.markImage,bean);
                bindDeleteButton(position, noImageHolder.deleteButton);
                break;
            case TYPE_FORUM:
                // A title that LogUtils.isEmpty reports as empty falls back to the abstract, so
                // the row still shows text.
                String title = bean.getTitle();
                if (LogUtils.isEmpty(title)) {
                    title = bean.getNewsAbstract();
                }
                forumHolder.titleView.setText(title);
                forumHolder.writerView.setText(bean.getAuthor());
                long time = 0;
                int writerRank = 0;
                // Both numbers are parsed in one try block. If the time fails, the rank is never
                // parsed and stays 0, so the rank icon is hidden. If the time parses and the rank
                // fails, the catch writes the raw time and the check below replaces it with the
                // formatted one; for example, timeAgo "5" and rank "x" give time 5 and rank 0.
                try {
                    time = Long.parseLong(bean.getTimeAgo());
                    writerRank = Integer.parseInt(bean.getAuthor_rank());
                } catch (Exception e) {
                    forumHolder.timeView.setText(bean.getTimeAgo());
                }
                // A time that parses as 0 leaves timeView's text unchanged, because neither the
                // catch nor this branch runs.
                if (time != 0) {
                    forumHolder.timeView.setText("收藏于" + TimeUtils.getStrTime_ymdhm("" + time));
                }
                if (writerRank != 0) {
                    // Ranks count from 1 and RANK_ICONS from 0, so rank 1 uses index 0 and rank 3
                    // uses index 2. The rank must lie between 1 and the array length.
                    forumHolder.rankImage.setImageResource(AppConstants.RANK_ICONS[writerRank - 1]);
                    forumHolder.rankImage.setVisibility(View.VISIBLE);
                } else {
                    forumHolder.rankImage.setVisibility(View.GONE);
                }
                // A null or empty forum class clears the text, so a recycled row does not keep
                // another entry's class.
                if (bean.getForum_class() != null && !bean.getForum_class().equals("")) {
                    forumHolder.classView.setText("发表于" + bean.getForum_class());
                } else {
                    forumHolder.classView.setText("");
                }
                /*****************显示用户头像***************/
                ImageLoader.getInstance().displayImage(bean.getAuthor_icon(), forumHolder.userIcon, DisplayOptions.getCirCleOptions());
                bindDeleteButton(position, forumHolder.deleteButton);
                break;
        }
        return convertView;
    }

    /**********************************************
     * 初始化delete按钮
     **********************************************/
    private void bindDeleteButton(int position, ListClickButton button) {
        // Hidden buttons get neither a tag nor a listener. Visible ones store the current
        // position, which DeleteClickListener casts back to Integer. Rebinding on every creatView
        // call keeps the tag in step after items shift: after position 2 is removed, the old
        // position 3 is rebound with tag 2.
        if (!items.get(position).isDelete()) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setTag(position);
            button.setOnClickListener(deleteClickListener);
        }

    }


    /***********************************
     * 标记新闻的各自type
     **********************************/
    @Override
    public int getViewTypeCount() {
        // getItemViewType returns values 1 to 8, and Android expects each type to be below this
        // count, so 9 covers them all; 0 is never returned.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // getAllType must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. Any value other than 1, 2 or 4 keeps TYPE_NORMAL.
        int allType = Integer.parseInt(items.get(position).getAllType());
        int type = TYPE_NORMAL;
        // allType 1 is sorted by picture count, and a null list counts as none. No pictures gives
        // the no-image layout, three or more give the three-image layout, and one or two give
        // big-image or normal depending on the mark.
        if (allType == 1) {
            List images = items.get(position).getPicList();
            if (images == null || images.size() == 0) {
                type = TYPE_NO_IMAGE;
            } else {
                LogUtils.log("images.size()==" + images.size());
                // For example, two pictures with mark "8" give TYPE_BIG_IMAGE, while the same two
                // pictures with mark "1" give TYPE_NORMAL.
                if (images.size() == 1 || images.size() == 2) {
                    String mark = items.get(position).getMark();
                    if ("8".equals(mark))
                        type = TYPE_BIG_IMAGE;
                    else
                        type = TYPE_NORMAL;
                } else if (images.size() >= 3)
                    type = TYPE_THREE_IMAGES;
                else
                    type = TYPE_NO_IMAGE;
            }
        } else if (allType == 2) {
            // allType 2 maps the bean's type 1, 2 and 3 to the big, left and right image layouts.
            // Any other number falls back to the big layout, and a non-numeric type throws.
            int newsType = Integer.parseInt(items.get(position).getType());
            if (newsType == 1)
                type = TYPE_IMAGES_BIG;
            else if (newsType == 2)
                type = TYPE_IMAGES_LEFT;
            else if (newsType == 3)
                type = TYPE_IMAGES_RIGHT;
            else
                type = TYPE_IMAGES_BIG;
        }else if (allType == 4) {
            type = TYPE_FORUM;
        }
        return type;
    }


    /******************************************
     * 获得标签ID
     *****************************************/
    public int getAltMarkResID(int markId, boolean isCollect) {
        // Resolves the mark icon for a row. AppConstants.summaryMode picks the plain icon set when
        // true and the _night set when false. A collected item always gets that set's favor icon;
        // otherwise markId 1 to 6 selects an icon, and 0 or any other value returns -1, which
        // bindNewsText reads as "hide the mark". For example, markId 2, not collected, with
        // summaryMode false gives ic_mark_hot_night.
        int markRes = R.drawable.ic_mark_favor;
        if (AppConstants.summaryMode) {
            if (isCollect)
                markRes = R.drawable.ic_mark_favor;
            else {
                switch (markId) {
                    case 0:
                        markRes = -1;
                        break;
                    case 1:
                        markRes = R.drawable.ic_mark_recommend;
                        break;
                    case 2:
                        markRes = R.drawable.ic_mark_hot;
                        break;
                    case 3:
                        markRes = R.drawable.ic_mark_first;
                        break;
                    case 4:
                        markRes = R.drawable.ic_mark_exclusive;
                        break;
                    case 5:
                        markRes = R.drawable.ic_mark_favor;
                        break;
                    case 6:
                        markRes = R.drawable.ic_mark_vip;
                        break;
                    default:
                        markRes = -1;
                        break;
                }
            }
        } else {
            if (isCollect)
                markRes = R.drawable.ic_mark_favor_night;
            else {
                switch (markId) {
                    case 0:
                        markRes = -1;
                        break;
                    case 1:
                        markRes = R.drawable.ic_mark_recommend_night;
                        break;
                    case 2:
                        markRes = R.drawable.ic_mark_hot_night;
                        break;
                    case 3:
                        markRes = R.drawable.ic_mark_first_night;
                        break;
                    case 4:
                        markRes = R.drawable.ic_mark_exclusive_night;
                        break;
                    case 5:
                        markRes = R.drawable.ic_mark_favor_night;
                        break;
                    case 6:
                        markRes = R.drawable.ic_mark_vip_night;
                        break;
                    default:
                        markRes = -1;
                        break;
                }
            }
        }
        return markRes;
    }


    /*****Images big holder********/
    private class BigImagesViewHolder {
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
        @ViewInject(R.id.news_title)
        TextView titleView;
        @ViewInject(R.id.news_comment_num)
        TextView commentNumView;
        @ViewInject(R.id.iv_item)
        ImageView itemImage;
        @ViewInject(R.id.iv_type)
        ImageView typeImage;
    }

    /*******Images left Holder******/
    private class LeftImagesViewHolder {
        @ViewInject(R.id.button_delete)
        ListClickButton firstDeleteButton;
        @ViewInject(R.id.news_title)
        TextView titleView;
        @ViewInject(R.id.news_comment_num)
        TextView commentNumView;
        @ViewInject(R.id.iv_big_left)
        ImageView bigLeftImage;
        @ViewInject(R.id.iv_small_top)
        ImageView smallTopImage;
        @ViewInject(R.id.iv_small_bottom)
        ImageView smallBottomImage;
        @ViewInject(R.id.li_img_left)
        LinearLayout imageLayout;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
        @ViewInject(R.id.iv_type)
        ImageView typeImage;
    }

    /*******Image right Holder***********/
    private class RightImagesViewHolder {
        @ViewInject(R.id.button_delete)
        ListClickButton firstDeleteButton;
        @ViewInject(R.id.news_title)
        TextView titleView;
        @ViewInject(R.id.news_comment_num)
        TextView commentNumView;
        @ViewInject(R.id.iv_small_top)
        ImageView smallTopImage;
        @ViewInject(R.id.iv_small_bottom)
        ImageView smallBottomImage;
        @ViewInject(R.id.iv_big_right)
        ImageView bigRightImage;
        @ViewInject(R.id.li_img_right)
        LinearLayout imageLayout;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
        @ViewInject(R.id.iv_type)
        ImageView typeImage;
    }

    /*******Normal view holder**********/
    private class NormalViewHolder {
        @ViewInject(R.id.alt_mark_normal)
        ImageView markImage;
        @ViewInject(R.id.ic_video)
        ImageView videoIcon; //视频标签
        @ViewInject(R.id.item_title_normal)
        TextView titleView;
        @ViewInject(R.id.item_source_normal)
        TextView sourceView;
        @ViewInject(R.id.comment_count_normal)
        TextView commentCountView;
        @ViewInject(R.id.publish_time_normal)
        TextView publishTimeView;
        @ViewInject(R.id.right_image_normal)
        ImageView rightImage;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
    }


    /*******three images holder**********/
    private class ThreeImagesViewHolder {
        @ViewInject(R.id.alt_mark_threeimg)
        ImageView markImage;
        @ViewInject(R.id.item_title_threeimg)
        TextView titleView;
        @ViewInject(R.id.item_source_threeimg)
        TextView sourceView;
        @ViewInject(R.id.comment_count_threeimg)
        TextView commentCountView;
        @ViewInject(R.id.publish_time_threeimg)
        TextView publishTimeView;
        @ViewInject(R.id.item_image_0_threeimg)
        ImageView image0;
        @ViewInject(R.id.item_image_1_threeimg)
        ImageView image1;
        @ViewInject(R.id.item_image_2_threeimg)
        ImageView image2;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
    }

    /***********big image holder***********/
    private class BigImageViewHolder {
        ImageView largeImage, markImage;
        TextView titleView, sourceView, abstractView, commentCountView, publishTimeView;
        ListClickButton deleteButton;
    }

    /***********no image holder*/
    private class NoImageViewHolder {
        @ViewInject(R.id.alt_mark_noimg)
        ImageView markImage;
        @ViewInject(R.id.item_title_noimg)
        TextView titleView;
        @ViewInject(R.id.item_source_noimg)
        TextView sourceView;
        @ViewInject(R.id.comment_count_noimg)
        TextView commentCountView;
        @ViewInject(R.id.publish_time_noimg)
        TextView publishTimeView;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
    }


    // 论坛viewholder
    private class ForumViewHolder {
        @ViewInject(R.id.item_title_forum)
        TextView titleView;
        @ViewInject(R.id.item_writer_forum)
        TextView writerView;
        @ViewInject(R.id.item_time_forum)
        TextView timeView;
        //发表于
        @ViewInject(R.id.item_class_forum)
        TextView classView;
        //用户头像
        @ViewInject(R.id.image_user_icon)
        CircleImageView userIcon;
        @ViewInject(R.id.item_rank_writer)
        ImageView rankImage;
        @ViewInject(R.id.button_delete)
        ListClickButton deleteButton;
    }


    /********不是一般的绑定大图holder**********/
    private void initBigImageViews(View convertView, BigImageViewHolder holder) {
        // Looks up each view once at inflation, so later binds of a recycled row skip the search.
        // The large image height is then set through ScreenUtils2.
        holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
        holder.sourceView = (TextView) convertView.findViewById(R.id.item_source);
        holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
        holder.publishTimeView = (TextView) convertView.findViewById(R.id.publish_time);
        holder.abstractView = (TextView) convertView.findViewById(R.id.item_abstract);
        holder.markImage = (ImageView) convertView.findViewById(R.id.alt_mark);
        holder.largeImage = (ImageView) convertView.findViewById(R.id.large_image);
        holder.deleteButton = (ListClickButton) convertView.findViewById(R.id.button_delete);
        ScreenUtils2.changeH(holder.largeImage, 240);
    }


    private void loadBigImage(BigImageViewHolder holder, int position) {
        // When AppUtils.isLoadImage returns false, the row shows the loading placeholder drawable
        // instead of fetching getPicOne.
        if (AppUtils.isLoadImage())
            AppApplication.getBitmapUtils().display(holder.largeImage, items.get(position).getPicOne());
        else
            holder.largeImage.setImageResource(R.drawable.detail_item_loading_big);
    }

    private void bindNewsText(TextView titleTextView, TextView sourceTextView, TextView commentTextView, TextView publishTimeTextView, ImageView markImageView, SaveBean bean) {
        // Shared text binding for the normal, three-image, big-image and no-image rows: title,
        // source, hidden read count, time and mark icon.
        titleTextView.setText(bean.getTitle());
        // A null source view is skipped. A null source and the literal string "null" both show as
        // empty text.
        if (sourceTextView != null) {
            String source = bean.getSource();
            if (source == null || "null".equals(source)) {
                sourceTextView.setText("");
            } else {
                sourceTextView.setText(bean.getSource());
            }
        }

        commentTextView.setText(bean.getCommentNum() + "阅");
        // The count text is still written, but this call always hides the view.
        commentTextView.setVisibility(View.GONE);
        long time = 0;
        try {
            // A non-numeric timeAgo lands in the catch and is shown raw after the 收藏于 prefix. A
            // parsed non-zero value is formatted by TimeUtils.getStrTime_mdhm, and a value of 0
            // leaves the text unchanged.
            time = Long.parseLong(bean.getTimeAgo());
        } catch (Exception e) {
            publishTimeTextView.setText("收藏于" + bean.getTimeAgo());
        }
        if (time != 0) {
            publishTimeTextView.setText("收藏于" + TimeUtils.getStrTime_mdhm("" + time));
        }
        // A null mark leaves the icon's visibility as it was, and a non-null mark must parse as an
        // integer. For example, mark "8" chose the big-image layout in getItemViewType, but it
        // falls to the default case in getAltMarkResID, returns -1 and hides the icon unless the
        // item is collected.
        if (bean.getMark() != null) {
            int markId = Integer.parseInt(bean.getMark());
            int markRes = getAltMarkResID(markId, bean.getCollectStatus());//获得marker图标
            if (markRes != -1) {
                markImageView.setVisibility(View.VISIBLE);
                markImageView.setImageResource(markRes);
            } else {
                markImageView.setVisibility(View.GONE);
            }
        }
    }


    /************刪除按钮******************/
    final void deleteNews(String id) {
        // Only starts the delete and returns at once; DeleteClickListener removes the row from
        // items without waiting for the database call to finish.
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        new DeleteNewsThread(this, id, databaseManager).start();
    }


}
