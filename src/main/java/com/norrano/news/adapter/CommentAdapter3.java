/*
 * Binds forum comments into list rows and handles taps on them; the list begins with hotCount hot
 * comments, followed by the all-comments section. Taps on a row's laud and reply views, and the
 * report dialog's buttons, all route through the single onClick switch. A reply tap opens a
 * CommentDialog prefilled from a saved draft. A laud tap updates the row at once and sends a GET
 * whose callback records the laud in a local table, the same table binding reads to choose the
 * laud icon. A report confirm checks the local report table before sending a report request.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;

import java.util.List;

public class CommentAdapter3 extends SimpleListAdapter<Comment> implements View.OnClickListener {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Username of the comment last replied to; the saved draft is only reused when the next reply
     * targets the same name. Starts empty.
     */
    private String lastUsername = ""; // 记录用户名
    private DisplayImageOptions displayOptions = DisplayOptions.getListOptionsComment();
    private CommentDialog replyHelper;

    /**
     * Set by onReplyClick and read when the send button fires, so a send relies on an earlier
     * reply tap.
     */
    private Comment selectedComment; // 当前选中要对其回复的评论
    private Drawable pressedLaudIcon;// 已点过赞的图标
    private Drawable normalLaudIcon; // 未点过赞的图标
    private SharedPreferences userPrefs; // 获取评论信息
    private String laudUrl;// 点赞的url

    private Handler handler;
    /**
     * Recomputed on every bind for the row being drawn; true only for the last hot row, whose
     * divider is then hidden.
     */
    public boolean isLastInSection;
    /**
     * Number of leading rows that are hot comments; zero means the list starts straight with the
     * all-comments header.
     */
    public int hotCount;
    /**
     * Read only when a row view is first inflated, so changing it later affects only rows inflated
     * afterwards.
     */
    public boolean replyDisabled; // 禁止进行回复

    /**
     * Package-visible because LaudCallback builds its insert statement from it.
     */
    String laudTableName;

    public CommentAdapter3(List<Comment> items, Context context, Handler handler) {
        super(items, context);

        // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing for a drawable without bounds.
        pressedLaudIcon = AppApplication.getApp().getResources()
                .getDrawable(R.drawable.good_comment_press);
        pressedLaudIcon.setBounds(0, 0, pressedLaudIcon.getMinimumWidth(),
                pressedLaudIcon.getMinimumHeight());
        normalLaudIcon = AppApplication.getApp().getResources()
                .getDrawable(R.drawable.good_comment_normal);
        normalLaudIcon.setBounds(0, 0, normalLaudIcon.getMinimumWidth(),
                normalLaudIcon.getMinimumHeight());
        userPrefs = context.getSharedPreferences("useInfo", Context.MODE_PRIVATE);

        // The two %d placeholders are filled in onLaudClick with the comment's article id and its
        // own id.
        laudUrl = "http://bbs.forum.example/api/2.0.3/reply_laud.php?tid=%d&fid=%d&plat=android&proct=YOUR_APP_ID&apiCode=4";
        this.handler = handler;

        laudTableName = DatabaseConfig.forumCommentLaudTable;

    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Listeners are attached once per inflated view; the tapped comment is found later through
        // view tags that are reset on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.forum_detail_commemt_item, null);
            ViewUtils.inject(holder, convertView);
            holder.praiseText.setOnClickListener(this);
            if (!replyDisabled) {
                holder.replyText.setOnClickListener(this);
                holder.replyLayout.setOnClickListener(this);
            }

            holder.contentText.setBackgroundResource(R.color.transparent); //移除item的点击背景色

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 如果是 热门 ，显示 热门评论 ，如果是 普通 ， 显示 全部评论
        if (position == 0 && hotCount > 0) {
            holder.typeText.setText(context.getResources().getString(R.string.detail_hot_comment));
            holder.typeLayout.setVisibility(View.VISIBLE);
            isLastInSection = position + 1 == hotCount;
        } else if (position == hotCount) {
            holder.typeText.setText(context.getResources().getString(R.string.imagescommentactivity_allcomment));
            holder.typeLayout.setVisibility(View.VISIBLE);
            isLastInSection = false;
        } else {
            holder.typeLayout.setVisibility(View.GONE);

            if (position + 1 == hotCount)
                isLastInSection = true;
            else
                isLastInSection = false;
        }

        if (isLastInSection) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        Comment comment = items.get(position);

        imageLoader.displayImage(comment.getUserImg(), holder.avatar, displayOptions);

        try {
            // Level "1" maps to index 0; a non-numeric level or one past the array is caught,
            // leaving whatever icon the reused view already held.
            holder.rankIcon.setImageResource(AppConstants.RANK_ICONS[Integer.valueOf(comment
                    .getLevel()) - 1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Tags must be reset on every bind because views are recycled and onReplyClick reads the
        // comment from the tapped view.
        holder.replyText.setTag(comment);
        holder.replyLayout.setTag(comment);
        holder.nameText.setText(comment.getUsername());
        holder.rankText.setText(comment.getMilitaryRank());
        // Floor numbers appear only in the all-comments section; hot rows hide them.
        if (position >= hotCount && hotCount >= 0) {
            holder.floorText.setText(comment.getLoushu() + "楼");
            holder.floorText.setVisibility(View.VISIBLE);
        } else {
            holder.floorText.setText("");
            holder.floorText.setVisibility(View.GONE);
        }
        // Comment bodies are HTML and are rendered as styled text.
        holder.contentText.setText(Html.fromHtml(comment.getMessage()));
        holder.timeText.setText(comment.getComment_time());
        holder.praiseText.setText(comment.getLaud());

        // The local laud table picks the icon; the boolean tag is what onLaudClick reads, and the
        // comment goes under tag_first only when a laud is still possible.
        if (DatabaseManager.getInstance().hasCommentLaud(context, comment.getId(), laudTableName)) {
            // 设置点过赞的图片
            holder.praiseText.setCompoundDrawables(pressedLaudIcon, null, null, null);
            holder.praiseText.setTag(true);
        } else {
            holder.praiseText.setCompoundDrawables(normalLaudIcon, null, null, null);
            holder.praiseText.setTag(false);
            holder.praiseText.setTag(R.id.tag_first, comment);
        }
        return convertView;
    }

    private class ViewHolder {
        @ViewInject(R.id.imageView_use_icon)
        CircleImageView avatar;
        @ViewInject(R.id.textView_zhan)
        TextView praiseText;
        @ViewInject(R.id.textView_use_name)
        TextView nameText;
        @ViewInject(R.id.textView_reply)
        TextView replyText;
        @ViewInject(R.id.imageview_militaryRank)
        ImageView rankIcon;
        @ViewInject(R.id.textView_use_militaryRank)
        TextView rankText;
        @ViewInject(R.id.textView_message)
        TextView contentText;
        @ViewInject(R.id.textView_loushu)
        TextView floorText;
        @ViewInject(R.id.textView_time)
        TextView timeText;
        @ViewInject(R.id.re_comment)
        RelativeLayout replyLayout;
        @ViewInject(R.id.comment_type)
        TextView typeText;
        @ViewInject(R.id.comment_type_layout)
        View typeLayout;
        @ViewInject(R.id.view_under)
        View dividerView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.re_comment:
                onReplyClick(v);
                break;

            case R.id.textView_zhan:
                onLaudClick(v);
                break;

            case R.id.textView_reply:
                onReplyClick(v);
                break;

            // Reads the forum entity and channel from the hosting activity's intent and replies to
            // selectedComment; the context must be an Activity for these casts.
            case R.id.textView_send: // 完成回复评论
                Intent intent = ((Activity) context).getIntent();
                ForumEntity forumEntity = (ForumEntity) intent.getSerializableExtra("news");
                int fid = intent.getIntExtra("channel", 0);
                forumEntity.setFid(fid + "");

                replyHelper.sendForumComment(forumEntity, selectedComment.getId() + "",
                        (Activity) context, replyHelper, handler);
                break;

            // The report dialog's confirm button carries its comment as its view tag, set in
            // showReportDialog.
            case R.id.tv_ok1:
                Comment comment = (Comment) v.getTag();
                int id = comment.getId();
                reportComment(comment.getArticle_id(), id + "");
                break;
            case R.id.tv_cancel1:
                AppViewUtils.dismissDialog();
                break;
        }

    } // end onClick(View v)

    private void showReportDialog(Comment comment) {
        // Both buttons route back into onClick, which handles confirm and cancel by their ids.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.report_dialog, null);
        TextView okText = (TextView) view.findViewById(R.id.tv_ok1);
        okText.setTag(comment);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel1);
        okText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        AppViewUtils.creatDiaglog(context, view);

    }

    private void onReplyClick(View v) {
        // The dialog is created on the first reply and reused afterwards.
        if (replyHelper == null)
            replyHelper = new CommentDialog((Activity) context, CommentAdapter3.this);

        selectedComment = (Comment) v.getTag(); // 获取当前 回复的评论 对象
        String replyTo = "";
        replyTo = "回复 " + selectedComment.getLoushu() + "# "
                + selectedComment.getUsername() + "\n";
        String msg = "";
        if (selectedComment.getUsername().equals(lastUsername)) {

            // 有可能连续回复的是一个人，需要先判断
            String tempString = userPrefs.getString("commentMsg", "");
            // Worked example: replying to floor 5 by Ann gives the 10-character prefix "回复 5#
            // Ann\n", and a saved draft "回复 5# Ann\nhello" yields msg "hello". A draft equal to
            // the prefix minus its newline passes the startsWith check, but its substring throws,
            // so msg falls back to empty.
            if (tempString.startsWith(replyTo.substring(0, replyTo.length() - 1))) {
                try {
                    msg = tempString.substring(replyTo.length(), tempString.length());
                } catch (Exception e) {
                    msg = "";
                }
            } else
                msg = "";
        }

        replyTo += msg;
        lastUsername = selectedComment.getUsername();

        // The dialog gets the prefilled text and, separately, the bare prefix without any draft.
        replyHelper.showDialog(replyTo, "回复 " + selectedComment.getLoushu() + "# "
                + selectedComment.getUsername() + "\n", selectedComment);
    }

    /**
     * 动态添加评论 @param comment : Comment 对象
     */
    public void addComment(Comment comment) {
        // New comments go to the top of the all-comments section, right after the hot rows.
        int pos = Math.max(hotCount, 0);

        // Inserting at hotCount moves the all-comments header onto the new comment, because that
        // header is drawn at position hotCount.
        this.items.add(pos, comment);
        notifyDataSetChanged();

    }

    private void onLaudClick(View v) {

        // The tag is the Boolean set during binding, or true after an earlier tap on this same
        // view.
        boolean isClicked = Boolean.valueOf(v.getTag().toString());// 获得点赞按钮的定义状态

        if (isClicked) { // 如果点过赞了
            ToastUtils.makeText("您已经顶过");
        } else {
            Comment comment = (Comment) v.getTag(R.id.tag_first); // 需要点赞的评论
            TextView zan = (TextView) v;
            // The row is updated before the request: the pressed icon, the displayed count plus
            // one, and the tag set to true so a second tap only shows the toast.
            zan.setCompoundDrawables(pressedLaudIcon, null, null, null);
            int dianzan = Integer.valueOf(zan.getText().toString()).intValue();
            dianzan += 1;
            zan.setText(dianzan + ""); // 赞的数目 加1

            v.setTag(true); // 点赞按钮的状态

            String url = String.format(laudUrl, Integer.valueOf(comment.getArticle_id()),
                    Integer.valueOf(comment.getId()));

            // LaudCallback records the laud locally and raises the comment's own count only when
            // the server reports success.
            HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, url, new LaudCallback(this, comment));

        }

    }

    public void closeCommentDialog() {
        // Does nothing if no reply dialog has been opened yet.
        if (replyHelper != null)
            replyHelper.dismissDialog();
    }

    private void reportComment(String articleId, String id) {

        // Already-reported comment ids are read from the local report table; if the read fails,
        // the list stays null and the report is sent anyway.
        String sql = "select * from " + DatabaseConfig.reportTable;
        List<String> reportedIds = null;// 获取已经点击过评论举报的新闻列表
        try {
            reportedIds = DatabaseManager.getInstance().getSeeNews(sql, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The report dialog closes before either outcome.
        AppViewUtils.dismissDialog();
        if (reportedIds != null && reportedIds.contains(id)) {
            ToastUtils.makeText("您已经举报过该评论了");
        } else {
            // The article id and comment id fill the report URL, and InsertDataCallback receives
            // the comment id.
            HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.GET, String.format(ApiUrls.commentReport, articleId, id) + "&web=2",
                    new InsertDataCallback(this, id));
        }
    }

}
