/*
 * Shows push messages that carry a comment in two row layouts: types 1 and 5 use the article
 * layout, types 2 and 6 the reply layout, which also shows the user's original comment. Each row's
 * avatars, name and reply button carry the PushMsg as their tag and share this adapter as click
 * listener, so onClick can open a commenter or author profile or a reply editor. Tapping reply
 * stores the message's object in selectedObj and starts SendCommentActivity for a result;
 * onActivityResult later reads selectedObj and the request code to send the reply as a forum or
 * news comment.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.CommentMeActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.SendCommentActivity;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.PushMsg;
import com.norrano.news.bean.PushMsgObj;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CircleImageView;

import java.util.List;

public class CommentMeAdapter extends SimpleListAdapter<PushMsg> implements View.OnClickListener, CommentMeActivity.ResultCallback {

    /**
     * These values index the view types and must stay below getViewTypeCount, which returns 2.
     */
    private static final int VIEW_TYPE_ARTICLE = 0;
    private static final int VIEW_TYPE_REPLY = 1;


    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public CommentMeAdapter(List<PushMsg> objs, Context context) {
        super(objs, context);
        imageLoader = ImageLoader.getInstance();
        imageOptions = DisplayOptions.getListOptionsComment();
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)) {
            case VIEW_TYPE_ARTICLE:
                ArticleHolder ah = null;
                // The list keeps a separate recycle pool per view type reported by
                // getItemViewType, so a recycled view here always holds the holder class this
                // branch expects.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.comment_me_item1, null);
                    ah = new ArticleHolder(convertView);
                    convertView.setTag(ah);
                } else {
                    ah = (ArticleHolder) convertView.getTag();
                }
                bindArticleHolder(ah, items.get(position));
                break;
            case VIEW_TYPE_REPLY:
                ReplyHolder rh = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.comment_me_item, null);
                    rh = new ReplyHolder(convertView);
                    convertView.setTag(rh);
                } else {
                    rh = (ReplyHolder) convertView.getTag();
                }
                bindReplyHolder(rh, items.get(position));
                break;
            default:
                break;
        }
        return convertView;
    }


    @Override
    public int getItemViewType(int position) {
        // Message types other than 1, 2, 5 and 6 fall back to the article layout.
        int viewType = VIEW_TYPE_ARTICLE;
        PushMsg p = items.get(position);
        switch (p.getPush_msg_type()) {
            case 1:
            case 5:
                viewType = VIEW_TYPE_ARTICLE;
                break;
            case 2:
            case 6:
                viewType = VIEW_TYPE_REPLY;
                break;
        }
        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Fills the reply layout; unlike the article layout it also shows the user's original comment
     * from getOri_comment_content above the reply.
     */
    private void bindReplyHolder(ReplyHolder rh, PushMsg p) {
        PushMsgObj t = p.getPush_msg_obj();

        AppViewUtils.setTexthtml(rh.myCommentText, LogUtils.getMeRecomment(
                t.getComment_user_nick_name(), t.getOri_comment_content()));
        AppViewUtils.setTexthtml(rh.recommentMeText, LogUtils.getRecomment(
                t.getComment_user_nick_name(), t.getComment_content()));
        imageLoader.displayImage(t.getComment_user_icon(), rh.avatar, imageOptions);
        imageLoader.displayImage(t.getArticle_user_icon(), rh.articleAvatar, imageOptions);
        rh.commentUserName.setText(t.getComment_user_nick_name());
        rh.articleUserName.setText(t.getArticle_user_nick());

        // String concatenation turns the numeric timestamp into text for TimeUtils.
        rh.timeText.setText(TimeUtils.getStrTime_mdhm("" + p.getPush_msg_timestamp()));
        rh.titleText.setText(t.getArticle_title());

        // Ranks are 1-based: a rank of 1 reads entry 0 of the rank arrays, so the rank must lie
        // between 1 and the arrays' length.
        setRankView(t.getComment_user_rank() - 1, rh.rankText, rh.rankIcon);

        // Tags are set again on each bind, so a recycled row's listeners see the message now shown
        // and not the one shown before.
        rh.avatar.setOnClickListener(this);
        rh.avatar.setTag(p);
        rh.commentUserName.setOnClickListener(this);
        rh.commentUserName.setTag(p);
        rh.recommentText.setOnClickListener(this);
        rh.recommentText.setTag(p);
        rh.articleAvatar.setOnClickListener(this);
        rh.articleAvatar.setTag(p);

    }

    private void bindArticleHolder(ArticleHolder rh, PushMsg p) {
        PushMsgObj t = p.getPush_msg_obj();
        AppViewUtils.setTexthtml(rh.recommentMeText, LogUtils.getRecomment(
                t.getComment_user_nick_name(), t.getComment_content()));
        imageLoader.displayImage(t.getComment_user_icon(), rh.avatar, imageOptions);
        imageLoader.displayImage(t.getArticle_user_icon(), rh.articleAvatar, imageOptions);
        rh.commentUserName.setText(t.getComment_user_nick_name());
        rh.articleUserName.setText(t.getArticle_user_nick());

        rh.timeText.setText(TimeUtils.getStrTime_mdhm("" + p.getPush_msg_timestamp()));
        rh.titleText.setText(t.getArticle_title());

        setRankView(t.getComment_user_rank() - 1, rh.rankText, rh.rankIcon);

        rh.avatar.setOnClickListener(this);
        rh.avatar.setTag(p);
        rh.commentUserName.setOnClickListener(this);
        rh.commentUserName.setTag(p);
        rh.recommentText.setOnClickListener(this);
        rh.recommentText.setTag(p);
        rh.articleAvatar.setOnClickListener(this);
        rh.articleAvatar.setTag(p);

    }



    /**
     * Both arrays are read at the same index, so their entries must be in matching order and each
     * must have more than rankIndex entries.
     */
    private void setRankView(int rankIndex, TextView rankText, ImageView rankIcon) {
        rankText.setText(AppConstants.MILITARY_RANKS[rankIndex]);
        rankIcon.setImageResource(AppConstants.RANK_ICONS[rankIndex]);
    }

    /**
     * An empty list returns without redrawing; the list must not be null.
     */
    public void addData(List<PushMsg> list) {
        if (list.size() == 0) {
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @param isDropDownRefresh true:下拉刷新 ，false:加载更多
     * @param list 数据
     */
    public void addData(boolean isDropDownRefresh, List<PushMsg> list) {
        if (isDropDownRefresh) {
            // A refresh clears the old items first and redraws at once, so an empty new list
            // leaves no old rows on screen.
            items.clear();
            notifyDataSetChanged();
            addData(list);
        } else {
            addData(list);
        }
    }

    /**
     * Types 1 and 5 key the saved draft by the article id, types 2 and 6 by the comment id; types
     * 1 and 2 use comment type "1" and the news request code, types 5 and 6 use "2" and the forum
     * code.
     */
    private void openCommentEditor(PushMsg p) {

        Intent intent = new Intent(context, SendCommentActivity.class);
        PushMsgObj t = p.getPush_msg_obj();
        // Any other message type keeps request code 0, which onActivityResult ignores.
        int requestCode = 0;
        switch (p.getPush_msg_type()) {
            case 1:
                intent.putExtra("comtType", "1");
                intent.putExtra("saveKey", "news_" + t.getArticle_tid());
                requestCode = CommentMeAdapter.REQUEST_NEWS_COMMENT;
                break;
            case 5:
                intent.putExtra("comtType", "2");
                intent.putExtra("saveKey", "forum_" + t.getArticle_tid());
                requestCode = CommentMeAdapter.REQUEST_FORUM_COMMENT;
                break;
            case 2:
                intent.putExtra("comtType", "1");
                intent.putExtra("saveKey", "news_" + t.getComment_content_id());
                requestCode = CommentMeAdapter.REQUEST_NEWS_COMMENT;
                break;
            case 6:
                intent.putExtra("comtType", "2");
                intent.putExtra("saveKey", "forum_" + t.getComment_content_id());
                requestCode = CommentMeAdapter.REQUEST_FORUM_COMMENT;
                break;
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.translate_slide_in_bottom, 0);
    }

    @Override
    public void onClick(View view) {
        // Each clickable view was tagged with its PushMsg during binding; untagged views and
        // messages without an object are ignored.
        PushMsg t = (PushMsg) view.getTag();
        if (t != null) {
            PushMsgObj pushObj = t.getPush_msg_obj();
            if (pushObj != null) {
                switch (view.getId()) {
                    case R.id.image_use_img:
                    case R.id.text_user_name:
                        Intent intent = new Intent();
                        intent.setClass(context, OtherHomePageActivity.class);
                        // Both profile intents pass getOri_comment_user_id as the viewer's own id.
                        intent.putExtra("intent_key_str_user_id", pushObj.getComment_user_id());//他的id
                        intent.putExtra("intent_key_str_my_user_id", pushObj.getOri_comment_user_id());//我的userID
                        intent.putExtra("intent_key_str_nick_name", pushObj.getComment_user_nick_name());
                        context.startActivity(intent);
                        break;

                    case R.id.text_recomment:
                        // Stored before the editor opens, because onActivityResult reads it to
                        // build the reply target.
                        selectedObj = pushObj;
                        openCommentEditor(t);
                        break;

                    case R.id.image_use_img1:
                        Intent intent1 = new Intent();
                        intent1.setClass(context, OtherHomePageActivity.class);
                        intent1.putExtra("intent_key_str_user_id", pushObj.getArticle_user_id());//他的id
                        intent1.putExtra("intent_key_str_my_user_id", pushObj.getOri_comment_user_id());//我的userID
                        // The article author's page is opened with the author's nickname.
                        intent1.putExtra("intent_key_str_nick_name", pushObj.getArticle_user_nick());
                        context.startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    //评论回传
    private PushMsgObj selectedObj;
    /**
     * These request codes tie a started editor to the matching send path in onActivityResult.
     */
    public static final int REQUEST_FORUM_COMMENT = 1112;
    public static final int REQUEST_NEWS_COMMENT = 1113;


    /**
     * 评论结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 with data counts as a sent reply; it is posted to the forum or to the
        // news article, by request code.
        if (data == null || resultCode != 1) return;
        // The reply text comes from the "commentMsg" extra.
        String commentStr = data.getStringExtra("commentMsg");
        CommentDialog commentDialog = new CommentDialog();
        // Both branches read selectedObj, the object stored by the last reply tap.
        if (requestCode == REQUEST_FORUM_COMMENT) {
            commentDialog.sendFourmComment((Activity) context,
                    buildForumEntity(selectedObj),
                    buildComment(selectedObj),
                    commentStr, null);
        } else if (requestCode == REQUEST_NEWS_COMMENT) {
            NewsEntity news = new NewsEntity();
            // The thread id is parsed to an int, with 0 passed as the fallback value.
            news.setArticle_id(LogUtils.toInt(selectedObj.getArticle_tid(), 0));
            commentDialog.sendNewsComment((Activity) context, news, buildComment(selectedObj), commentStr, null);
        }
    }

    /**
     * Copies only the title, forum id and thread id from the message object into a ForumEntity for
     * the forum send.
     */
    private ForumEntity buildForumEntity(PushMsgObj p) {
        ForumEntity f = new ForumEntity();
        f.setTitle(p.getArticle_title());
        f.setFid(p.getArticle_fid());
        f.setTid(p.getArticle_tid());
        return f;
    }

    /**
     * The reply target is identified only by the comment id.
     */
    private Comment buildComment(PushMsgObj p) {
        Comment c = new Comment();
        c.setId(p.getComment_content_id());
        return c;
    }


    /**
     * Views of the article layout; the avatars are resized once when the holder is made, not on
     * each bind.
     */
    private class ArticleHolder {
        private CircleImageView avatar;
        private ImageView articleAvatar;
        private ImageView rankIcon;
        private TextView commentUserName, rankText, timeText;
        private TextView recommentMeText;
        private TextView articleUserName;
        private TextView titleText;
        private TextView recommentText;


        public ArticleHolder(View view) {
            avatar = (CircleImageView) view.findViewById(R.id.image_use_img);
            articleAvatar = (ImageView) view.findViewById(R.id.image_use_img1);

            rankIcon = (ImageView) view.findViewById(R.id.image_user_rank_icon);
            commentUserName = (TextView) view.findViewById(R.id.text_user_name);
            rankText = (TextView) view.findViewById(R.id.text_user_rank);
            timeText = (TextView) view.findViewById(R.id.text_time);
            recommentMeText = (TextView) view.findViewById(R.id.text_recomment_me);
            articleUserName = (TextView) view.findViewById(R.id.text_user_name1);
            titleText = (TextView) view.findViewById(R.id.text_title);
            recommentText = (TextView) view.findViewById(R.id.text_recomment);

            ScreenUtils2.changeVWH(avatar, 70);
            ScreenUtils2.changeVWH(articleAvatar, 120);
        }
    }

    /**
     * Views of the reply layout, with the extra myCommentText field for the user's original
     * comment.
     */
    private class ReplyHolder {
        private CircleImageView avatar;
        private ImageView articleAvatar;
        private TextView myCommentText;
        private TextView commentUserName;
        private TextView timeText;
        private TextView recommentMeText;
        private TextView articleUserName;
        private TextView titleText;
        private TextView recommentText;
        private ImageView rankIcon;
        private TextView rankText;

        public ReplyHolder(View view) {

            avatar = (CircleImageView) view.findViewById(R.id.image_use_img);
            articleAvatar = (ImageView) view.findViewById(R.id.image_use_img1);
            myCommentText = (TextView) view.findViewById(R.id.text_my_comment);
            commentUserName = (TextView) view.findViewById(R.id.text_user_name);
            timeText = (TextView) view.findViewById(R.id.text_time);
            recommentMeText = (TextView) view.findViewById(R.id.text_recomment_me);
            articleUserName = (TextView) view.findViewById(R.id.text_user_name1);
            titleText = (TextView) view.findViewById(R.id.text_title);
            recommentText = (TextView) view.findViewById(R.id.text_recomment);
            rankIcon = (ImageView) view.findViewById(R.id.image_user_rank_icon);
            rankText = (TextView) view.findViewById(R.id.text_user_rank);
            ScreenUtils2.changeVWH(avatar, 70);

            ScreenUtils2.changeVWH(articleAvatar, 120);
        }
    }


}
