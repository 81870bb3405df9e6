/*
 * Applies a refresh or next-page comment response to CommentFragment; on failure it stops the
 * spinner and shows a toast. An error envelope only shows its message, and parsing of its data
 * still goes on. A null parse result shows a failure toast. The adapter built by
 * CommentLoadCallback is updated here, and none is created.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.utils.ToastUtils;

import java.util.ArrayList;

class CommentRefreshCallback extends RequestCallBack<String>
{
    final CommentFragment fragment;
    /**
     * True for pull-to-refresh: the list is rebuilt from this response's hot comments before its
     * ordinary ones are added. False appends the page to the existing rows.
     */
    final boolean replace;

    CommentRefreshCallback(CommentFragment commentfragment, boolean flag)
    {
        super();
        fragment = commentfragment;
        replace = flag;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
        fragment.refreshLayout.setRefreshing(false);
        ToastUtils.showText(AppApplication.getApp().getString(R.string.refresh_error));
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        CommmentList commmentlist = null;
        JsonResult jsonresult = JsonResult.parseJsonObject(info.result);
        if (!jsonresult.noError())
        {
            ToastUtils.showText(jsonresult.getMessage());
        }
        try
        {
            commmentlist = JSONObject.parseObject(jsonresult.getData(), CommmentList.class);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        if (commmentlist == null)
        {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.circledetailactivity_fail));
        }
        else
        {
            if (fragment.comments == null)
            {
                fragment.comments = new ArrayList<>();
            }
            if (replace)
            {
                fragment.comments.clear();
                fragment.comments.addAll(commmentlist.getHot_comment_list());
                // hotCount follows the new hot block. For example, 3 hot comments make index 3 the
                // first ordinary row again.
                fragment.adapter.hotCount = commmentlist.getHot_comment_list().size();
            }
            // An empty page stops the spinner and returns, notifying the adapter only when a
            // replace has already rebuilt the rows.
            if (commmentlist.getComment_list().size() == 0)
            {
                if (replace)
                {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.refreshLayout.setRefreshing(false);
                return;
            }else
            {
	            // A non-empty page is appended after the rows already listed, so pages stack in
	            // order as the page number grows.
	            fragment.comments.addAll(commmentlist.getComment_list());
	            fragment.adapter.notifyDataSetChanged();
            }
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}
