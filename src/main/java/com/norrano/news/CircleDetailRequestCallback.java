/*
 * Builds the circle post detail screen from the post-detail response. onStart shows the loading
 * page and failure shows the error page. On success, queryLaud is called and the body is parsed
 * into forumContent. An error value of 0 then renders, in order, the circle header, the author
 * row, the title and body, the images, the like summary, and finally the comment list, with hot
 * comments ahead of all comments. The fields set here (forumContent, comments, forumReplyHelper)
 * are the same ones that the comment callback and handler later extend.
 */
package com.norrano.news;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.ForumChanmelItem;
import com.norrano.news.bean.ForumContent;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.adapter.CommentAdapter;

//圈子帖子详情回调函数，包括了圈圈基本信息（例如名称，图片），帖子评论统计数量，帖子文字图片内容，热评，非热评，点赞等。
class CircleDetailRequestCallback extends RequestCallBack<String> {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailRequestCallback(CircleDetailActivity activity) {
        circleDetailActivity = activity;
    }

    public void onStart() {
        circleDetailActivity.loadView.showLoadPage();
    }

    public void onFailure(HttpException exception, String message) {
        circleDetailActivity.loadView.showErrorPage();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // queryLaud is called before this response is parsed, and it is called even when the
        // response later turns out to carry an error.
        circleDetailActivity.queryLaud();
        //拿到JSON中的实体对象ForumContent。
        try {
            // If parsing throws, forumContent keeps whatever value it had before.
            circleDetailActivity.forumContent = (ForumContent) JSONObject.parseObject(responseInfo.result, ForumContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //对实体BEAN的错误项进行判断。
        if (circleDetailActivity.forumContent != null && circleDetailActivity.forumContent.getError() == 0) {
            ForumChanmelItem circle = circleDetailActivity.forumContent.getCircle();
            if (circle != null) {

                //circleIcon 是指圈子的图像。 circlename和circlepeople分别指的是圈子名称和帖子的数量。
                circleDetailActivity.imageLoader.displayImage(circleDetailActivity.forumContent.getCircle().getImg(), circleDetailActivity.circleIcon, DisplayOptions.getListOptionsComment());
                circleDetailActivity.circleName.setText(circleDetailActivity.forumContent.getCircle().getName());
                circleDetailActivity.circlePeople.setText(circleDetailActivity.forumContent.getCircle().getCardSum() + "帖子");
                circleDetailActivity.circleLayout.setVisibility(View.VISIBLE);

            } else {
                // Without a circle in the response, a ForumChanmelItem holding only the name from
                // the "circlrName" intent extra is attached, so getCircle() is non-null
                // afterwards; the circle header views are left untouched.
                String circleName = circleDetailActivity.getIntent().getStringExtra("circlrName");
                ForumChanmelItem item = new ForumChanmelItem();
                item.setName(circleName);
                circleDetailActivity.forumContent.setCircle(item);
            }

            // setShareUrls is called only after both branches above have given forumContent a
            // non-null circle.
            circleDetailActivity.setShareUrls();

            //这里边使用到了circleDetailActivity.forumContent中的信息（头像userImg，名称author, 时间publishTime）。
            circleDetailActivity.imageLoader.displayImage(circleDetailActivity.forumContent.getUserImg(), circleDetailActivity.userIcon, DisplayOptions.getListOptionsComment());
            circleDetailActivity.userName.setText(circleDetailActivity.forumContent.getAuthor());

            String section = TimeUtils.getSection(circleDetailActivity.forumContent.getPublishTime());
            circleDetailActivity.newsTime.setText(section);

            //这里通过isEmpty判断详情中是否有标题。
            if (TextUtils.isEmpty(circleDetailActivity.forumContent.getTitle())) {
                circleDetailActivity.newsTitle.setVisibility(View.GONE);
                if (AppConstants.summaryMode) {
                    circleDetailActivity.newsContent.setTextColor(circleDetailActivity.getResources().getColor(R.color.item_title));
                } else {
                    circleDetailActivity.newsContent.setTextColor(circleDetailActivity.getResources().getColor(R.color.item_title_night));
                }

                circleDetailActivity.forumContent.setTitle(circleDetailActivity.forumContent.getWebContent());
            } else {
                circleDetailActivity.newsTitle.setPicText(circleDetailActivity.forumContent.getTitle());
            }

            circleDetailActivity.newsContent.setPicText(Html.fromHtml(circleDetailActivity.forumContent.getWebContent()));
            circleDetailActivity.showImages(circleDetailActivity.forumContent.getImgArr());

            // The summary appears only with a non-empty laud list and a laud other than "0", e.g.
            // list "a,b" with laud "2" shows "a,b...2人赞过".
            if (circleDetailActivity.forumContent.getLaudList() != null && !"".equals(circleDetailActivity.forumContent.getLaudList()) && !"0".equals(circleDetailActivity.forumContent.getLaud())) {
                circleDetailActivity.newsZanView.setText(circleDetailActivity.forumContent.getLaudList() + "..." + circleDetailActivity.forumContent.getLaud() + "人赞过");
            } else {
                circleDetailActivity.newsZanView.setText("还没有人赞过");
            }

            // On older Android versions addHeaderView must run before setAdapter, which is why the
            // header is added first.
            circleDetailActivity.listView.addHeaderView(circleDetailActivity.headView);
            // Hot comments go in first, so when the list starts empty they fill the first
            // hotCommentCount slots, e.g. 3 hot and 10 others give 13 entries with indices 0 to 2
            // hot.
            circleDetailActivity.comments.addAll(circleDetailActivity.forumContent.getHotCommentList());
            circleDetailActivity.comments.addAll(circleDetailActivity.forumContent.getAllCommentList());
            circleDetailActivity.forumReplyHelper = new CommentAdapter(circleDetailActivity.comments, circleDetailActivity.activity, circleDetailActivity.handler, circleDetailActivity.forumContent.getUserId(), circleDetailActivity.listView);
            circleDetailActivity.forumReplyHelper.hotCommentCount = circleDetailActivity.forumContent.getHotCommentList().size();
            circleDetailActivity.listView.setAdapter(circleDetailActivity.forumReplyHelper);
            circleDetailActivity.loadView.showSuccess();
            // Share clicks are routed to the activity only once the content has rendered.
            circleDetailActivity.shareView.setOnClickListener(circleDetailActivity);
        } else {
            // Reached both when parsing failed and when the error value is non-zero.
            circleDetailActivity.loadView.showErrorPage(circleDetailActivity.getString(R.string.net_error));
        }
    }
}
