package com.norrano.news.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ForumContent;
import com.norrano.news.common.TimeUtils;
import com.norrano.news.utils.DisplayOptions;

/**
 * Loads a forum thread for ForumDetailFragment: fills the header, the body and the laud counts,
 * hands the content to the host activity, then asks for the stored laud state and the share list.
 * A failed request or an error code shows the retry view.
 */
class DetailLoadCallback extends RequestCallBack<String> {
    final ForumDetailFragment fragment;

    DetailLoadCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.noNetView.setVisibility(View.VISIBLE);
        fragment.detailProgress.setVisibility(View.VISIBLE);
        fragment.noNetEmoji.setVisibility(View.GONE);
        fragment.refreshText.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        showRetry();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ForumContent content = null;
        try {
            content = JSONObject.parseObject(responseInfo.result, ForumContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (content == null || content.getError() != 0 || fragment.getActivity() == null) {
            showRetry();
            return;
        }
        fragment.forumContent = content;
        fragment.callback.sendResult(content);
        fragment.titleText.setText(content.getTitle());
        fragment.timeText.setText(TimeUtils.getSection(content.getPublishTime()));
        fragment.nameText.setText(content.getAuthor());
        fragment.imageLoader.displayImage(content.getUserImg(), fragment.iconImage,
                DisplayOptions.getListOptionsComment());
        fragment.laudText.setText(content.getLaud());
        fragment.stampText.setText(content.getStamp());
        fragment.commentCount = fragment.newsEntity.getReplies();
        if (fragment.commentCount != null && fragment.commentSumText != null) {
            fragment.commentSumText.setText(fragment.commentCount
                    + AppApplication.getApp().getString(R.string.forumfragment_countpl));
        }
        fragment.detailProgress.setVisibility(View.GONE);
        fragment.webView.loadDataWithBaseURL(null, content.getWebContent(), "text/html", "utf-8", null);
        fragment.loadLaudState();
        fragment.requestShareInfo();
    }

    private void showRetry() {
        fragment.noNetView.setVisibility(View.VISIBLE);
        fragment.detailProgress.setVisibility(View.GONE);
        fragment.noNetEmoji.setVisibility(View.VISIBLE);
        fragment.refreshText.setText(AppApplication.getApp().getString(R.string.detail_refresh));
        fragment.refreshText.setVisibility(View.VISIBLE);
    }
}
